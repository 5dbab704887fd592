/*
 * Shows prepaid promos in two lists, regular promos and tack-ons, and carries a chosen promo on to
 * payment. onCreateView binds the views and sets up both adapters. createPresenter builds the
 * presenter from featured-promo dates and a promo DAO. Each onResume asks the presenter for
 * promos, tack-ons and an account refresh, and the results come back through displayPromoData,
 * displayTackons or showErrorDialog. Both adapters get this fragment as their PromoListener.
 * onPromoSelected then requests a balance refresh, and either balance callback runs
 * proceedToPaymentOption, which stores the promo and either opens payment or starts verification.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpFragment;

import java.util.Arrays;
import java.util.Collections;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.FailedLoadView;
import ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.FeaturedPromoValidDateFactory;
import ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.FeaturedPromos;
import ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.PromoValidDate;
import ph.com.talribex.mybusiness.dao.PrepaidPromoDao;
import ph.com.talribex.mybusiness.dao.PromoDateDao;
import ph.com.talribex.mybusiness.dao.model.PromoData;
import ph.com.talribex.mybusiness.helper.ProgressDialogHelper;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.http.util.MultipleAccountsPrefs;
import ph.com.talribex.mybusiness.landing.ChoosePaymentOptionActivity;
import ph.com.talribex.mybusiness.landing.adapter.PrepaidDataAdapter;
import ph.com.talribex.mybusiness.landing.adapter.PrepaidTackOnsDataAdapter;
import ph.com.talribex.mybusiness.landing.prepaidwifi.PrepaidWifiFeatures;
import ph.com.talribex.mybusiness.landing.util.PromoListener;
import ph.com.talribex.mybusiness.login.verify.VerifyOtpActivity;
import ph.com.talribex.mybusiness.payments.PaymentsMultipleAccountsActivity;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.IntermediaryData;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;
import ph.com.talribex.mybusiness.utils.MiscUtils;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class PrepaidGetMoreDataFragment extends MvpFragment<PrepaidGetMoreDataView,
    PrepaidGetMoreDataPresenter> implements PrepaidGetMoreDataView, PromoListener {

  /**
   * The fields down to tvPromosTackON are package-visible so the binding class can assign them on
   * bind and null them on unbind. They are null before onCreateView and after onDestroyView.
   */
  RecyclerView rvPrepaidDataList;
  RecyclerView rvPrepaidListTackons;
  TextView tvGetMoreDataWebLoading;
  TextView tvHeader;
  TextView tvHeaderTackOns;
  FailedLoadView vFailedToLoadView;
  TextView tvLearnMore;
  View include_tackons;
  LinearLayout llPromos;
  TextView tvPromosNormal;
  TextView tvPromosTackON;

  private Unbinder unbinder;
  private PrepaidDataAdapter prepaidDataAdapter;
  private PrepaidTackOnsDataAdapter prepaidTackOnsDataAdapter;
  /**
   * Set by onPromoSelected and read by proceedToPaymentOption, which serializes it and uses its
   * opt-in keyword and tack-on flag.
   */
  private PromoData mSelectedPromoData;
  /**
   * Holds the payment intent built by proceedToPaymentOption, so onActivityResult can launch it
   * again after a successful OTP check.
   */
  private Intent intent;
  /**
   * Created in onCreateView; until then showNHideProgresssDialog does nothing.
   */
  private ProgressDialogHelper progressDialogHelper;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
      savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_prepaid_get_more_data, container, false);
    // Binding has to come right after inflation, because every view field used below stays null
    // until bind assigns it.
    unbinder = ButterKnife.bind(this, view);
    progressDialogHelper = new ProgressDialogHelper(getContext());
    // The same resource string is passed for both of the first two arguments, and the span's click
    // opens a web page through MiscUtils in the host activity.
    TextUtils.applyLinkOnText(getResources().getString(R.string.prepaid_get_more_data_web_loading),
        getResources().getString(R.string.prepaid_get_more_data_web_loading),
        new ClickableSpan() {
          @Override
          public void onClick(View widget) {
            MiscUtils.openUrl(getActivity(), "https://webloading.globelabs.com.ph/");
          }
        }, tvGetMoreDataWebLoading, ResourcesCompat.getColor(getContext().getResources(),
        R.color.card_clickable_text_color, null));

    // Each RecyclerView gets its own LinearLayoutManager, because a layout manager can be attached
    // to only one RecyclerView at a time.
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
    // Both adapters start with empty lists and are filled later by displayPromoData and
    // displayTackons. shouldEnableHomeSurf15 returns true, so both are built with that flag set.
    prepaidDataAdapter = new PrepaidDataAdapter(getActivity(), Collections
        .emptyList(), this, shouldEnableHomeSurf15());
    prepaidTackOnsDataAdapter = new PrepaidTackOnsDataAdapter(getActivity(), Collections
        .emptyList(), this, shouldEnableHomeSurf15());
    rvPrepaidDataList.setAdapter(prepaidDataAdapter);
    rvPrepaidDataList.setLayoutManager(layoutManager);
    rvPrepaidListTackons.setAdapter(prepaidTackOnsDataAdapter);
    rvPrepaidListTackons.setLayoutManager(layoutManager2);

    // One divider decoration takes its orientation from the first manager and is shared by both
    // lists; both managers use the default vertical orientation.
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
        layoutManager.getOrientation());
    dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable
        .list_divider));
    rvPrepaidDataList.addItemDecoration(dividerItemDecoration);
    rvPrepaidListTackons.addItemDecoration(dividerItemDecoration);


    return view;
  }

  /**
   * Only a false argument changes anything, setting the tack-on header to its disabled text; true
   * leaves the current header as it is.
   */
  @Override
  public void changeUI(boolean bol) {
    if (!bol) {
      tvHeaderTackOns.setText(getContext().getString(R.string.prepaid_tackons_header_disabled));
    }
  }

  /**
   * Shows or hides only when the requested state differs from the current one, so repeated calls
   * with the same value do nothing.
   */
  @Override
  public void showNHideProgresssDialog(boolean showDialog) {
    if (progressDialogHelper != null) {
      if (showDialog && !progressDialogHelper.isVisible()) {
        progressDialogHelper.show();
      } else if (!showDialog && progressDialogHelper.isVisible()) {
        progressDialogHelper.hide();
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // If validateBigbangPromoDate throws IllegalArgumentException, it is logged so the fragment
    // still finishes starting.
    try {
      getPresenter().validateBigbangPromoDate();
    } catch (IllegalArgumentException e) {
      Log.e(PrepaidGetMoreDataFragment.class.getSimpleName(), e.getMessage());
    }
  }

  /**
   * Opens OTP verification for the current user with the load-activation feature and
   * account-verify flag, using request code 10001 so onActivityResult can recognise the reply.
   */
  @Override
  public void showOTPScreen() {
    Intent intent = new Intent(getContext(), VerifyOtpActivity.class);
    intent.putExtra("extra_has_activity_result", true);
    intent.putExtra("extra_acct", LoginStatePrefs.getCurrentUserId());
    intent.putExtra("prepaid_wifi_feature", PrepaidWifiFeatures
        .LOAD_ACTIVATION.getFeature());
    intent.putExtra("extra_verify_account", true);
    startActivityForResult(intent, 10001);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Log.e("on activity result", "result");
    // Acts only on RESULT_OK for request 10001. It relaunches the stored payment intent, marks the
    // intermediary data verified and saves it, and forces main-account verification on. Any other
    // code or result only logs.
    if (resultCode == Activity.RESULT_OK && requestCode == 10001) {
      startActivity(getIntent());
      IntermediaryData data1 = IntermediaryDataUtil.getIntermediaryData();
      data1.setVerified(true);
      data1.save();
      MultipleAccountsPrefs.forceEnableMainAccountVerification();
    }
  }

  @Override
  public void onActivityCreated(final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The dialog is shown once the activity exists and is hidden by the display, error and balance
    // callbacks.
    showNHideProgresssDialog(true);
  }

  public Intent getIntent() {
    return intent;
  }

  public void setIntent(Intent intent) {
    this.intent = intent;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so promos, tack-ons and the account are reloaded each time the
    // fragment returns. The token-expiry flag is read separately for each call.
    getPresenter().getPromos(LoginStatePrefs.getCurrentUserId(),
        AccessTokenPrefs.isAccessTokenExpired());
    getPresenter().getTackOns(LoginStatePrefs.getCurrentUserId(),
        AccessTokenPrefs.isAccessTokenExpired());
    getPresenter().refreshAccount();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Null only if onCreateView never ran; the binding itself throws on a second unbind.
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    progressDialogHelper.onDestroy();
  }

  /**
   * Click handler for the regular-promo label, wired in the binding. It shows the promo list,
   * hides the tack-on section, and moves the blue text and bottom border to this label.
   */
  public void showPromo() {
    include_tackons.setVisibility(View.GONE);
    llPromos.setVisibility(View.VISIBLE);
    tvPromosNormal.setTextColor(getActivity().getResources().getColor(R.color.bb_brand_blue));
    tvPromosTackON.setTextColor(getActivity().getResources().getColor(R.color.bb_dark_grey));
    tvPromosNormal.setBackground(getResources().getDrawable(R.drawable
        .modal_rectangle_border_below_blue_only));
    tvPromosTackON.setBackground(null);

  }

  /**
   * Mirror of showPromo: the tack-on label takes the blue text and border, and the tack-on section
   * replaces the promo list.
   */
  public void showTackON() {
    tvPromosNormal.setTextColor(getActivity().getResources().getColor(R.color.bb_dark_grey));
    tvPromosTackON.setTextColor(getActivity().getResources().getColor(R.color.bb_brand_blue));
    tvPromosTackON.setBackground(getResources().getDrawable(R.drawable
        .modal_rectangle_border_below_blue_only));
    tvPromosNormal.setBackground(null);
    include_tackons.setVisibility(View.VISIBLE);
    llPromos.setVisibility(View.GONE);
  }

  @Override
  public PrepaidGetMoreDataPresenter createPresenter() {
    FeaturedPromoValidDateFactory factory = new FeaturedPromoValidDateFactory(
        PromoDateDao.createDaoInstance());
    PromoValidDate bigBangDate = null;
    PromoValidDate garenaDate = null;
    // If the BigBang date throws, the GARENA line never runs, so both dates stay null. If only
    // GARENA throws, bigBangDate keeps its value. The presenter receives whatever was built, nulls
    // included.
    try {
      bigBangDate = factory.makeDate(FeaturedPromos.BigBang.getFeaturedPromo());
      garenaDate = factory.makeDate(FeaturedPromos.GARENA.getFeaturedPromo());
    } catch (IllegalArgumentException e) {
      Log.e(PrepaidGetMoreDataFragment.class.getSimpleName(), e.getMessage());
    }
    PrepaidPromoDao  prepaidPromoDao = PrepaidPromoDao.createDataUsageDaoInstance();
    // LocalDateTime.now() is the device's local clock reading, and toInstant(ZoneOffset.UTC)
    // treats that reading as UTC. At 10:00 local in a UTC+8 zone, the instant is 10:00Z, not
    // 02:00Z.
    LocalDateTime dateNow = LocalDateTime.now();
    return new PrepaidGetMoreDataPresenter(getActivity(), dateNow.toInstant(ZoneOffset.UTC),
        bigBangDate, garenaDate, prepaidPromoDao);
  }

  @Override
  public void displayPromoData(PromoData[] result) {
    showNHideProgresssDialog(false);
    // An empty array is treated like a load failure and shows the failed card. Otherwise the list
    // is replaced and redrawn. The dialog is hidden in both cases.
    if (result.length > 0) {
      hideFailedToLoad();
      prepaidDataAdapter.setPromos(Arrays.asList(result));
      prepaidDataAdapter.notifyDataSetChanged();
    } else
      showFailedToLoadCard();

  }

  @Override
  public void displayTackons(PromoData[] result) {
    showNHideProgresssDialog(false);
    // Tack-ons share the single failed-to-load card, so an empty tack-on result also hides the
    // regular promo list.
    if (result.length > 0) {
      hideFailedToLoad();
      prepaidTackOnsDataAdapter.setPromos(Arrays.asList(result));
      prepaidTackOnsDataAdapter.notifyDataSetChanged();
    } else
      showFailedToLoadCard();
  }

  /**
   * Toggles only the regular list against the failed card; the tack-on list's visibility is never
   * changed here.
   */
  private void hideFailedToLoad() {
    vFailedToLoadView.setVisibility(View.GONE);
    rvPrepaidDataList.setVisibility(View.VISIBLE);
  }

  @Override
  public void onPromoSelected(PromoData promoData) {
    // The choice is stored before the balance request, because the balance callbacks go on to
    // proceedToPaymentOption, which reads it.
    this.mSelectedPromoData = promoData;
    getPresenter().getBalance(LoginStatePrefs.getCurrentUserId());
  }

  @Override
  public void onSuccessRefreshBalance() {
    // Success and failure of the balance refresh lead to the same step: the dialog is hidden and
    // payment goes ahead.
    showNHideProgresssDialog(false);
    proceedToPaymentOption(true);
  }

  @Override
  public void onFailedRefreshBalance() {
    showNHideProgresssDialog(false);
    proceedToPaymentOption(true);
  }

  @Override
  public void updateHeaderSpiel(String spiel) {
    tvHeader.setText(spiel);
  }

  @Override
  public void showLearnMore(boolean show) {
    tvLearnMore.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public void updateLearnMoreLink(final String link) {
    // The link is captured as a final value, so each call attaches a span that opens the URL
    // passed in that call.
    TextUtils.applyLinkOnText(getResources().getString(R.string.learn_more_u),
        getResources().getString(R.string.learn_more_u),
        new ClickableSpan() {
          @Override
          public void onClick(View widget) {
            MiscUtils.openUrl(getActivity(), link);
          }
        }, tvLearnMore, ResourcesCompat.getColor(getContext().getResources(),
        R.color.card_clickable_text_color, null));
  }

  private boolean shouldEnableHomeSurf15() {
    return true;
  }

  @Override
  public void showErrorDialog(Throwable throwable) {
    showNHideProgresssDialog(false);
    showFailedToLoadCard();
  }

  private void showFailedToLoadCard() {
    vFailedToLoadView.setVisibility(View.VISIBLE);
    rvPrepaidDataList.setVisibility(View.GONE);
  }

  /**
   * Saves the promo's opt-in keyword and its type, either promo_tackon or promo_regular, to prefs,
   * then puts the promo as JSON under PROMO_DATA. The stored intent is opened at once for verified
   * users; otherwise a verification code is sent instead.
   */
  private void proceedToPaymentOption(boolean verified) {
    long branchCount = AccessTokenPrefs.getMultipleAccountsBranchCount();
    Gson gson = new Gson();
    Intent intent1 = new Intent(getContext(), ChoosePaymentOptionActivity.class);
    String jsonData = gson.toJson(mSelectedPromoData);
    AccessTokenPrefs.savePaymentPromoCode(mSelectedPromoData.getOptinKeyword());
    if (mSelectedPromoData.isTackOn()) {
      AccessTokenPrefs.savePaymentPromoType("promo_tackon");
    } else {
      AccessTokenPrefs.savePaymentPromoType("promo_regular");
    }
    // A branch count of 1 keeps ChoosePaymentOptionActivity, while 2 or more switches to
    // PaymentsMultipleAccountsActivity. The extra is added after this choice, so it lands on
    // whichever intent wins.
    if (branchCount >= 2) {
      intent1 = new Intent(getContext(), PaymentsMultipleAccountsActivity.class);
    }
    intent1.putExtra("PROMO_DATA", jsonData);
    // Stored before the verification branch, so the intent is already in place if OTP verification
    // later returns to onActivityResult.
    this.setIntent(intent1);
    if (getPresenter().checkIfVerified()) {
      getActivity().startActivity(intent1);
    } else {
      // Within this class, the stored intent is opened again only from onActivityResult after
      // request 10001 succeeds.
      getPresenter().sendVerificationCodeToModemDashboard(getContext());
    }
    showNHideProgresssDialog(false);
  }
}
