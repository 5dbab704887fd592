/*
 * Binds CampaignUpdateEmailMobileActivity's views by id: the labels, the two field containers and
 * inputs, and four clickable views. These are mobile clear, email clear, submit and back, and each
 * gets a debounced listener that calls the matching onClick method. The first three are also
 * stored on the activity so it can toggle their visibility and enabled state. unbind nulls the
 * activity fields, detaches each listener and can run only once.
 */
package ph.com.talribex.mybusiness.campaign.graduation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.PrimaryButton;

public class CampaignUpdateEmailMobileActivity_ViewBinding implements Unbinder {
    private CampaignUpdateEmailMobileActivity target;

    private View view2131296689;
    private View view2131296690;
    private View view2131296949;
    private View view2131296685;

    public CampaignUpdateEmailMobileActivity_ViewBinding(
            CampaignUpdateEmailMobileActivity target) {
        // Looks up from the window's decor view, so each id may sit anywhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public CampaignUpdateEmailMobileActivity_ViewBinding(
            final CampaignUpdateEmailMobileActivity target, View source) {
        this.target = target;

        View view;
        // The typed lookup also checks the view's class, failing at bind time if the layout holds
        // a different type under this id.
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_supply_missing_details_field_label, "field 'tvLabel'", TextView.class);
        target.tvSpiel = Utils.findRequiredViewAsType(source, R.id.tv_supply_missing_details_spiel, "field 'tvSpiel'", TextView.class);
        target.rlEmailFieldContainer = Utils.findRequiredViewAsType(source, R.id.rl_supply_missing_details_email_container, "field 'rlEmailFieldContainer'", RelativeLayout.class);
        target.rlMobileFieldContainer = Utils.findRequiredViewAsType(source, R.id.rl_supply_missing_details_mobile_container, "field 'rlMobileFieldContainer'", RelativeLayout.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_supply_missing_details_email, "field 'etEmail'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_supply_missing_details_mobile, "field 'etMobile'", EditText.class);
        view = Utils.findRequiredView(source, R.id.imgbtn_supply_missing_details_mobile_clear, "field 'imgMobileClear' and method 'onClickClearMobile'");
        // castView reuses the view found just above as the typed field, so one view serves as both
        // field and click target.
        target.imgMobileClear = Utils.castView(view, R.id.imgbtn_supply_missing_details_mobile_clear, "field 'imgMobileClear'", ImageView.class);
        // Stored apart from the typed field so unbind can still remove the listener after the
        // field is nulled.
        view2131296690 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClearMobile();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgbtn_supply_missing_details_email_clear, "field 'imgEmailClear' and method 'onClickClearEmail'");
        target.imgEmailClear = Utils.castView(view, R.id.imgbtn_supply_missing_details_email_clear, "field 'imgEmailClear'", ImageView.class);
        view2131296689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClearEmail();
            }
        });
        view = Utils.findRequiredView(source, R.id.pbtn_submit, "field 'pbtnSubmit' and method 'onClickSubmit'");
        target.pbtnSubmit = Utils.castView(view, R.id.pbtn_submit, "field 'pbtnSubmit'", PrimaryButton.class);
        view2131296949 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSubmit();
            }
        });
        // Back has only a click handler and no field on the activity.
        view = Utils.findRequiredView(source, R.id.imgbtn_back, "method 'onClickBack'");
        view2131296685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @Override
    public void unbind() {
        CampaignUpdateEmailMobileActivity target = this.target;
        // Blocks a second unbind, which would otherwise reach view references that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's views be released once the binding ends.
        target.tvLabel = null;
        target.tvSpiel = null;
        target.rlEmailFieldContainer = null;
        target.rlMobileFieldContainer = null;
        target.etEmail = null;
        target.etMobile = null;
        target.imgMobileClear = null;
        target.imgEmailClear = null;
        target.pbtnSubmit = null;

        // Clearing each listener removes its anonymous class's reference to the activity.
        view2131296690.setOnClickListener(null);
        view2131296690 = null;
        view2131296689.setOnClickListener(null);
        view2131296689 = null;
        view2131296949.setOnClickListener(null);
        view2131296949 = null;
        view2131296685.setOnClickListener(null);
        view2131296685 = null;
    }
}
