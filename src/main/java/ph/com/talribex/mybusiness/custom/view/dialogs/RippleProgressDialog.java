/*
 * A non-cancelable loading dialog that shows a message beside an animated GIF and can show a
 * cancel button. The isShowing flag makes repeated show calls do nothing until dismiss,
 * onDestroyView or onHiddenChanged resets it. setMessage may be called before or after the view
 * exists: it stores the text in mMessage, and init applies it once the view is created.
 * setCancelListener uses cancelBtn, which is only assigned in init, so it must be called after the
 * view has been created.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ph.com.talribex.mybusiness.R;

public class RippleProgressDialog extends DialogFragment implements View.OnClickListener {
    private final String TAG_PROGRESS = "progress_tag";
    private Context context;
    private LinearLayout llBackground;
    private TextView textView;
    private String mMessage = null;
    /**
     * Set by show and cleared by dismiss and onDestroyView, so a second show while the dialog is
     * up is ignored.
     */
    private boolean isShowing = false;
    private CancelListener mCancelListener;
    private Button cancelBtn;
    private ImageView imgLoader;

    public RippleProgressDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.progress_dialog_layout, container);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        // Retaining the instance keeps mMessage and the listener across configuration changes, and
        // onDestroyView relies on this flag.
        setRetainInstance(true);
        setCancelable(false);
        // Falls back to the loading string only when setMessage was not called before the view was
        // built.
        if (mMessage == null) mMessage = getString(R.string.loading);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        llBackground = (LinearLayout) getView().findViewById(R.id.ll_dialog_background);
        textView = ((TextView) getView().findViewById(R.id.message));
        textView.setText(mMessage);
        imgLoader = (ImageView) getView().findViewById(R.id.img_loader);
        cancelBtn = (Button)getView().findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(this);

        Glide.with(getActivity()).asGif().load(R.drawable.loader).into(imgLoader);

        // Makes the window transparent so only the layout's own background, such as llBackground,
        // is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
        // Before init runs, textView is null, so the text is only stored and init applies it
        // later.
        if (textView != null)
        textView.setText(mMessage);
    }

    public void show(FragmentManager manager) {
        show(manager, TAG_PROGRESS);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Guards against adding the same fragment twice, for example when two callers start
        // loading at once.
        if (isShowing) return;
        super.show(manager, tag);
        manager.beginTransaction().commitAllowingStateLoss();
        isShowing = true;
    }

    @Override
    public void dismiss() {
        isShowing = false;
        super.dismiss();
    }

    @Override
    public void onDestroyView() {
        // For a retained dialog, clearing the dismiss message stops the dialog being torn down on
        // a configuration change from counting as a dismissal of the fragment.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        isShowing = false;
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The flag takes the hidden argument as it is.
        isShowing = hidden;
        super.onHiddenChanged(hidden);
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setIsShowing(boolean isShowing) {
        this.isShowing = isShowing;
    }

    public void setCancelListener(CancelListener mListeners) {
        // Reveals the cancel button, which is hidden otherwise, and reads cancelBtn, so it needs
        // init to have run.
        this.cancelBtn.setVisibility(View.VISIBLE);
        this.mCancelListener = mListeners;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a tap does nothing, and the dialog stays open because it is not
        // cancelable.
        if (mCancelListener != null) mCancelListener.onCancel();
    }

    public interface CancelListener {
        void onCancel();
    }
}
