/*
 * Short lowercase tags that name, by their constants, the screen from which an
 * exhausted-verification flow was entered; callers compare them as strings.
 */
package ph.com.talribex.mybusiness.constants;

public class ExhaustRedirect {

    public static final String FROM_NOMINATE = "from_nominate";
    public static final String FROM_CHOOSE_ACCNT = "choose_acnnt";
    public static final String FROM_ACCNTS_LIST = "accnts_list";
    public static final String FROM_LANDING = "landing";
    public static final String FROM_VERIF_ACCNTS_LIST = "verif_accnts_list";

    private ExhaustRedirect() {
    }
}
