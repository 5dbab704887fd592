/*
 * Connects VerifyAccountFragment to its inflated layout. The constructor looks up the three
 * clickable rows and two text views by id, stores them in the fragment's fields, and attaches
 * ButterKnife's debouncing click listeners that call the fragment's click methods. unbind reverses
 * this by nulling the fields and removing the listeners, and it may run only once.
 */
package ph.com.talribex.mybusiness.login.verify.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class VerifyAccountFragment_ViewBinding implements Unbinder {

    private VerifyAccountFragment target;

    /**
     * Kept so unbind can detach the listeners after the fragment's fields are cleared.
     */
    private View mobileClickView;
    private View emailClickView;
    private View securityQuestionsClickView;

    public VerifyAccountFragment_ViewBinding(VerifyAccountFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method in that error.
        View email = Utils.findRequiredView(source, R.id.ll_verify_email, "field 'llSendViaEmail' and method 'onClickVerifyViaEmail'");
        target.llSendViaEmail = Utils.castView(email, R.id.ll_verify_email, "field 'llSendViaEmail'", LinearLayout.class);

        emailClickView = email;
        // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
        email.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickVerifyViaEmail();
            }
        });

        View mobile = Utils.findRequiredView(source, R.id.ll_verify_mobile_number, "field 'llSendViaMobile' and method 'onClickVerifyViaMobile'");
        target.llSendViaMobile = Utils.castView(mobile, R.id.ll_verify_mobile_number, "field 'llSendViaMobile'", LinearLayout.class);

        mobileClickView = mobile;
        mobile.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickVerifyViaMobile();
            }
        });

        target.sptxtEmail = Utils.findRequiredViewAsType(source, R.id.sptxt_verify_account_email, "field 'sptxtEmail'", TextView.class);

        View securityQuestions = Utils.findRequiredView(source, R.id.ll_verify_security_questions, "field 'llSecurityQuestions' and method 'onClickSecurityQuestions'");
        target.llSecurityQuestions = Utils.castView(securityQuestions, R.id.ll_verify_security_questions, "field 'llSecurityQuestions'", LinearLayout.class);

        securityQuestionsClickView = securityQuestions;
        securityQuestions.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSecurityQuestions();
            }
        });

        target.sptxtMobile = Utils.findRequiredViewAsType(source, R.id.sptxt_verify_account_mobile_no, "field 'sptxtMobile'", TextView.class);
    }

    /**
     * Clearing target first makes a second call throw IllegalStateException instead of unbinding
     * twice.
     */
    @Override
    public void unbind() {
        VerifyAccountFragment view = target;
        if (view == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        view.llSendViaEmail = null;
        view.llSendViaMobile = null;
        view.sptxtEmail = null;
        view.llSecurityQuestions = null;
        view.sptxtMobile = null;

        emailClickView.setOnClickListener(null);
        emailClickView = null;

        mobileClickView.setOnClickListener(null);
        mobileClickView = null;

        securityQuestionsClickView.setOnClickListener(null);
        securityQuestionsClickView = null;
    }
}
