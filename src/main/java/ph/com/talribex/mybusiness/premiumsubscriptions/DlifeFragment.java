/*
 * Shows a three-page walkthrough for a free premium subscription promo and lets the user activate
 * it from the second page. onCreateView binds the views and fills the ViewPager with pages built
 * through PremiumSubscriptionFragment.Builder; only page two carries an activate listener. That
 * listener shows a progress dialog and asks the presenter to provision the promo for the logged-in
 * user. The presenter answers through the MVP view callbacks, which hide the dialog and then open
 * the in-app browser or show an error dialog. The dialog helper is created in onStart and torn
 * down in onStop, so activation relies on the fragment being started.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDateTime;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.common.InAppBrowserActivity;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.dao.SubscriptionsDao;
import ph.com.talribex.mybusiness.helper.ProgressDialogHelper;
import ph.com.talribex.mybusiness.http.API.PrepaidWifiApiService;
import ph.com.talribex.mybusiness.http.model.ProvisionRequest;
import ph.com.talribex.mybusiness.http.util.ResponseUtil;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.DateUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class DlifeFragment extends MvpFragment<PremiumSubscriptionsMvpView, PremiumSubscriptionsPresenter> implements PremiumSubscriptionsMvpView {

  /**
   * Set by the ButterKnife binding in onCreateView; it is null before that and again after
   * onDestroyView unbinds.
   */
  ViewPager viewPager;

  private Unbinder unBinder;
  private ProgressDialogHelper progressDialogHelper;

  public static DlifeFragment createInstance() {
    return new DlifeFragment();
  }

  public DlifeFragment() {
  }

  @Override
  public PremiumSubscriptionsPresenter createPresenter() {
    // The presenter does its network and data work on the I/O scheduler and delivers results on
    // the Android main thread, so the view callbacks below can touch widgets directly.
    return new PremiumSubscriptionsPresenter(getActivity(),
        PrepaidWifiApiService.createPrepaidWifiApiService(),
        SubscriptionsDao.createSubscriptionsDaoInstance(),
        Schedulers.io(),
        AndroidSchedulers.mainThread());
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_dlife, container, false);
    // Binding must happen before createAndSetupViewPager, which reads viewPager; in the other
    // order that field would still be null.
    unBinder = ButterKnife.bind(this, view);
    createAndSetupViewPager();
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    // A new helper is made on each start and destroyed in onStop, so the listener and callbacks
    // that call show and hide depend on a start having run first.
    progressDialogHelper = new ProgressDialogHelper(getActivity());
  }

  @Override
  public void onStop() {
    super.onStop();
    if (progressDialogHelper != null) {
      progressDialogHelper.onDestroy();
    }
  }

  private void createAndSetupViewPager() {
    List<PremiumSubscriptionFragment> premiumSubscriptionFragmentList = new ArrayList<>();
    premiumSubscriptionFragmentList.add(createPage1());
    premiumSubscriptionFragmentList.add(createPage2());
    premiumSubscriptionFragmentList.add(createPage3());

    // The child fragment manager ties the pages to this fragment's lifecycle rather than the
    // activity's.
    PremiumSubscriptionAdapter premiumSubscriptionAdapter = new PremiumSubscriptionAdapter(getChildFragmentManager());
    premiumSubscriptionAdapter.setPagesList(premiumSubscriptionFragmentList);

    viewPager.setAdapter(premiumSubscriptionAdapter);
  }

  public PremiumSubscriptionFragment createPage1() {
    return new PremiumSubscriptionFragment.Builder()
        .setStepTitle(getString(R.string.step_1))
        .setStepTitleDescription(getString(R.string.connect_to_your_globe_at_home_prepaid_wifi))
        .setIconWithResourceId(R.drawable.img_hpw_step01)
        .build();
  }

  public PremiumSubscriptionFragment createPage2() {
    // Fallback expiry when the featured promo has no end date
    String date = DateUtils.getFormattedDateStringFromLocalDateTime(
        LocalDateTime.now().plusDays((long)90),
        "MMMM dd, yyyy");

    // Looks up the promo's end date from local data; when one exists it replaces the 90-day
    // fallback above.
    SubscriptionsDao subscriptionsDao = SubscriptionsDao.createSubscriptionsDaoInstance();
    String promoEndDate = subscriptionsDao.getExpiryDateFromFeaturedPromo(
            "DLIFE_BB_PREPAID_FREE");

    if (!ValidationUtils.isEmpty(promoEndDate)) {
      // Turns the stored UTC timestamp pattern into a full month name, a two-digit day and a year,
      // keeping only the date part.
      date = DateUtils.formatLocalDateToString(promoEndDate,
              "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMMM dd, yyyy");
    }

    PremiumSubscriptionFragment.OnActivatePremiumSubscriptionListener
        onActivatePremiumSubscriptionListener = new PremiumSubscriptionFragment.OnActivatePremiumSubscriptionListener() {
      @Override
      public void onActivatePremiumSubscription() {
        // The dialog stays up until onShowPremiumSubscriptionsWebPage or onFreebieActivationFailed
        // hides it.
        progressDialogHelper.show();
        ProvisionRequest provisionRequest = new ProvisionRequest();
        provisionRequest.setCustomerId(LoginStatePrefs.getCurrentUserId());
        // Uses the same promo key as the expiry lookup above, so the date shown matches the promo
        // being provisioned.
        provisionRequest.setPromoName("DLIFE_BB_PREPAID_FREE");
        getPresenter().activateFreebieWithType(provisionRequest);
      }
    };

    PremiumSubscriptionFragment premiumSubscriptionFragment = new PremiumSubscriptionFragment.Builder()
        .setStepTitle(getString(R.string.step_2))
        .setStepTitleDescription(getString(R.string.activate))
        .setIconWithResourceId(R.drawable.img_hpw_step02)
        .setValidityDetails(
            getString(R.string.your_free_3_months_subscription_will_expire_on_x, date))
        .setOnActivatePremiumSubscriptionListener(onActivatePremiumSubscriptionListener)
        .build();

    return premiumSubscriptionFragment;
  }

  public PremiumSubscriptionFragment createPage3() {

    PremiumSubscriptionFragment.StepDescription stepDescription = new PremiumSubscriptionFragment.StepDescription();
    stepDescription.text = getString(R.string.available_in_google_play_store);
    stepDescription.keyword = getString(R.string.google_play_store);
    stepDescription.url = "https://play.google.com/store/apps/details?id=com.disney.disneylife_goo&hl=en";

    return new PremiumSubscriptionFragment.Builder()
        .setStepTitle(getString(R.string.step_3))
        .setStepTitleDescription(getString(R.string.download_disneylife_app_and_enjoy))
        .setIconWithResourceId(R.drawable.img_hpw_step03_dlife)
        .setStepDescription(stepDescription)
        .build();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (unBinder != null) {
      // unBinder stays null if onCreateView never ran; unbinding clears viewPager.
      unBinder.unbind();
    }
  }

  @Override
  public void onShowPremiumSubscriptionsWebPage() {
    showDLifeWebPage();
  }

  @Override
  public void onFreebieActivationFailed(Throwable throwable) {
    // Hides the dialog first, then shows the network-error dialog for network failures and the
    // generic request-error dialog for any other failure.
    progressDialogHelper.hide();
    if (ResponseUtil.isNetworkError(throwable)) {
      DialogUtils.showNetworkError(getActivity(), getActivity().getSupportFragmentManager());
    } else {
      DialogUtils.showRequestError(getActivity(), getActivity().getSupportFragmentManager());
    }
  }

  private void showDLifeWebPage() {
    // The title and URL are passed under the key_title and key_url extras.
    progressDialogHelper.hide();
    Intent intent = new Intent(getActivity(), InAppBrowserActivity.class);
    intent.putExtra("key_title", getString(R.string.activate_disneylife));
    intent.putExtra("key_url", "http://subscriptions.example");
    getActivity().startActivity(intent);
  }
}
