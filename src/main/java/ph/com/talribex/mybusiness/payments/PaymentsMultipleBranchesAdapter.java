/*
 * Shows the accounts for a multiple-account payment as check-box rows and reports each tap on a
 * row's box to the listener passed in. Each bind fills a row from the result at its position. It
 * then decides from verification and the saved tack-on promo settings whether the row may be
 * chosen, and greys the row out if not. Ticked rows are kept as positions in a set so recycled
 * rows show the right state, and the row whose identifier matches the requestor is ticked through
 * a simulated click.
 */
package ph.com.talribex.mybusiness.payments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsBranchManagerListResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.http.util.MultipleAccountsPrefs;

public class PaymentsMultipleBranchesAdapter extends RecyclerView.Adapter<PaymentsMultipleBranchesAdapter.PaymentsMultipleBranchesHolder> {

    private static int row;
    private static int lastCheckedPos;

    private static RadioButton lastRadio;

    private Context context;
    private ArrayList<MultipleAccountsBranchManagerListResponse.Results> data;
    private PaymentsMultipleBranchesListener paymentsMultipleBranchesListener;
    private String requestorMSISDN = null;
    /**
     * Positions of ticked rows; because row views are recycled, each bind restores the box from
     * this set rather than from the view.
     */
    private final Set<Integer> checkedPositions = new HashSet<>();

    public PaymentsMultipleBranchesAdapter(Context context, ArrayList<MultipleAccountsBranchManagerListResponse.Results> data, String requestor, PaymentsMultipleBranchesListener paymentsMultipleBranchesListener) {
        this.context=context;
        this.data=data;
        this.paymentsMultipleBranchesListener = paymentsMultipleBranchesListener;
        this.requestorMSISDN = requestor;
    }

    public interface PaymentsMultipleBranchesListener {
        void selectedBranchManager(MultipleAccountsBranchManagerListResponse.Results data);
    }

    @Override
    public PaymentsMultipleBranchesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_multiple_item, parent, false);
        // Replaces the constructor's context with the parent's, which bind later uses for the
        // disabled-item string and the grey colour.
        context = parent.getContext();
        return new PaymentsMultipleBranchesHolder(view);
    }

    @Override
    public void onBindViewHolder(final PaymentsMultipleBranchesHolder holder, final int position) {

        holder.tvPaymentsBranchTitle.setText(data.get(position).getNickname());
        holder.tvPaymentsBranchSubtitle.setText("("+data.get(position).getCustomer_identifier()+")");

        Log.e(""+this.getClass().getSimpleName(), data.get(position).getNickname()+" "+data.get(position).isIs_verified());

        // disable switch
        boolean disabled = false;

        // Row 0 is treated as the main account and the rest as child accounts. Example: with promo
        // type "promo_tackon", row 0 is disabled only if the main account is not tack-on eligible,
        // and row 2 only if subsChecker rejects its data information; with any other promo type no
        // row is disabled here.
        if(position == 0){
            // main account: disabled for tack-on promos unless it is eligible
            if(MultipleAccountsPrefs.getTackOnEligibilityMain()){
                // enable
            } else {
                if(AccessTokenPrefs.getKeyPaymentPromoType().equalsIgnoreCase("promo_tackon")){
                    disabled = true;
                }
            }
        } else if(position >= 1) {
            // child accounts: disabled for tack-on promos unless the subscription qualifies

            Log.e(getClass().getSimpleName(), "conditionmet0");

            // check if promo exists
            if(AccessTokenPrefs.getKeyPaymentPromoType().equalsIgnoreCase("promo_tackon")){
                if(MultipleAccountsPrefs.subsChecker(data.get(position).getData_information())) {
                    // has promo
                } else {
                    disabled = true;
                }
            }
        }


        // setChecked does not fire a click listener, so restoring the saved state here does not
        // report a selection.
        holder.cbBranchManager.setChecked(checkedPositions.contains(position));
        // A row is selectable only when verified and not disabled; the default colours captured by
        // the holder are put back because a recycled row may still carry the grey from an earlier
        // bind.
        if (data.get(position).isIs_verified() && !disabled) {
            holder.tvPaymentsBranchSubtitle.setText("("+data.get(position).getCustomer_identifier()+")");
            holder.cbBranchManager.setEnabled(true);
            holder.tvPaymentsBranchTitle.setTextColor(holder.defaultTitleColors);
            holder.tvPaymentsBranchSubtitle.setTextColor(holder.defaultSubtitleColors);
        } else {
            // not verified or not eligible

            if(position!=0) {
                // An unverified child row that is not disabled asks for activation, while an
                // unverified row 0 keeps the identifier subtitle set above.
                if(!disabled){
                    holder.tvPaymentsBranchSubtitle.setText("Please contact your branch manager ("+data.get(position).getCustomer_identifier()+") to activate the modem.");
                }
            }

            // A disabled row, verified or not, shows the tack-on notice in place of its subtitle.
            if(disabled) {
                holder.tvPaymentsBranchSubtitle.setText(""+context.getString(R.string.prepaid_tackons_header_disabled_item));
                Log.e(""+this.getClass().getSimpleName(), "conditionmet1");
            }

            holder.cbBranchManager.setEnabled(false);
            holder.tvPaymentsBranchTitle.setTextColor(context.getResources().getColor(R.color.bb_light_grey));
            holder.tvPaymentsBranchSubtitle.setTextColor(context.getResources().getColor(R.color.bb_light_grey));
        }


        holder.cbBranchManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box has already toggled when onClick runs, so isChecked gives the new state;
                // the listener is told on both tick and untick, with the same result object.
                if (holder.cbBranchManager.isChecked()) checkedPositions.add(position);
                else checkedPositions.remove(position);
                paymentsMultipleBranchesListener.selectedBranchManager(data.get(position));
            }
        });

        // preselect the requestor's own account
        if (data.get(position).getCustomer_identifier().equalsIgnoreCase(requestorMSISDN)) {

            if (data.get(position).isIs_verified()) {
                // performClick toggles the box and runs the listener set just above, so that
                // listener must be attached first. The identifier match ignores case, and the row
                // must also be verified.
                holder.cbBranchManager.performClick();
            }

        }

        Log.e("PAYMENTSMBA "+position, MultipleAccountsPrefs.getTackOnEligibilityMain()+" "+MultipleAccountsPrefs.getTackOnEligibility());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class PaymentsMultipleBranchesHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_branch_manager)
        CheckBox cbBranchManager;
        @BindView(R.id.tv_payments_branch_title)
        TextView tvPaymentsBranchTitle;
        @BindView(R.id.tv_payments_branch_subtitle)
        TextView tvPaymentsBranchSubtitle;
        /**
         * Text colours read once when the row view is built, before any bind greys it, so that
         * later binds can restore them.
         */
        ColorStateList defaultTitleColors;
        ColorStateList defaultSubtitleColors;
        public PaymentsMultipleBranchesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultTitleColors = tvPaymentsBranchTitle.getTextColors();
            defaultSubtitleColors = tvPaymentsBranchSubtitle.getTextColors();
        }
    }
}
