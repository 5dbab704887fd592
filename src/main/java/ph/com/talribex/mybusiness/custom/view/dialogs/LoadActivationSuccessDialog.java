/*
 * Shows a success dialog for an activated promo that cannot be cancelled. The promo arrives as a
 * JSON string in the arguments, is parsed with Gson in onCreateView, and fills a name line, a bold
 * allocation-and-price line and a validity line. The promo's opt-in keyword picks texts for two
 * labels or hides their ll_garena layout. One action opens the voucher list, and another restarts
 * the landing screen as a fresh task.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.dao.model.PromoData;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.premiumsubscriptions.VoucherListActivity;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class LoadActivationSuccessDialog extends DialogFragment {
    private PromoData mPromoData;
    private Gson mGson;

    /**
     * The promo is stored as a JSON string in the arguments Bundle, which the fragment keeps when
     * it is recreated. The string must parse into PromoData for onCreateView to fill the views.
     */
    public static LoadActivationSuccessDialog newInstance(String promoData) {
        LoadActivationSuccessDialog loadActivationSuccessDialog = new LoadActivationSuccessDialog();

        Bundle bundle = new Bundle();
        bundle.putString("PROMO_DATA", promoData);
        loadActivationSuccessDialog.setArguments(bundle);
        return loadActivationSuccessDialog;
    }

    public LoadActivationSuccessDialog() {
        mGson = new Gson();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_load_activation_success, container, false);

        if (getArguments() != null) {
            // Parsed on every onCreateView, so mPromoData always reflects the current arguments.
            mPromoData = mGson.fromJson(getArguments().getString("PROMO_DATA"), PromoData.class);
        }

        TextView tvPromoName = view.findViewById(R.id.tv_promo_name),
                tvPromoDesc = view.findViewById(R.id.tv_promo_desc),
                tvPromoValidity = view.findViewById(R.id.tv_promo_validity);

        tvPromoName.setText(mPromoData.getName());
        // For an allocation of 5 this builds "<b>5GB </b> data for " followed by the formatted
        // price. The HTML string is converted by getHtmlSpannedText before it is set on the view.
        String desc = "<b>" + mPromoData.getAlloc() + "GB </b> data for " + TextUtils.formatAsCurrency(mPromoData.getPrice(), "Php");
        tvPromoDesc.setText(TextUtils.getHtmlSpannedText(desc));
        // The add-on suffix is used only in the fallback validity text below and is never appended
        // to the day count.
        String addOnString = mPromoData.isAddon() ? ", add on to GoSURF 50" : "";
        // A validity of 30 shows "Valid for 30 days". A validity of 1 or less shows the string
        // resource, plus the add-on suffix when isAddon is true.
        String validity = mPromoData.getValidity() > 1 ? "Valid for " + mPromoData.getValidity() + " days" : getString(R.string.homesurf15_validity_success_spiel) + addOnString;
        tvPromoValidity.setText(validity);

        LinearLayout llGarena = view.findViewById(R.id.ll_garena);
        TextView tvLoLLabel = view.findViewById(R.id.tv_lol_label);
        TextView tvAoVLabel = view.findViewById(R.id.tv_aov_label);

        TextView tvClaimVouchers = view.findViewById(R.id.tv_claim_vouchers);
        tvClaimVouchers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, then the voucher list activity starts from the
                // fragment's context.
                dismiss();
                Intent intent = new Intent(getContext(), VoucherListActivity.class);
                startActivity(intent);
            }
        });

        // The keyword comparisons are exact and case-sensitive. Three keywords each get their own
        // pair of label strings, and any other keyword hides ll_garena entirely.
        if (mPromoData.getOptinKeyword().equals("HOMESURF15")) {
            tvAoVLabel.setText(getString(R.string.aov_hs15));
            tvLoLLabel.setText(getString(R.string.lol_hs15));
        } else if (mPromoData.getOptinKeyword().equals("HOMESURF349")) {
            tvAoVLabel.setText(getString(R.string.aov_hs349));
            tvLoLLabel.setText(getString(R.string.lol_hs349));
        } else if (mPromoData.getOptinKeyword().equals("HOMESURF599")) {
            tvAoVLabel.setText(getString(R.string.aov_hs599));
            tvLoLLabel.setText(getString(R.string.lol_hs599));
        } else {
            llGarena.setVisibility(View.GONE);
        }

        view.findViewById(R.id.btn_go_to_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Intent intent = new Intent(getContext(), LandingActivity.class);
                // CLEAR_TASK combined with NEW_TASK removes every activity in the current task and
                // makes LandingActivity its new root, so back does not return to the screens
                // underneath.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Applied on attach, before the dialog is shown, so back press and outside taps cannot
        // close it and the user leaves through one of the two actions.
        setCancelable(false);
    }
}
