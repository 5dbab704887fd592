/*
 * Shows the VIU freebie as a two-page step pager and lets the user activate it. onCreateView
 * builds both pages and hands them to a PremiumSubscriptionAdapter on the child fragment manager.
 * Page 2 carries the validity text and an activation listener. That listener shows a progress
 * dialog and asks the presenter to provision the VIU promo for the current user. The presenter
 * reports back through the MvpView callbacks here, which hide the dialog and then either open a
 * web page or show an error dialog. The progress helper exists from onStart to onStop, so
 * activation depends on the fragment being started.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDateTime;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.dao.SubscriptionsDao;
import ph.com.talribex.mybusiness.helper.ProgressDialogHelper;
import ph.com.talribex.mybusiness.http.API.PrepaidWifiApiService;
import ph.com.talribex.mybusiness.http.model.ProvisionRequest;
import ph.com.talribex.mybusiness.http.util.ResponseUtil;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.BrowserIntent;
import ph.com.talribex.mybusiness.utils.DateUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class ViuFragment extends MvpFragment<PremiumSubscriptionsMvpView,
        PremiumSubscriptionsPresenter> implements PremiumSubscriptionsMvpView {

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private Unbinder unBinder;

    private ProgressDialogHelper progressDialogHelper;

    /**
     * Builds the presenter from the prepaid Wi-Fi API service, the subscriptions DAO, the RxJava
     * IO scheduler and the Android main-thread scheduler; getPresenter returns this instance.
     */
    @Override
    public PremiumSubscriptionsPresenter createPresenter() {
        return new PremiumSubscriptionsPresenter(getActivity(),
                PrepaidWifiApiService.createPrepaidWifiApiService(),
                SubscriptionsDao.createSubscriptionsDaoInstance(),
                Schedulers.io(),
                AndroidSchedulers.mainThread());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_viu, container, false);
        // Binding has to happen before viewPager is used below; the Unbinder is kept so
        // onDestroyView can release the binding.
        unBinder = ButterKnife.bind(this, rootView);

        // The order added here is the pager order: step 1 first, then step 2 with the activation
        // action.
        List<PremiumSubscriptionFragment> pagesList = new ArrayList<>();

        pagesList.add(createPage1());
        pagesList.add(createPage2());

        // The child fragment manager is used because the pages are fragments nested inside this
        // fragment.
        PremiumSubscriptionAdapter adapter = new PremiumSubscriptionAdapter(
                getChildFragmentManager());

        adapter.setPagesList(pagesList);
        viewPager.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new helper is made on every start and released in onStop, so the dialog is only usable
        // while the fragment is started.
        progressDialogHelper = new ProgressDialogHelper(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        if (progressDialogHelper != null) {
            progressDialogHelper.onDestroy();
        }
    }

    /**
     * Step 1 is static, with a title, a description and an icon only; it has no validity text and
     * no activation listener.
     */
    public PremiumSubscriptionFragment createPage1() {
        return new PremiumSubscriptionFragment.Builder()
                .setStepTitle(getString(R.string.step_1))
                .setStepTitleDescription(getString(R.string
                        .connect_to_your_globe_at_home_prepaid_wifi))
                .setIconWithResourceId(R.drawable.img_hpw_step01)
                .build();
    }

    /**
     * Reads the stored VIU expiry each time it is called, so the validity text reflects the DAO at
     * the time the view is created.
     */
    public PremiumSubscriptionFragment createPage2() {

        // The default shown validity is today plus 90 days, formatted like "MMMM dd, yyyy". It is
        // used when no VIU expiry is stored.
        String validityDetails = DateUtils.getFormattedDateStringFromLocalDateTime(
                LocalDateTime.now().plusDays(90L), "MMMM dd, yyyy");


        // A non-empty stored VIU expiry replaces the default. It must match the millisecond
        // pattern with a literal trailing Z to be reformatted.
        String expiryDate = SubscriptionsDao.createSubscriptionsDaoInstance()
                .getExpiryDateFromFeaturedPromo(SubscriptionType.VIU);

        if (!ValidationUtils.isEmpty(expiryDate)) {
            validityDetails = DateUtils.formatLocalDateToString(
                    expiryDate,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "MMMM dd, yyyy");
        }

        PremiumSubscriptionFragment.StepDescription stepDescription =
                new PremiumSubscriptionFragment.StepDescription();
        stepDescription.text = getString(R.string.viu_step_descriprion);
        stepDescription.keyword = getString(R.string.download);
        stepDescription.url =
                "https://play.google.com/store/apps/details?id=com.viu.phone&hl=en";

        // The formatted date fills the format argument of the expiry string resource through
        // getString.
        return new PremiumSubscriptionFragment.Builder()
                .setStepTitle(getString(R.string.step_2))
                .setStepTitleDescription(getString(R.string.download_viu_app))
                .setIconWithResourceId(R.drawable.img_hpw_step03_viu)
                .setStepDescription(stepDescription)
                .setValidityDetails(getString(R.string
                        .your_free_3_months_subscription_will_expire_on_x, validityDetails))
                .setOnActivatePremiumSubscriptionListener(
                        new PremiumSubscriptionFragment.OnActivatePremiumSubscriptionListener() {
                            @Override
                            public void onActivatePremiumSubscription() {
                                // In this class the dialog is hidden again only by
                                // onFreebieActivationFailed and showViuWebPage.
                                // progressDialogHelper is assigned in onStart, so a click that
                                // arrives before the first start would find it null.
                                progressDialogHelper.show();
                                ProvisionRequest provisionRequest = new ProvisionRequest();
                                // The provision request names the current user and the VIU promo.
                                provisionRequest.setCustomerId(LoginStatePrefs.getCurrentUserId());
                                provisionRequest.setPromoName(SubscriptionType.VIU);
                                getPresenter().activateFreebieWithType(provisionRequest);
                            }
                        })
                .setNoteText(getString(R.string.note_viu))
                .build();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls viewPager so the destroyed view is not held; unBinder stays null if
        // onCreateView never bound anything.
        if (unBinder != null) {
            unBinder.unbind();
        }
    }

    @Override
    public void onShowPremiumSubscriptionsWebPage() {
        showViuWebPage();
    }

    @Override
    public void onFreebieActivationFailed(Throwable throwable) {
        progressDialogHelper.hide();

        // A network failure and any other request failure get different dialogs, both shown on the
        // activity's support fragment manager.
        if (ResponseUtil.isNetworkError(throwable)) {
            DialogUtils.showNetworkError(getActivity(), getActivity().getSupportFragmentManager());
        } else {
            DialogUtils.showRequestError(getActivity(), getActivity().getSupportFragmentManager());
        }
    }

    private void showViuWebPage() {
        progressDialogHelper.hide();
        getActivity().startActivity(new BrowserIntent("https://goo.gl/yAAqYm"));
    }

    /**
     * Factory with no arguments; the fragment reads nothing from a Bundle.
     */
    public static ViuFragment createInstance() {
        return new ViuFragment();
    }
}
