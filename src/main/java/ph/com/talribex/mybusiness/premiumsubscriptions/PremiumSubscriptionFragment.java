/*
 * A page that describes one premium subscription step. A caller configures it through setters,
 * usually through Builder, before it is shown. onCreateView then binds the views, and for each
 * value that is present it fills the matching view and makes it visible. The optional listener
 * drives the activate button: without one, the button is neither made visible nor given a click
 * handler.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.utils.BrowserIntent;
import ph.com.talribex.mybusiness.utils.ClickableUrl;
import ph.com.talribex.mybusiness.utils.TextUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class PremiumSubscriptionFragment extends Fragment {

    TextView tvTitle;
    ImageView ivIcon;
    TextView tvStepTitle;
    TextView tvStepDescription;
    TextView tvValidityDetails;
    Button btnActivateNow;
    TextView tvNote;

    /**
     * These values live only in plain fields, not in the fragment arguments, and onCreateView
     * reads them once.
     */
    private String title;
    private int iconId;
    private String stepTitle;
    private StepDescription stepDescription;
    private String validityDetails;
    private OnActivatePremiumSubscriptionListener onActivatePremiumSubscriptionListener;
    private String noteText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_premium_subscription, container, false);
        ButterKnife.bind(this, view);

        if (!ValidationUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }

        // Zero, the default when no icon was set, and negative ids both skip the icon.
        if (iconId > 0) {
            Glide.with(getActivity())
                    .load(iconId)
                    .into(ivIcon);
            ivIcon.setVisibility(View.VISIBLE);
        }

        if (!ValidationUtils.isEmpty(stepTitle)) {
            tvStepTitle.setText(stepTitle);
            tvStepTitle.setVisibility(View.VISIBLE);
        }

        // A null StepDescription, or one with empty text, leaves the description view untouched.
        if (stepDescription != null && !ValidationUtils.isEmpty(stepDescription.text)) {
            // The link is applied only when keyword and url are both non-empty; if either is
            // missing the text is shown plain. TextUtils receives the text, the keyword to mark, a
            // ClickableUrl that opens url through BrowserIntent, the target view and the
            // button_cta_enabled color.
            if (!ValidationUtils.isEmpty(stepDescription.keyword) && !ValidationUtils.isEmpty(stepDescription.url)) {
                TextUtils
                        .applyLinkOnTextAndMakeItBold(
                                stepDescription.text,
                                stepDescription.keyword,
                                new ClickableUrl(getActivity(),
                                        new BrowserIntent(stepDescription.url),
                                        false,
                                        true),
                                tvStepDescription,
                                ContextCompat.getColor(getActivity(), R.color.button_cta_enabled));
            } else {
                tvStepDescription.setText(stepDescription.text);
            }
            tvStepDescription.setVisibility(View.VISIBLE);
        }

        if (!ValidationUtils.isEmpty(validityDetails)) {
            // Validity details are parsed with Html.fromHtml, so markup in the string is rendered
            // instead of shown literally.
            tvValidityDetails.setText(Html.fromHtml(validityDetails));
            tvValidityDetails.setVisibility(View.VISIBLE);
        }

        if (onActivatePremiumSubscriptionListener != null) {
            // The listener field is read when the click happens, so the listener set last is the
            // one called; the null check above only decides whether the button is set up.
            btnActivateNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onActivatePremiumSubscriptionListener.onActivatePremiumSubscription();
                }
            });
            btnActivateNow.setVisibility(View.VISIBLE);
        }

        if (!ValidationUtils.isEmpty(noteText)) {
            tvNote.setText(noteText);
            tvNote.setVisibility(View.VISIBLE);
        }

        return view;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIconWithResourceId(int iconId) {
        this.iconId = iconId;
    }

    public void setStepTitle(String stepTitle) {
        this.stepTitle = stepTitle;
    }

    public void setStepDescription(StepDescription stepDescription) { this.stepDescription = stepDescription; }

    public void setValidityDetails(String validityDetails) {
        this.validityDetails = validityDetails;
    }

    public void setOnActivatePremiumSubscriptionListener(OnActivatePremiumSubscriptionListener onActivatePremiumSubscriptionListener) {
        this.onActivatePremiumSubscriptionListener = onActivatePremiumSubscriptionListener;
    }

    public void setNoteText(String noteText) {
        this.noteText = noteText;
    }

    /**
     * Plain holder for the description text with an optional keyword and url, and no logic of its
     * own; its fields can be reached from the same package.
     */
    static class StepDescription {
        protected String keyword;
        protected String text;
        protected String url;
    }

    /**
     * Collects the same values as the fragment's setters and applies them to a new fragment in
     * build; every setter returns the same builder for chaining.
     */
    public static class Builder {
        private String stepTitleDescription;
        private int iconId;
        private String stepTitle;
        private StepDescription stepDescription;
        private String validityDetails;
        private OnActivatePremiumSubscriptionListener onActivatePremiumSubscriptionListener;
        private String noteText;

        /**
         * This value becomes the fragment's title, shown in tv_title.
         */
        public Builder setStepTitleDescription(String stepTitleDescription) {
            this.stepTitleDescription = stepTitleDescription;
            return this;
        }

        public Builder setIconWithResourceId(int iconId) {
            this.iconId = iconId;
            return this;
        }

        public Builder setStepTitle(String stepTitle) {
            this.stepTitle = stepTitle;
            return this;
        }

        public Builder setStepDescription(StepDescription stepDescription) {
            this.stepDescription = stepDescription;
            return this;
        }

        public Builder setValidityDetails(String validityDetails) {
            this.validityDetails = validityDetails;
            return this;
        }

        public Builder setOnActivatePremiumSubscriptionListener(OnActivatePremiumSubscriptionListener onActivatePremiumSubscriptionListener) {
            this.onActivatePremiumSubscriptionListener = onActivatePremiumSubscriptionListener;
            return this;
        }

        public Builder setNoteText(String noteText) {
            this.noteText = noteText;
            return this;
        }

        /**
         * Each build creates a new fragment, so one builder can produce several pages with the
         * same settings. Unset values are passed as null or 0, and the fragment treats those as
         * absent.
         */
        public PremiumSubscriptionFragment build() {
            PremiumSubscriptionFragment fragment = new PremiumSubscriptionFragment();
            fragment.setTitle(stepTitleDescription);
            fragment.setIconWithResourceId(iconId);
            fragment.setStepTitle(stepTitle);
            fragment.setStepDescription(stepDescription);
            fragment.setValidityDetails(validityDetails);
            fragment.setOnActivatePremiumSubscriptionListener(onActivatePremiumSubscriptionListener);
            fragment.setNoteText(noteText);

            return fragment;
        }
    }

    /**
     * Callback run when the activate button is tapped.
     */
    interface OnActivatePremiumSubscriptionListener {
        void onActivatePremiumSubscription();
    }
}
