/*
 * Shows the list of subscribed postpaid add-ons, or a note in its place when there are none, plus
 * a link to get more. The view inflates and binds itself in its constructors, skipped in the
 * layout editor. The owner then calls updateViews with each new list, and each call rebuilds the
 * adapter, the layout manager and the divider. Tapping the get-add-ons control opens
 * GetMoreDataActivity.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.landing.GetMoreDataActivity;
import ph.com.talribex.mybusiness.landing.adapter.SubscribedAddOnsAdapter;
import ph.com.talribex.mybusiness.landing.temp.AddOns;

public class PostpaidAddOnsView extends LinearLayout {

    @BindView(R.id.rv_addons)
    RecyclerView rvAddOns;
    @BindView(R.id.tv_addons_note)
    TextView tvAddOnsNote;

    /**
     * Divider added by the previous updateViews call, kept so the next call can remove it; null
     * until a non-empty list is first shown.
     */
    private DividerItemDecoration addOnsDecoration;

    public PostpaidAddOnsView(Context context) {
        super(context);
        if(!isInEditMode())
            init(context, null);
    }

    public PostpaidAddOnsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode())
            init(context, attrs);
    }

    public PostpaidAddOnsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(!isInEditMode())
            init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_postpaid_add_ons, this, true);
        ButterKnife.bind(this);
    }

    public void updateViews(List<AddOns> addOnsList) {
        if(addOnsList != null && !addOnsList.isEmpty()) {
            rvAddOns.setVisibility(VISIBLE);
            tvAddOnsNote.setVisibility(GONE);
            SubscribedAddOnsAdapter adapter = new SubscribedAddOnsAdapter(getContext(), addOnsList);
            rvAddOns.setAdapter(adapter);
            LinearLayoutManager rvHorizontalLayoutManager =
                    new LinearLayoutManager(getContext());
            rvAddOns.setLayoutManager(rvHorizontalLayoutManager);
            // The one-argument LinearLayoutManager lays items out vertically, so the divider takes
            // that orientation and draws list_divider between rows.
            DividerItemDecoration horizontalDecoration = new DividerItemDecoration(getContext(),
                    rvHorizontalLayoutManager.getOrientation());
            horizontalDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.list_divider));
            // Without this removal each call would stack another decoration on the recycler, so
            // three updates would leave three dividers drawn in every row gap.
            if(addOnsDecoration != null)
                rvAddOns.removeItemDecoration(addOnsDecoration);
            rvAddOns.addItemDecoration(horizontalDecoration);
            addOnsDecoration = horizontalDecoration;
        } else {
            // Reached for both a null and an empty list; the note replaces the recycler.
            rvAddOns.setVisibility(GONE);
            tvAddOnsNote.setVisibility(VISIBLE);
        }
    }

    @OnClick({R.id.tv_get_addons})
    public void getAddOns() {
        getContext().startActivity(new Intent(getContext(), GetMoreDataActivity.class));
    }
}
