/*
 * Shows postpaid volume boost offers in a list and buys the one the user confirms. On each resume
 * it asks the presenter for the list using the stored account details. Both success and failure of
 * that call redraw the list from the postpaid promo cache, so a failed request still shows cached
 * offers. Choosing an item opens a confirmation prompt whose confirm action starts the purchase,
 * and the result returns through onSuccessVolumeBoost or onFailVolumeBoost. The progress dialog is
 * shown before each request and hidden in each callback.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;

import java.math.BigDecimal;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.analytics.GoogleAnalyticsForFirebase;
import ph.com.talribex.mybusiness.custom.view.FailedLoadView;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogOnClickListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.dao.PostpaidPromoDao;
import ph.com.talribex.mybusiness.helper.ProgressDialogHelper;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.http.model.PostpaidPromoResponse;
import ph.com.talribex.mybusiness.http.model.VolumeBoostData;
import ph.com.talribex.mybusiness.http.util.ResponseUtil;
import ph.com.talribex.mybusiness.landing.adapter.VolumeBoostAdapter;
import ph.com.talribex.mybusiness.landing.util.VolumeBoostListener;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.ListUtils;

public class VolumeBoostFragment extends MvpFragment<VolumeBoostView, VolumeBoostPresenter>
        implements VolumeBoostView, VolumeBoostListener {

    /**
     * Assigned by VolumeBoostFragment_ViewBinding; null after onDestroyView.
     */
    RecyclerView rvVolumenBoost;

    FailedLoadView failedLoadView;

    private Unbinder unbinder;
    private ProgressDialogHelper progressDialogHelper;
    /**
     * Read once per view creation; when it is null, onResume makes no request.
     */
    private AccountDetailsData mAccountDetailsData;
    private VolumeBoostAdapter adapter;
    /**
     * Kept so a redraw can remove the previous divider before adding a new one; without this, each
     * redraw would stack another divider.
     */
    private RecyclerView.ItemDecoration itemDecoration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_volume_boost, container, false);
        unbinder = ButterKnife.bind(this, view);

        progressDialogHelper = new ProgressDialogHelper(getContext());

        mAccountDetailsData = AccountDetailsDao.createAccountDetailsDaoInstance()
                .getAccountDetails(LoginStatePrefs.getCurrentUserId());

        return view;
    }

    /**
     * The list is requested again on every resume, with the progress dialog shown first; without
     * account details there is no request and no dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAccountDetailsData != null) {
            progressDialogHelper.show();
            getPresenter().getVolumeBoostList(LoginStatePrefs.getCurrentUserId(), mAccountDetailsData.getBbType());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Tears down the progress dialog whenever the fragment stops.
        progressDialogHelper.onDestroy();
    }

    @Override
    public VolumeBoostPresenter createPresenter() {
        // The model gets the account details DAO and a Firebase analytics wrapper built on the
        // hosting activity.
        return new VolumeBoostPresenter(getActivity(),
                new VolumeBoostModel(AccountDetailsDao.createAccountDetailsDaoInstance(),
                        new GoogleAnalyticsForFirebase(getActivity())));
    }

    @Override
    public void onSuccessVolumeBoost(VolumeBoostData volumeBoostData) {
        progressDialogHelper.hide();
        // The success dialog uses the activity's fragment manager and a no-op button listener, and
        // shows the allocation as a BigDecimal.
        DialogUtils.showVolumeBoostSuccess(getActivity(),
                getActivity().getSupportFragmentManager(), new DialogOnClickListener() {
                    @Override
                    public void onClick() {
                        //no need to implement
                    }
                }, new BigDecimal(volumeBoostData.getAlloc()));
    }

    @Override
    public void onFailVolumeBoost(Throwable e) {
        progressDialogHelper.hide();
        // Network errors get their own dialog; any other failure gets the generic request error.
        if (ResponseUtil.isNetworkError(e)) {
            DialogUtils.showNetworkError(getContext(), getChildFragmentManager());
        } else {
            DialogUtils.showRequestError(getContext(), getChildFragmentManager());
        }
    }

    @Override
    public void onSuccessPostpaidPromoList(PostpaidPromoResponse response) {
        progressDialogHelper.hide();
        displayPostpaidPromoList();
    }

    @Override
    public void onFailedPostpaidPromoList(Throwable throwable) {
        progressDialogHelper.hide();
        if (ResponseUtil.isNetworkError(throwable)) {
            DialogUtils.showNetworkError(getContext(), getChildFragmentManager());
        } else {
            DialogUtils.showRequestError(getContext(), getChildFragmentManager());
        }

        // Redraws from the cache even after the error dialog, so previously cached offers stay
        // visible.
        displayPostpaidPromoList();
    }

    @Override
    public void onVolumeBoostSelected(final VolumeBoostData volumeBoostData) {
        // The price is shown with two decimals and half-even rounding, e.g. a price of 50 shows as
        // "50.00".
        DialogUtils.showVolumeBoostPrompt(getActivity(),
                getActivity().getSupportFragmentManager(), new DialogOnClickListener() {
                    @Override
                    public void onClick() {
                        onStartVolumeBoost(volumeBoostData);
                    }
                }, volumeBoostData.getAlloc().toString(),
                volumeBoostData.getAllocUom(),
                new BigDecimal(volumeBoostData.getPrice())
                        .setScale(2, BigDecimal.ROUND_HALF_EVEN).toString(),
                volumeBoostData.getValidity(),
                volumeBoostData.getValidityUom());
    }

    void onStartVolumeBoost(VolumeBoostData volumeBoostData) {
        // The allocation and its unit are joined with no space, e.g. alloc 1 and unit GB give
        // "1GB", and the raw price follows as a separate argument.
        String desc = getString(R.string.volume_boost_desc,
                volumeBoostData.getAlloc() + volumeBoostData.getAllocUom(),
                volumeBoostData.getPrice());

        progressDialogHelper.show();
        getPresenter().volumeBoost(LoginStatePrefs.getCurrentUserId(), desc, volumeBoostData);
    }

    /**
     * Rebuilds the list from PostpaidPromoDao rather than from any response passed in; a missing
     * or empty cache shows the failed-load view instead.
     */
    private void displayPostpaidPromoList() {
        PostpaidPromoResponse response = PostpaidPromoDao.createPostpaidPromosDaoInstance()
                .getPostpaidPromos(LoginStatePrefs.getCurrentUserId());

        if(response != null && response.getResults() != null && response.getResults().size() > 0) {
            failedLoadView.setVisibility(View.GONE);
            rvVolumenBoost.setVisibility(View.VISIBLE);

            // A new adapter and layout manager replace the previous ones on every redraw.
            VolumeBoostAdapter adapter = new VolumeBoostAdapter(getActivity(),
                    response.getResults(), VolumeBoostFragment.this);
            rvVolumenBoost.setAdapter(adapter);

            LinearLayoutManager linearlayoutManager = new LinearLayoutManager(getActivity());
            rvVolumenBoost.setLayoutManager(linearlayoutManager);
            if (itemDecoration != null) {
                rvVolumenBoost.removeItemDecoration(itemDecoration);
            }
            itemDecoration = ListUtils
                    .getItemDecorationWithLine(getActivity(), linearlayoutManager.getOrientation());
            rvVolumenBoost.addItemDecoration(itemDecoration);
        } else {
            failedLoadView.setVisibility(View.VISIBLE);
            rvVolumenBoost.setVisibility(View.GONE);
        }
    }
}
