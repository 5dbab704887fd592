package ph.com.talribex.mybusiness.login.verify.data;

import android.content.Context;

import ph.com.talribex.mybusiness.login.verify.hack.adapter.InstructionsAdapter;

/**
 * The three instruction pages of InstructionsAdapter with the pictures of a ModemsModel: its
 * front, its back and the Android Wi-Fi settings.
 */
public class GeneralModemInstructionsAdapter extends InstructionsAdapter {

    public GeneralModemInstructionsAdapter(ModemsModel modem, Context context) {
        super(context, new int[]{modem.getFront_image_id(), modem.getBack_image_id(), modem.getAndroid_settings_id()});
    }
}
