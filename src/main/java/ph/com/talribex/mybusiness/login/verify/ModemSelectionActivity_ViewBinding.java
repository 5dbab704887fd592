/*
 * Connects the fields and click handlers of ModemSelectionActivity to its layout. The constructor
 * looks up each id under a root view and stores sixteen views into the activity's fields. It also
 * attaches debouncing click listeners that forward to five activity methods, and keeps those five
 * clickable views in its own fields. unbind reverses this once: it nulls the activity's view
 * fields, clears the listeners and drops its own references.
 */
package ph.com.talribex.mybusiness.login.verify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class ModemSelectionActivity_ViewBinding implements Unbinder {
    private ModemSelectionActivity target;

    private View view2131296356;
    private View view2131296386;
    private View view2131296685;
    private View view2131296357;
    private View view2131296367;

    @UiThread
    public ModemSelectionActivity_ViewBinding(ModemSelectionActivity target) {
        // Uses the window's decor view as the root so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModemSelectionActivity_ViewBinding(final ModemSelectionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also checks the view's class, so a layout element of another type
        // fails here rather than later.
        target.imgModem = Utils.findRequiredViewAsType(source, R.id.img_modem_instructions_modem, "field 'imgModem'", ImageView.class);
        target.imgStep = Utils.findRequiredViewAsType(source, R.id.img_modem_instructions_step, "field 'imgStep'", ImageView.class);
        target.imgStepTall = Utils.findRequiredViewAsType(source, R.id.img_modem_instructions_step_tall, "field 'imgStepTall'", ImageView.class);
        target.txtStep2 = Utils.findRequiredViewAsType(source, R.id.txt_modem_step_2, "field 'txtStep2'", TextView.class);
        target.txtStep3 = Utils.findRequiredViewAsType(source, R.id.txt_modem_step_3, "field 'txtStep3'", TextView.class);
        target.modemLinkout = Utils.findRequiredViewAsType(source, R.id.txt_modem_linkout, "field 'modemLinkout'", TextView.class);
        target.llModemInstructionsContainer = Utils.findRequiredViewAsType(source, R.id.ll_modem_instructions_container, "field 'llModemInstructionsContainer'", LinearLayout.class);
        target.llModemSelectionContainer = Utils.findRequiredViewAsType(source, R.id.ll_modem_selection_container, "field 'llModemSelectionContainer'", LinearLayout.class);
        target.rvModems = Utils.findRequiredViewAsType(source, R.id.rv_modems, "field 'rvModems'", RecyclerView.class);
        // These two containers are only toggled for visibility, so they are kept as plain View
        // without a cast.
        target.howToConnectContainer = Utils.findRequiredView(source, R.id.container_how_to_connect, "field 'howToConnectContainer'");
        target.proceedContainer = Utils.findRequiredView(source, R.id.container_proceed, "field 'proceedContainer'");
        target.ivProceed = Utils.findRequiredViewAsType(source, R.id.img_modem_instructions_proceed, "field 'ivProceed'", ImageView.class);
        target.ivProceedTall = Utils.findRequiredViewAsType(source, R.id.img_modem_instructions_proceed_tall, "field 'ivProceedTall'", ImageView.class);
        // One lookup serves both the field and the click handler: the view is cast for the field
        // and also kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_modem_instructions_change, "field 'btnChangeModem' and method 'onClickChangeSelection'");
        target.btnChangeModem = Utils.castView(view, R.id.btn_modem_instructions_change, "field 'btnChangeModem'", TextView.class);
        view2131296356 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has
        // settled, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickChangeSelection();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // This button is both a field, enabled by onSelectedModemHelp, and the trigger for
        // clickInstructions.
        view = Utils.findRequiredView(source, R.id.btn_viewinstructions, "field 'btn_viewinstructions' and method 'clickInstructions'");
        target.btn_viewinstructions = Utils.castView(view, R.id.btn_viewinstructions, "field 'btn_viewinstructions'", Button.class);
        view2131296386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickInstructions();
            }
        });
        // The back, open-dashboard and proceed buttons have handlers but no activity field, so
        // only the listener and the stored view are set.
        view = Utils.findRequiredView(source, R.id.imgbtn_back, "method 'onClickBack'");
        view2131296685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_modem_instructions_open, "method 'onClickGotoModemDashboard'");
        view2131296357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGotoModemDashboard();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_proceed, "method 'gotoAutoverifyActivity'");
        view2131296367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoAutoverifyActivity();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before clearing the field, so the activity's fields can still
        // be nulled below.
        ModemSelectionActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views.
        target.imgModem = null;
        target.imgStep = null;
        target.imgStepTall = null;
        target.txtStep2 = null;
        target.txtStep3 = null;
        target.modemLinkout = null;
        target.llModemInstructionsContainer = null;
        target.llModemSelectionContainer = null;
        target.rvModems = null;
        target.howToConnectContainer = null;
        target.proceedContainer = null;
        target.ivProceed = null;
        target.ivProceedTall = null;
        target.btnChangeModem = null;
        target.tvTitle = null;
        target.btn_viewinstructions = null;

        // Clearing the listeners removes the views' references back to the activity.
        view2131296356.setOnClickListener(null);
        view2131296356 = null;
        view2131296386.setOnClickListener(null);
        view2131296386 = null;
        view2131296685.setOnClickListener(null);
        view2131296685 = null;
        view2131296357.setOnClickListener(null);
        view2131296357 = null;
        view2131296367.setOnClickListener(null);
        view2131296367 = null;
    }
}
