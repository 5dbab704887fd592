/*
 * Connects NominateAccountActivity's view fields to the views in its layout, and sends clicks on
 * the submit, clear, back and help views to the matching activity methods. The constructor
 * resolves every view through Utils, which fails when a required view is missing. It keeps the
 * clickable views so unbind can detach their listeners. unbind works once; a second call throws
 * IllegalStateException.
 */
package ph.com.talribex.mybusiness.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.NumberKeyboard;

public class NominateAccountActivity_ViewBinding implements Unbinder {
  private NominateAccountActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view2131297109;

  private View view2131296687;

  private View view2131296685;

  private View view2131296679;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public NominateAccountActivity_ViewBinding(NominateAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NominateAccountActivity_ViewBinding(final NominateAccountActivity target, View source) {
    this.target = target;

    View view;
    target.nkbKeyboard = Utils.findRequiredViewAsType(source, R.id.nkb_keyboard, "field 'nkbKeyboard'", NumberKeyboard.class);
    target.spetAcct = Utils.findRequiredViewAsType(source, R.id.spet_acct, "field 'spetAcct'", EditText.class);
    view = Utils.findRequiredView(source, R.id.spbtn_submit, "field 'spbtnSubmit' and method 'onClickSubmit'");
    target.spbtnSubmit = Utils.castView(view, R.id.spbtn_submit, "field 'spbtnSubmit'", Button.class);
    view2131297109 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not
    // start two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    target.sptxtErrorSpiel = Utils.findRequiredViewAsType(source, R.id.sptxt_error_spiel, "field 'sptxtErrorSpiel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_enter_account_clear, "field 'imgClear' and method 'onClearInput'");
    target.imgClear = Utils.castView(view, R.id.imgbtn_enter_account_clear, "field 'imgClear'", ImageView.class);
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearInput();
      }
    });
    target.sptxtTitle = Utils.findRequiredViewAsType(source, R.id.sptxt_title, "field 'sptxtTitle'", TextView.class);
    target.sptxtDetails = Utils.findRequiredViewAsType(source, R.id.sptxt_details, "field 'sptxtDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onClickBack'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The help view has no field in the activity; it is looked up only to attach its click
    // handler.
    view = Utils.findRequiredView(source, R.id.img_nominate_account_help, "method 'onClickHelp'");
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelp();
      }
    });
  }

  @Override
  public void unbind() {
    NominateAccountActivity target = this.target;
    // Clearing target before the views lets a second unbind fail fast instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nkbKeyboard = null;
    target.spetAcct = null;
    target.spbtnSubmit = null;
    target.sptxtErrorSpiel = null;
    target.imgClear = null;
    target.sptxtTitle = null;
    target.sptxtDetails = null;
    target.imgbtnBack = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
  }
}
