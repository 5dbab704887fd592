package ph.com.talribex.mybusiness.helper;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;

public class ProgressDialogHelper {

    private RippleProgressDialog mProgressDialog;
    private final AppCompatActivity mContext;

    /**
     * Constructs a new {@code ProgressDialogHelper} with the specified
     * {@code Context}.
     *
     * @param context The Context, which must be an {@code AppCompatActivity}
     */
    public ProgressDialogHelper(Context context) {
        // The cast is done eagerly so a wrong Context type fails when the helper is built, not
        // later on show().
        try {
            mContext = (AppCompatActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("context must be AppCompatActivity!!!");
        }
    }

    /**
     * Call this from the {@code Activity} or {@code Fragment}'s {@code onDestroy}.
     * Hides and releases the dialog when the activity is finishing.
     */
    public void onDestroy() {
        // The dialog is only released when the activity is really finishing. A plain destroy keeps
        // the reference.
        if (mContext.isFinishing()) {
            hide();
            mProgressDialog = null;
        }
    }

    public void hide() {
        if (getProgressDialog().isShowing()) {
            // Allows dismissing after the activity state has been saved, where a normal dismiss
            // would throw.
            getProgressDialog().dismissAllowingStateLoss();
        }
    }

    public void show() {
        // Guards against adding the same dialog fragment twice to the fragment manager.
        if (!getProgressDialog().isShowing()) {
            getProgressDialog().show(mContext.getSupportFragmentManager());
        }
    }

    public boolean isVisible() {
        return getProgressDialog().isShowing();
    }

    /**
     * Created lazily, so hide(), show() and isVisible() also create a new dialog after onDestroy
     * has cleared it.
     */
    private RippleProgressDialog getProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new RippleProgressDialog();
        }
        return mProgressDialog;
    }
}
