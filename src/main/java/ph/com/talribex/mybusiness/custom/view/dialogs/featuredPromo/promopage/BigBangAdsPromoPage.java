/*
 * Shows the dialog_bigbang_ads layout as a full-screen, translucent dialog with no title bar that
 * back presses and outside taps cannot cancel.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.promopage;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import ph.com.talribex.mybusiness.R;

public class BigBangAdsPromoPage extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bigbang_ads, container, false);

        // Remove the default title bar
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // No close control is wired in this class, so the dialog must be dismissed from outside.
        setCancelable(false);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment reads it when it builds the dialog,
        // and that happens before onCreateView.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
