/*
 * Loads and shows the current user's voucher categories through a Mosby MVP presenter, and opens
 * code screens when a voucher is chosen. After the view is created, onCheckProcessPending shows a
 * progress dialog. About 200 ms later it either has the presenter replay stored pending requests
 * or fetches the voucher list. The VoucherListView callbacks hide the dialog, then fill the
 * adapter or show the empty container. Both list callbacks finish with showGradVouchers, which may
 * add fixed promotional entries for users in the graduation campaign. Choosing a voucher asks the
 * presenter for codes; on success, VoucherCodeActivity opens with the data as JSON extras.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpFragment;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.Instant;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.campaign.graduation.survey.model.CampaignVoucherData;
import ph.com.talribex.mybusiness.campaign.graduation.voucher.GradVoucherCodeActivity;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.dao.PendingProcessDao;
import ph.com.talribex.mybusiness.helper.ProgressDialogHelper;
import ph.com.talribex.mybusiness.http.model.SubCategory;
import ph.com.talribex.mybusiness.http.model.Variant;
import ph.com.talribex.mybusiness.http.model.VoucherCategory;
import ph.com.talribex.mybusiness.http.model.VoucherCodesResponse;
import ph.com.talribex.mybusiness.http.model.VoucherResponse;
import ph.com.talribex.mybusiness.http.util.ResponseUtil;
import ph.com.talribex.mybusiness.landing.GetMoreDataActivity;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.FeaturedPromoUtils;

public class VoucherListFragment extends
        MvpFragment<VoucherListView, VoucherListPresenter> implements
        VoucherListView, VoucherAdapter.VoucherListener {

    public static final String TAG = VoucherListFragment.class.getSimpleName();

    /**
     * This field and llNoVoucherContainer are package-private because
     * VoucherListFragment_ViewBinding assigns them directly during ButterKnife.bind.
     */
    RecyclerView rvVouchers;

    LinearLayout llNoVoucherContainer;

    private ProgressDialogHelper mProgressDialogHelper;

    private VoucherAdapter mVoucherAdapter;

    /**
     * This is the same list object handed to the VoucherAdapter constructor. loadGradVouchers
     * appends to it directly, and showGradVouchers decides empty-container visibility from its
     * size.
     */
    private List<VoucherDetails> mVoucherDataList;

    public static VoucherListFragment newInstance() {
        VoucherListFragment instance = new VoucherListFragment();
        return instance;
    }

    @Override
    public void onStop() {
        super.onStop();
        mProgressDialogHelper.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_voucher_list, container, false);
        ButterKnife.bind(this, view);

        // The helper must exist before onViewCreated, because onCheckProcessPending calls show on
        // it straight away.
        mProgressDialogHelper = new ProgressDialogHelper(getContext());

        rvVouchers.setLayoutManager(new LinearLayoutManager(getActivity()));
        mVoucherDataList = new ArrayList<>();
        mVoucherAdapter = new VoucherAdapter(getActivity(), mVoucherDataList);
        rvVouchers.setAdapter(mVoucherAdapter);
        // Divider setup is wrapped in try/catch, so a failure loading or applying the list_divider
        // drawable only logs, and the list shows without dividers. The extra LinearLayoutManager
        // is built only to read its default orientation, which is vertical.
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                    layoutManager.getOrientation());
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.list_divider));
            rvVouchers.addItemDecoration(dividerItemDecoration);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        return view;
    }

    @Override
    public VoucherListPresenter createPresenter() {
        Log.i(TAG, "createPresenter");
        return new VoucherListPresenter(getActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i(TAG, "onViewCreated");
        onCheckProcessPending();
    }


    /**
     * A null response, null results and empty results are all treated as no vouchers.
     * showGradVouchers runs in every case afterwards, so the promo entries can still appear, and
     * its empty() call decides the container's final visibility.
     */
    @Override
    public void onGetVoucherListSuccess(VoucherResponse response) {
        Log.i(TAG, "onGetVoucherListSuccess");
        mProgressDialogHelper.hide();
        Log.i(TAG, "JSON :: " + new Gson().toJson(response));

        if (response != null && response.getResults() != null && !response.getResults().isEmpty()) {
            displayVoucherList(response.getResults());
        } else {
            empty(true);
        }
        showGradVouchers();
    }

    /**
     * The empty container is shown first, but showGradVouchers can still add promo entries and
     * then hide it again based on mVoucherDataList.
     */
    @Override
    public void onGetVoucherListFailed(Throwable error) {
        Log.i(TAG, "onGetVoucherListFailed");
        mProgressDialogHelper.hide();
        empty(true);
        showGradVouchers();
    }

    @Override
    public void onGetVoucherCodesSuccess(SubCategory subCategory, Variant variant,
                                         VoucherCodesResponse response, String purpose, String keyword, String title) {
        Log.i(TAG, "onGetVoucherCodesSuccess");
        mProgressDialogHelper.hide();
        gotoVoucherCodesPage(subCategory, variant, response, purpose, keyword, title);
    }

    /**
     * ResponseUtil.isNetworkError picks between the network dialog and the generic request dialog.
     * No navigation happens on failure, so the user stays on the list.
     */
    @Override
    public void onGetVoucherCodesFailed(Throwable error) {
        Log.i(TAG, "onGetVoucherCodesFailed");

        mProgressDialogHelper.hide();
        if (ResponseUtil.isNetworkError(error)) {
            DialogUtils.showNetworkError(getActivity(), getActivity().getSupportFragmentManager());
        } else {
            DialogUtils.showRequestError(getActivity(), getActivity().getSupportFragmentManager());
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the container's space in the layout while it is hidden. Any
     * exception from the view is logged rather than thrown.
     */
    private void empty(boolean show) {
        try {
            llNoVoucherContainer.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
        }

    }

    /**
     * Each model object becomes a Gson JSON string extra. The extra key names are what the
     * receiving activity has to use to rebuild the subcategory, variant and code response.
     */
    private void gotoVoucherCodesPage(SubCategory subCategory, Variant variant, VoucherCodesResponse response, String purpose, String keyword, String title) {
        Log.i(TAG, "gotoVoucherCodesPage");
        Intent i = new Intent(getContext(), VoucherCodeActivity.class);
        Gson g = new Gson();
        i.putExtra("extra_subcategory", g.toJson(subCategory));
        i.putExtra("extra_variant", g.toJson(variant));
        i.putExtra("extra_vouchers", g.toJson(response));
        i.putExtra("extra_description", purpose);
        i.putExtra("extra_keyword", keyword);
        i.putExtra("extra_title", title);
        startActivity(i);
    }

    private void onCheckProcessPending() {
        Log.i(TAG, "onCheckProcessPending");
        mProgressDialogHelper.show();

        // A Handler created with no argument uses the calling thread's looper, here the main
        // thread. The check therefore runs on the UI thread after 200 ms, while the progress
        // dialog stays visible.
        new Handler().postDelayed(() -> {
            PendingProcessDao dao = PendingProcessDao.createPendingProcessDaoInstance();

            // When pending work exists, only the presenter's replay runs; the voucher fetch is not
            // started from this branch.
            if (dao.shouldTriggerProcessPending()) {
                getPresenter().processPendingRequests(dao.getPendingRequest());
            } else {
                onStartFetchVouchers();
            }
        }, 200);
    }

    /**
     * On null or empty input, the adapter is left untouched and only the empty container is shown.
     * Otherwise the container is hidden and the adapter gets the categories, with this fragment as
     * the VoucherListener that receives selections.
     */
    private void displayVoucherList(List<VoucherCategory> vouchers) {
        Log.i(TAG, "displayVoucherList");
        if (vouchers == null || vouchers.isEmpty()) {
            empty(true);
            return;
        } else {
            empty(false);
        }

        mVoucherAdapter.setData(vouchers, this);
    }

    private void onStartFetchVouchers() {
        Log.i(TAG, "onStartFetchVouchers");
        getPresenter().getVouchers(LoginStatePrefs.getCurrentUserId());
    }

    /* Launch Homesurf Subscription*/
    void onClickSubscribeToHomesurf() {
        // VoucherListFragment_ViewBinding calls this through the debounced listener on
        // btn_subscribe_to_homesurf. It starts GetMoreDataActivity on top of the current task.
        Intent i = new Intent(getActivity(), GetMoreDataActivity.class);
        startActivity(i);
    }

    /**
     * numberOfStores, purpose, keyword and title pass straight through to the presenter with the
     * current user id. The dialog shown here is hidden by onGetVoucherCodesSuccess or
     * onGetVoucherCodesFailed.
     */
    @Override
    public void onSelectVoucher(SubCategory subCat, Variant var, int numberOfStores, String purpose, String keyword, String title) {
        Log.i(TAG, "onSelectVoucher");
        mProgressDialogHelper.show();
        getPresenter().getVoucherCodes(subCat, var, LoginStatePrefs.getCurrentUserId(),
                numberOfStores, purpose, keyword, title);
    }

    /**
     * Promo entries are added only when both conditions hold: the current user has joined the
     * graduation campaign, and FeaturedPromoUtils reports that the end instant, derived from the
     * fixed timestamp, has not yet passed. The empty container is then set from mVoucherDataList
     * alone, overriding whatever the list callback chose.
     */
    private void showGradVouchers() {
        Log.i(TAG, "showGradVouchers");
        String gradDate = "2019-04-30T16:00:00.000Z";
        Instant endVoucherDate = FeaturedPromoUtils.getInstantEndOfOfDay(gradDate);
        boolean hasFeaturedNotYetEnded = FeaturedPromoUtils.hasFeaturedNotYetEnded(Instant.now(), endVoucherDate);

        if (LoginStatePrefs.isGradJoined(LoginStatePrefs.getCurrentUserId()) && hasFeaturedNotYetEnded) {
            loadGradVouchers();
        }

        empty(mVoucherDataList.isEmpty());
    }

    /**
     * Each promo becomes two list items: a header item with view type 0, then a rewards item with
     * view type 1 that holds a logo and one reward line. One call appends four items in header,
     * rewards, header, rewards order.
     */
    private void loadGradVouchers() {
        Log.i(TAG, "loadGradVouchers");
        VoucherDetails foodpandaVoucherDetail = new VoucherDetails();
        foodpandaVoucherDetail.setHeader("Foodpanda");
        foodpandaVoucherDetail.setViewType(0);

        VoucherDetails foodpandaVoucherRewards = new VoucherDetails();
        foodpandaVoucherRewards.setViewType(1);
        foodpandaVoucherRewards.setImageDrawableId(R.drawable.icn_logo_foodpanda);
        foodpandaVoucherRewards.setRewardsDetails(new String[]{"P400 off, with minimum spend of P800"});
        // The listener ignores all six callback arguments. It builds the intent from the captured
        // header and the first reward line, plus a fixed code and expiry string.
        foodpandaVoucherRewards.setOnVoucherClickListener((sc, v, n, p, k, t) -> {

            Intent intent = new Intent(getContext(), GradVoucherCodeActivity.class);
            intent.putExtra("EXTRA_VOUCHER_TITLE", foodpandaVoucherDetail.getHeader());
            intent.putExtra("EXTRA_VOUCHER_DESCRIPTION", foodpandaVoucherRewards.getRewardsDetails()[0]);
            intent.putExtra("EXTRA_VOUCHER_CODE", "GLBFP400");
            intent.putExtra("EXTRA_VOUCHER_EXPIRY", "2019-04-30T16:00:00.000Z");
            // One builder produces two CampaignVoucherData objects: the instructions, and then,
            // after reset, the terms. For the terms, only a title and a detail are set after the
            // reset.
            CampaignVoucherData.Builder builder = new CampaignVoucherData.Builder();
            builder.setInstructionTitle("How to use your voucher");
            builder.setInstructionHeader("Please follow the directions on how to use your Foodpanda voucher code.");
            builder.setInstructionDetail("1. Visit the Foodpanda app\n\n" +
                            "2. Make a minimum order of P800\n\n" +
                            "3. Use the code at checkout");
            intent.putExtra("EXTRA_VOUCHER_INSTRUCTION", builder.build());
            builder.reset();
            builder.setInstructionTitle("Voucher Terms and Conditions");
            builder.setInstructionDetail("1. Voucher is valid until April 30, 2019\n\n" +
                            "2. For one transaction only\n\n" +
                            "3. No blackout dates");
            intent.putExtra("EXTRA_VOUCHER_TERMS", builder.build());
            startActivity(intent);
        });


        VoucherDetails wineryVoucherDetail = new VoucherDetails();
        wineryVoucherDetail.setHeader("Winery Philippines");
        wineryVoucherDetail.setViewType(0);

        VoucherDetails wineryVoucherRewards = new VoucherDetails();
        wineryVoucherRewards.setViewType(1);
        wineryVoucherRewards.setImageDrawableId(R.drawable.icn_logo_wineryph);
        wineryVoucherRewards.setRewardsDetails(new String[]{"10% off on your next order"});
        // Same structure as the first promo, with its own header, logo, reward line, code and
        // instruction texts.
        wineryVoucherRewards.setOnVoucherClickListener((sc, v, n, p, k, t) -> {

            Intent intent = new Intent(getContext(), GradVoucherCodeActivity.class);
            intent.putExtra("EXTRA_VOUCHER_TITLE", wineryVoucherDetail.getHeader());
            intent.putExtra("EXTRA_VOUCHER_DESCRIPTION", wineryVoucherRewards.getRewardsDetails()[0]);
            intent.putExtra("EXTRA_VOUCHER_CODE", "GLBWINERY10");
            intent.putExtra("EXTRA_VOUCHER_EXPIRY", "2019-04-30T16:00:00.000Z");
            CampaignVoucherData.Builder builder = new CampaignVoucherData.Builder();
            builder.setInstructionTitle("How to use your voucher");
            builder.setInstructionHeader("Please follow the directions on how to use your Winery.PH voucher code.");
            builder.setInstructionDetail("1. Visit Winery.PH and order your purchases\n\n" +
                            "2. Apply discount code at checkout");
            intent.putExtra("EXTRA_VOUCHER_INSTRUCTION", builder.build());
            builder.reset();
            builder.setInstructionTitle("Voucher Terms and Conditions");
            builder.setInstructionDetail("1. Voucher is valid until April 30, 2019\n\n" +
                            "2. Valid for one-time use only\n\n" +
                            "3. Available on selected products only.");
            intent.putExtra("EXTRA_VOUCHER_TERMS", builder.build());
            startActivity(intent);
        });


        // The list is modified directly rather than through setData, so notifyDataSetChanged below
        // is what makes the adapter redraw with the four new items.
        mVoucherDataList.add(foodpandaVoucherDetail);
        mVoucherDataList.add(foodpandaVoucherRewards);

        mVoucherDataList.add(wineryVoucherDetail);
        mVoucherDataList.add(wineryVoucherRewards);

        mVoucherAdapter.notifyDataSetChanged();
    }
}
