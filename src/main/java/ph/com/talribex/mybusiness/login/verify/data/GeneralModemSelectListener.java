package ph.com.talribex.mybusiness.login.verify.data;

import java.io.Serializable;

/**
 * Callbacks for modem selection. Because modemName is Serializable, a String name fits.
 */
public interface GeneralModemSelectListener {
    void populateModemInstructions(int modemImg, int instructionImg, Serializable modemName);

    void showModemInstructions();

    void populateProceedInstructions(int modemImg, int instructionImg, Serializable modemName);
}
