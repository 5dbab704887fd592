/*
 * Breakdown view that lists the promos of a DataUsageResult in a RecyclerView. The public
 * constructor stores the result and then runs init. init inflates the dynamic breakdown layout,
 * binds rvDataUsageBreakdown and calls populateView. populateView builds a
 * DataUsageBreakdownAdapter from the promos and a flag that is true only for the POSTPAID account
 * type. The other constructors are private, so outside code can only use the one that takes a
 * result.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.dashboard.adapter.DataUsageBreakdownAdapter;
import ph.com.talribex.mybusiness.http.model.DataUsageResult;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

public class DynamicDataAllowanceBreakDownView extends DataAllowanceBreakDownView{

  /**
   * ButterKnife binds this to R.id.rv_data_usage_breakdown during init.
   */
  RecyclerView rvDataUsageBreakdown;

  private DataUsageResult mDataUsageResult;

  public DynamicDataAllowanceBreakDownView(Context context, DataUsageResult result) {
    super(context);
    // init skips populateView while this field is null, so the assignment must come before the
    // init call below.
    mDataUsageResult = result;
    if (!isInEditMode())
      init(context, null);

  }

  private DynamicDataAllowanceBreakDownView(Context context) {
    super(context);
  }

  private DynamicDataAllowanceBreakDownView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP) private DynamicDataAllowanceBreakDownView(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override void populateView() {
    DataUsageBreakdownAdapter adapter =
        new DataUsageBreakdownAdapter(getContext(), mDataUsageResult.getPromos(), shouldShowCurrentlyInUse());
    rvDataUsageBreakdown.setAdapter(adapter);
    // Each populateView call sets a new adapter and layout manager, replacing any earlier ones.
    rvDataUsageBreakdown.setLayoutManager(new LinearLayoutManager(getContext()));
  }

@Override
  void init(Context context, AttributeSet attrs) {
    LayoutInflater.from(context).inflate(R.layout.view_dynamic_data_allowance_breakdown, this, true);
    ButterKnife.bind(this);

    if (mDataUsageResult != null) populateView();
  }
  private boolean shouldShowCurrentlyInUse() {
    // The match on the current user's account type is case-sensitive, so "postpaid" in lower case
    // gives false.
    return LoginStatePrefs.getAccntType(LoginStatePrefs.getCurrentUserId()).equals("POSTPAID") ?
        true :
        false;
  }
}
