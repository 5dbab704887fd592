/*
 * Compound view that inflates its own layout, binds a RecyclerView and lists premium subscription
 * items vertically, with a custom divider drawable between rows. Every constructor runs init,
 * which sets the layout manager, decoration and adapter once. Data arrives later through
 * onSetDataChanged, which hands the list to the adapter and reveals the view if it was hidden. The
 * view can therefore start hidden in a layout and appear only when data comes in.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ph.com.talribex.mybusiness.R;

public class PremiumSubscriptionsView extends LinearLayout
{
  @BindView(R.id.rv_subscriptions)
  RecyclerView rvSubscriptions;


  private PremiumSubscriptionsAdapter premiumSubscriptionsAdapter;


  public PremiumSubscriptionsView(Context context)
  {
    super(context);
    init(context);
  }

  public PremiumSubscriptionsView(Context context, @Nullable AttributeSet attrs)
  {
    super(context, attrs);
    init(context);
  }

  public PremiumSubscriptionsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * Inflating with attachToRoot true makes this LinearLayout the parent of the layout's children,
   * so ButterKnife.bind must come after inflation to find rv_subscriptions.
   */
  private void init(Context context)
  {
    LayoutInflater.from(context).inflate(R.layout.view_premium_subscriptions, this, true);
    ButterKnife.bind(this);

    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    rvSubscriptions.setLayoutManager(layoutManager);

    // The divider takes the layout manager's orientation, vertical by default, so it draws between
    // rows; the cast is needed because setDrawable belongs to DividerItemDecoration, not the base
    // type.
    RecyclerView.ItemDecoration item = new DividerItemDecoration(context, layoutManager.getOrientation());
    ((DividerItemDecoration) item).setDrawable(ContextCompat.getDrawable(context, R.drawable.list_divider));
    rvSubscriptions.addItemDecoration(item);

    premiumSubscriptionsAdapter = new PremiumSubscriptionsAdapter(context);
    rvSubscriptions.setAdapter(premiumSubscriptionsAdapter);
  }

  /**
   * Visibility is only ever switched to VISIBLE here, never back to hidden, so even an empty list
   * makes the view show.
   */
  public void onSetDataChanged(List<PremiumSubscriptionsItem> data)
  {
    premiumSubscriptionsAdapter.setData(data);
    if(getVisibility() == GONE || getVisibility() == INVISIBLE)
      setVisibility(VISIBLE);
  }

}
