/*
 * Builds the promo takeover dialog pages up front and hands them out by promo name. The
 * constructor creates each page and stores it in a map keyed by the enum's name strings. Each page
 * is a content view plus two buttons: a filled call-to-action added first, then a bordered "maybe
 * later" button. makePage is only a map lookup, so every layout, string and drawable lookup
 * happens during construction. The button click handlers capture the context passed to the
 * constructor and use it when the buttons are pressed.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.promopage.FeaturedPromoDialogFragment;
import ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.promopage.TakeOverPageContent;
import ph.com.talribex.mybusiness.dao.PromoDateDao;
import ph.com.talribex.mybusiness.dashboard.DashboardActivity;
import ph.com.talribex.mybusiness.landing.GetMoreDataActivity;

public class FeaturedPromoPageFactory {

  /**
   * Filled only in the constructor and never changed afterwards, so the set of names that can be
   * served is fixed when the factory is built.
   */
  private final Map<String, FeaturedPromoDialogFragment> featuredPromoPagesMap;

  public FeaturedPromoPageFactory(final Context context) {
    featuredPromoPagesMap = new HashMap<>();


    featuredPromoPagesMap
        .put(FeaturedPromos.BigBang.getFeaturedPromo(), getBigbangPromoPage(context));
    featuredPromoPagesMap.put(FeaturedPromos.DLIFE_VIU.getFeaturedPromo(),
        getDLideViuPromoPage(context));

    // The GARENA page reads its stored promo dates when built, so it exists only when they do.
    if (PromoDateDao.createDaoInstance().getPromoDate(FeaturedPromos.GARENA.getFeaturedPromo()) != null) {
      featuredPromoPagesMap.put(FeaturedPromos.GARENA.getFeaturedPromo(),
          getGarenaPromoPage(context));
    }

  }

  private FeaturedPromoDialogFragment getDLideViuPromoPage(final Context context) {

    // The filled button carries the page's action. Its handler starts the dashboard using the same
    // context the page was built with.
    SimpleButton registerCTA = getSolidButton(context,
        context.getString(R.string.activate_your_freebies_now));
    registerCTA.setOnSimpleButtonClickListener(new SimpleButton.OnSimpleButtonClickListener() {
      @Override
      public void onSimpleButtonClick(final View view) {

        Intent activateFreebie = new Intent(context, DashboardActivity.class);
        // CLEAR_TOP closes any activities above a dashboard already running in the task instead of
        // stacking a second one on top.
        activateFreebie.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activateFreebie.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The cast on the next line requires the factory's context to be an AppCompatActivity. The
        // slide_up animation replaces the enter transition, and 0 gives no exit animation.
        context.startActivity(activateFreebie);
        ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_up, 0);
      }
    });
    SimpleButton notNOwCTA = getBorderedButton(context, context.getString(R.string.maybe_later_big));

    // Passes -1 and null where the other two pages pass a learn-more view id and a web address.
    return new FeaturedPromoDialogFragment.Builder()
        .setContent(new TakeOverPageContent(context, R.layout.view_dlife_viu_content, -1, null))
        .addButton(registerCTA)
        .addButton(notNOwCTA)
        .build();
  }

  private FeaturedPromoDialogFragment getBigbangPromoPage(final Context context) {

    SimpleButton registerCTA = getSolidButton(context,
        context.getString(R.string.subcribe_to_homesurf));
    registerCTA.setOnSimpleButtonClickListener(new SimpleButton.OnSimpleButtonClickListener() {
      @Override
      public void onSimpleButtonClick(final View view) {
        // Unlike the other two pages, this handler sets no flags and does not override the
        // transition, so it never casts the context.
        context.startActivity(new Intent(context, GetMoreDataActivity.class));
      }
    });
    SimpleButton notNOwCTA = getBorderedButton(context, context.getString(R.string.maybe_later_big));

    return new FeaturedPromoDialogFragment.Builder()
        .setContent(new TakeOverPageContent(context, R.layout.dialog_bigbang_ads, R.id.tv_learnmore,
            "http://www.provider.example/help/homesurf"))
        .addButton(registerCTA)
        .addButton(notNOwCTA)
        .build();
  }

  /**
   * Built only when the constructor's date check passes, because GarenaTakeOverPageContent reads
   * the stored GARENA dates itself.
   */
  private FeaturedPromoDialogFragment getGarenaPromoPage(final Context context) {

    SimpleButton registerCTA = getSolidButton(context, context.getString(R.string.subscribe_to_homesurf));
    registerCTA.setOnSimpleButtonClickListener(new SimpleButton.OnSimpleButtonClickListener() {
      @Override
      public void onSimpleButtonClick(final View view) {

        // Uses the same flag and transition handling as the dashboard page, but targets
        // GetMoreDataActivity. The same AppCompatActivity requirement applies.
        Intent intent = new Intent(context, GetMoreDataActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
        ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_up, 0);
      }
    });
    SimpleButton notNOwCTA = getBorderedButton(context, context.getString(R.string.maybe_later_big));

    return new FeaturedPromoDialogFragment.Builder()
        .setContent(new GarenaTakeOverPageContent(context))
        .addButton(registerCTA)
        .addButton(notNOwCTA)
        .build();
  }

  /**
   * Creates a new button on each call, so pages never share a button. The style is
   * button_cta_enabled text on the white, blue-bordered background.
   */
  private SimpleButton getBorderedButton(final Context context, final String content) {

    SimpleButton solidButton = new SimpleButton(context);
    solidButton.setText(content);
    solidButton.setTextColor(ContextCompat.getColor(context, R.color.button_cta_enabled));
    solidButton.setBackground(
        ContextCompat.getDrawable(context, R.drawable.btn_drawable_white_bg_with_blue_border));
    return solidButton;
  }

  /**
   * The filled style is white text on the primary curved background drawable. Like the bordered
   * helper, it returns a new button on each call.
   */
  private SimpleButton getSolidButton(final Context context, final String content) {

    SimpleButton solidButton = new SimpleButton(context);
    solidButton.setText(content);
    solidButton.setTextColor(ContextCompat.getColor(context, R.color.solid_white));
    solidButton.setBackground(
        ContextCompat.getDrawable(context, R.drawable.button_drawable_primary_curve));
    return solidButton;
  }

  /**
   * Returns null for ELYXION, XMAS, GARENA without stored dates or any unknown name, so callers
   * must check. Each call for a
   * name on this factory returns the same fragment instance.
   */
  public FeaturedPromoDialogFragment makePage(final String promoName) {
    // A HashMap lookup, so a null name also returns null instead of throwing.
    return featuredPromoPagesMap.get(promoName);
  }
}
