/*
 * A Garena takeover view with two banner images and a validity line built from the stored GARENA
 * promo dates. The constructor passes its layout, learn-more view id and web address to the
 * parent, then loads the two banners into their image views with Glide. init adds the date text
 * after the parent's setup.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.promopage.TakeOverPageContent;
import ph.com.talribex.mybusiness.dao.PromoDateDao;
import ph.com.talribex.mybusiness.http.model.CmsablePromoDateResult;
import ph.com.talribex.mybusiness.utils.DateUtils;

public class GarenaTakeOverPageContent extends TakeOverPageContent {

  public GarenaTakeOverPageContent(final Context context) {
    super(context, R.layout.view_garena_content, R.id.tv_learn_more,
        "https://www.provider.example/help/broadband/prepaid-wifi/homesurf.html");
    ImageView imgAoV = (ImageView) findViewById(R.id.img_aov_container);
    ImageView imgLol = (ImageView) findViewById(R.id.img_lol_container);
    Glide.with(getContext()).load(R.drawable.aov_banner).into(imgAoV);
    Glide.with(getContext()).load(R.drawable.lol_banner).into(imgLol);
  }

  @Override
  public void init() {
    // The parent's init runs first so that the inherited view and context fields are ready before
    // tv_validity is looked up.
    super.init();

    PromoDateDao promoDateDao = PromoDateDao.createDaoInstance();
    // Assumes a stored GARENA record exists; a null result here would throw.
    // FeaturedPromoPageFactory only builds this content after checking that the record is present.
    CmsablePromoDateResult promoDate = promoDateDao.getPromoDate(FeaturedPromos.GARENA.getFeaturedPromo());

    // The start is shown without a year and the end with one, so the message reads as a range
    // ending in a year.
    String startDate = DateUtils.formatLocalDateToString(promoDate.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM. d");
    String endDate = DateUtils.formatLocalDateToString(promoDate.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM. d, yyyy");

    String validityDate = context.getString(R.string.promo_runs_from_x_to_x, startDate, endDate);
    TextView tvValidity = (TextView) view.findViewById(R.id.tv_validity);
    tvValidity.setText(validityDate);
  }
}
