/*
 * Shows a dimmed message dialog that cannot be cancelled, with HTML-formatted text and an OK
 * button. Tapping OK notifies an OnDismissDialogListener and then dismisses. ButterKnife binds
 * tvMessage and btnOK in onCreateView, and the returned Unbinder is released in onDestroyView. The
 * listener starts as a no-op, so OK works when the factory's caller supplies nothing else.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.utils.HtmlCompat;

public class NotReadyToUpgradeDialog extends DialogFragment {

    TextView tvMessage;

    FrameLayout btnOK;

    /**
     * This no-op default lets onBtnOkClickListener call the listener with no null check when none
     * has been set.
     */
    private OnDismissDialogListener onDismissDialogListener = new OnDismissDialogListener() {
        @Override
        public void onDismissDialog() {

        }
    };

    private Unbinder unbinder;

    public NotReadyToUpgradeDialog() {
    }

    public static NotReadyToUpgradeDialog newInstance(OnDismissDialogListener onDismissDialogListener) {

        NotReadyToUpgradeDialog notReadyToUpgradeDialog = new NotReadyToUpgradeDialog();
        notReadyToUpgradeDialog.setOnDismissDialogListener(onDismissDialogListener);
        return notReadyToUpgradeDialog;
    }

    public void setOnDismissDialogListener(OnDismissDialogListener onDismissDialogListener) {
        this.onDismissDialogListener = onDismissDialogListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_not_ready_to_upgrade, container, false);
        // The Unbinder is kept so onDestroyView can release exactly these bindings.
        unbinder = ButterKnife.bind(this, view);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Half-strength dim on the 0 to 1 scale. The FLAG_DIM_BEHIND added below is what makes the
        // window manager apply it.
        params.dimAmount = .5f;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCancelable(false);

        // tvMessage holds a view here only because the bind call above has already run.
        tvMessage.setText(HtmlCompat.fromHtml(getString(R.string.if_you_wish_to_upgrade_your_plan_later_just_access_the_account_services_page_from_the_drawer_menu)));

        return view;
    }

    /**
     * Called through the binding when OK is tapped. The listener is notified before the dialog
     * closes.
     */
    public void onBtnOkClickListener() {
        onDismissDialogListener.onDismissDialog();
        this.dismiss();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references and the OK listener once the views are destroyed. Calling
        // unbind a second time would throw.
        this.unbinder.unbind();
    }

    public interface OnDismissDialogListener {
        void onDismissDialog();
    }
}
