/*
 * Web addresses the app opens for policy, help and FAQ pages, promotions, partner app activation,
 * bill payment and web loading, kept as absolute URL string constants. Some use http and some
 * https, and a few carry fixed query parameters that form part of the address.
 */
package ph.com.talribex.mybusiness.constants;

public class Redirects {

    public static final String FUP = "http://www.telco.example/help/broadband/fair-use-policy";
    public static final String MY_ACCOUNT = "https://accounts.telco.example/login";
    public static final String PRIVACY = "http://www.telco.example/privacy-policy";
    public static final String TERMS_AND_CONDITIONS = "http://www.telco.example/terms-and-conditions";
    /**
     * The query string is part of the constant and is sent unchanged, so editing it changes the
     * address that opens.
     */
    public static final String FAQ = "http://www.telco.example/help/home-prepaid-wifi?jsid=1525436052901";
    public static final String FAQ_DLIFE_VIU = "http://www.telco.example/help/gah-prepaid-wifi-free-disneylife-viu?jsid=1537953710547";
    public static final String ELYXIUM_PROMO_MECHANICS = "http://broadband.telco.example/exo.html";
    /**
     * A shortened link, so its final destination is set by the shortening service and cannot be
     * read from this string.
     */
    public static final String VIU_ACTIVATION = "https://goo.gl/yAAqYm";
    /**
     * This store listing and the one below pass the app's package id plus an hl parameter that
     * asks for the English page.
     */
    public static final String VIU_APP = "https://play.google.com/store/apps/details?id=com.viu.phone&hl=en";
    public static final String DLIFE_ACTIVATION = "http://disneylife.telco.example";
    public static final String DLIFE_APP = "https://play.google.com/store/apps/details?id=com.disney.disneylife_goo&hl=en";
    public static final String BIGBANG_ADS = "http://www.telco.example/help/homesurf";
    public static final String GRAD_LEARNMORE = "https://www.telco.example/broadband/summer-getaway.html";
    public static final String LEARN_MORE = "http://www.telco.example/help/broadband";
    public static final String PAY_NOW = "https://www.telco.example/paybill";
    public static final String WEBSITE_TERMS_AND_CONDITIONS = "https://www.telco.example/website-terms-conditions.html";
    public static final String NEW_SKU_LEARNMORE = "https://www.telco.example/broadband/prepaid-wifi.html";
    public static final String NEW_SKU_LEARNLOAD = "https://www.telco.example/business/sme/internet/prepaid.html";
    /**
     * Root of the help centre; the next constant points to one section inside it.
     */
    public static final String HELP_SUPPORT = "https://support.telco.example/hc/en-us";
    public static final String HELP_SUPPORT_R1 = "https://support.telco.example/hc/en-us/sections/360004397713-myBusiness-Prepaid-Internet-Kit";
    public static final String GARENA = "https://www.telco.example/help/broadband/prepaid-wifi/homesurf.html";
    public static final String GET_HOMESURF15_FAQ = "http://www.telco.example/help/home-gowatch-and-play";
    public static final String XMAS_LINK = "https://bb.telco.example/update-info";
    public static final String GET_MORE_DATA_VIA_WEB_LOADING = "https://webloading.telcolabs.example/";

    /**
     * The private constructor blocks instantiation, so the constants are used statically.
     */
    private Redirects() {
    }


}
