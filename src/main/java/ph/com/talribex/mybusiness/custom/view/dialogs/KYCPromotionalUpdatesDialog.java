package ph.com.talribex.mybusiness.custom.view.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;

/**
 * Explains what the promotional-updates consent covers. It closes only through its button.
 */
public class KYCPromotionalUpdatesDialog extends DialogFragment {

    Button btnPositive;

    TextView dialogMessage;

    /**
     * The context argument is unused; no arguments bundle is set.
     */
    public static KYCPromotionalUpdatesDialog newInstance(Context context) {
        return new KYCPromotionalUpdatesDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_kyc_promotional_updates, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dialogMessage.setText(R.string.form_kyc_promotional_text);
    }

    void dismissDialog() {
        this.dismiss();
    }
}
