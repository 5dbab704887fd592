/*
 * String constants naming the reward types that the reward screens branch on.
 */
package ph.com.talribex.mybusiness.galaxy;

public class RewardType {
    public static final String UNLI_DATA = "UNLI_DATA";
    public static final String SPEED_BOOST = "SPEED_BOOST";
}
