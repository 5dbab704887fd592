/*
 * Callback that receives a modem id string when a modem is selected.
 */
package ph.com.talribex.mybusiness.login.verify.hack;

public interface NewModemSelectListener
{
	void selectModem(String modemid);
}
