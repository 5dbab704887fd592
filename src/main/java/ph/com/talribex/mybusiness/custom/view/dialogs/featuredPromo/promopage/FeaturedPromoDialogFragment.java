/*
 * Shows a full-screen dialog that cannot be cancelled, with one content view above a column of
 * buttons. Builder collects the content and the buttons and passes them in through setContent and
 * addBottomBtns before the fragment is shown. onCreateView then binds the two containers, adds the
 * content to fill its container, and adds each button with a bottom margin. Every button reports
 * to the dismiss listener, and each resume reports to the resume listener, so both listeners must
 * be set before the dialog is shown and tapped.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.promopage;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.SimpleButton;
import ph.com.talribex.mybusiness.utils.DimenUtils;

public class FeaturedPromoDialogFragment extends DialogFragment implements FeaturedPromoTakeOverPage{

    // Bound by FeaturedPromoDialogFragment_ViewBinding
    LinearLayout contentContainer;

    /**
     * Receives the buttons in the order they were added to the Builder.
     */
    LinearLayout bottomBtnsContainer;

    private OnDismissFeaturedPromoPageListener onDismissPromoPageListener;

    /**
     * When this is null the content container stays empty, and getContent throws.
     */
    private TakeOverPageContent takeOverPageContent;
    private SimpleButton[] bottomBtns;
    private OnResumeFeaturedPromoPageListener onResumeFeaturedPromoPageListener;

    public void setOnResumeFeaturedPromoPageListener(OnResumeFeaturedPromoPageListener onResumeFeaturedPromoPageListener) {
        this.onResumeFeaturedPromoPageListener = onResumeFeaturedPromoPageListener;
    }

    public interface OnDismissFeaturedPromoPageListener {
        void onDismissFeaturedPromoPage();
    }

    public interface OnResumeFeaturedPromoPageListener {
        void onResumeFeaturedPromoPage();
    }

    public static class Builder {

        private TakeOverPageContent content;
        private List<SimpleButton> buttons;

        public Builder() {
            buttons = new ArrayList<>();
        }

        public Builder setContent(TakeOverPageContent content) {
            this.content = content;

            return this;
        }

        public Builder addButton(SimpleButton button) {
            buttons.add(button);

            return this;
        }

        /**
         * Content stays null if setContent was never called, and onCreateView accepts that.
         */
        public FeaturedPromoDialogFragment build() {
            FeaturedPromoDialogFragment dialogFragment = new FeaturedPromoDialogFragment();
            dialogFragment.setContent(content);

            int size = buttons.size();
            SimpleButton[] array = buttons.toArray(new SimpleButton[size]);
            dialogFragment.addBottomBtns(array);

            return dialogFragment;
        }
    }

    public FeaturedPromoDialogFragment() {
        super();
        // Starts empty so the button loop in onCreateView runs zero times when no buttons were
        // given.
        bottomBtns = new SimpleButton[0];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here because DialogFragment reads it when it builds the dialog, and
        // that happens after onCreate and before onCreateView.
        setStyle(STYLE_NORMAL, android.R.style.Theme_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_featured_promo, container, false);

        // Remove the default title bar
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Back presses and outside taps do not close the dialog, and no code here closes it
        // either, so closing is left to the dismiss listener.
        setCancelable(false);

        // This must run before the containers are used, because it fills them through the
        // generated binding.
        ButterKnife.bind(this, view);

        if (takeOverPageContent != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            takeOverPageContent.setLayoutParams(layoutParams);

            // Add content into layout
            contentContainer.addView(takeOverPageContent);
        }

        // Add bottom buttons
        for (SimpleButton simpleButton : bottomBtns) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The bottom margin separates the stacked buttons. Its size comes from
            // DimenUtils.dpFromPx called with 8 and the activity.
            layoutParams.setMargins(0, 0, 0, DimenUtils.dpFromPx(8, getActivity()));
            simpleButton.setLayoutParams(layoutParams);
            bottomBtnsContainer.addView(simpleButton);

            // All buttons share one action: whichever button is tapped, the dismiss listener is
            // called.
            simpleButton.setOnSimpleButtonClickListener(new SimpleButton.OnSimpleButtonClickListener() {
                @Override
                public void onSimpleButtonClick(View view) {
                    onDismissPromoPageListener.onDismissFeaturedPromoPage();
                }
            });
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        onResumeFeaturedPromoPageListener.onResumeFeaturedPromoPage();

    }

    public void setOnDismissPromoPageListener(OnDismissFeaturedPromoPageListener onDismissPromoPageListener) {
        this.onDismissPromoPageListener = onDismissPromoPageListener;
    }

    @Override
    public void setContent(TakeOverPageContent takeOverPageContent) {
        this.takeOverPageContent = takeOverPageContent;
    }

    @Override
    public void addBottomBtns(SimpleButton[] bottomBtns) {
        // Replaces the whole array instead of appending to it. The new buttons appear the next
        // time the view is created.
        this.bottomBtns = bottomBtns;
    }

    @Override
    public SimpleButton[] getBottomBtns() {
        return bottomBtns;
    }

    /**
     * Throws IllegalArgumentException when no content has been set, unlike getBottomBtns, which
     * returns an empty array by default.
     */
    @Override
    public TakeOverPageContent getContent() {
        if (takeOverPageContent == null) {
            throw new IllegalArgumentException();
        }

        return takeOverPageContent;
    }
}
