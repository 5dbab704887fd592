/*
 * Callbacks for filling modem or proceed instructions from two drawable resource ids and a vendor,
 * and for showing them.
 */
package ph.com.talribex.mybusiness.login.verify;

public interface ModemSelectListener {
    void populateModemInstructions(int modemImgResId, int stepsImgResId, String vendor);
    void populateProceedInstructions(int modemImgResId, int stepsImgResId, String vendor);
    void showModemInstructions();
}
