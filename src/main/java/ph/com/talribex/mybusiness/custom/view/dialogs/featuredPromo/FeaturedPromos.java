/*
 * Fixed list of featured promos, each mapping to the string key used for page and date lookups.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo;

public enum  FeaturedPromos {

  Elyxion("ELYXION"),
  BigBang("BIG_BANG"),
  DLIFE_VIU("DLIFE_VIU"),
  GARENA("GARENA"),
  XMAS("XMAS");

  private final String promoName;

  FeaturedPromos(final String s) {
    promoName = s;
  }

  public String getFeaturedPromo(){
    return promoName;
  }
}
