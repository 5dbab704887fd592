/*
 * Presents a dismissible upgrade banner that reports two user actions to separate listeners:
 * tapping the image and tapping the close button. Each constructor creates the inflater before
 * calling init, so init can inflate and bind at once. The generated binding routes the two clicks
 * to the @OnClick methods, which call the listeners. show and dismiss only toggle visibility.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ph.com.talribex.mybusiness.R;

public class UpgradeBannerView extends RelativeLayout {

  @BindView(R.id.ivBanner)
  ImageView ivBanner;

  @BindView(R.id.btn_exit)
  ImageView btnExit;

  /**
   * Assigned in every constructor ahead of init; init's null check depends on that order.
   */
  private final LayoutInflater inflater;

  private OnDismissBannerListener onDismissBannerListener;
  private OnOpenChooseAPlanToUpgradePageListener onOpenChooseAPlanToUpgradePageListener;

  public UpgradeBannerView(Context context) {
    super(context);
    this.inflater = LayoutInflater.from(context);
    this.init();
  }

  public UpgradeBannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.inflater = LayoutInflater.from(context);
    this.init();
  }

  public UpgradeBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.inflater = LayoutInflater.from(context);
    this.init();
  }

  /**
   * Calls the listener without a null check, so setOnOpenChooseAPlanToUpgradePageListener must be
   * called before the banner can be tapped.
   */
  @OnClick({R.id.ivBanner}) public void onBannerImageClickListener() {
    this.onOpenChooseAPlanToUpgradePageListener.onOpenChooseAPlanToUpgradePage();
  }

  /**
   * Likewise requires setOnDismissBannerListener to have been called. The view does not hide
   * itself here; the listener decides.
   */
  @OnClick({R.id.btn_exit}) public void onBtnCloseClickListener() {
    this.onDismissBannerListener.onDismissBanner();
  }

  public void init() {
    if (this.inflater != null) {
      this.inflater.inflate(R.layout.view_upgrade_plan_banner, this, true);
      ButterKnife.bind(this);
    }
  }

  /**
   * Replaces the banner image after init has bound ivBanner.
   */
  @SuppressWarnings("unused") public void setImageResource(int resId) {
    this.ivBanner.setImageResource(resId);
  }

  public void show() {

    this.setVisibility(VISIBLE);
  }

  /**
   * GONE removes the banner from layout so nearby views take its space, unlike INVISIBLE.
   */
  public void dismiss() {
    this.setVisibility(GONE);
  }

  public OnDismissBannerListener getOnDismissBannerListener() {
    return onDismissBannerListener;
  }

  public void setOnDismissBannerListener(OnDismissBannerListener onDismissBannerListener) {
    this.onDismissBannerListener = onDismissBannerListener;
  }

  public OnOpenChooseAPlanToUpgradePageListener getOnOpenChooseAPlanToUpgradePageListener() {
    return onOpenChooseAPlanToUpgradePageListener;
  }

  public void setOnOpenChooseAPlanToUpgradePageListener(
      OnOpenChooseAPlanToUpgradePageListener onOpenChooseAPlanToUpgradePageListener) {
    this.onOpenChooseAPlanToUpgradePageListener = onOpenChooseAPlanToUpgradePageListener;
  }

  public interface OnDismissBannerListener {
    void onDismissBanner();
  }

  public interface OnOpenChooseAPlanToUpgradePageListener {
    void onOpenChooseAPlanToUpgradePage();
  }
}
