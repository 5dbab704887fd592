/*
 * Connects the add-modem activity to its layout. It looks up each required view, stores it in the
 * matching activity field and attaches listeners that forward text edits to changeMSISDN and taps
 * to help, clickBusinessOwner, clickBranchManager, clickNext and clickBack. Each view that gets a
 * listener is also kept in a field of its own so that unbind can detach that listener later.
 * Construction must follow the activity's setContentView, and unbind may run only once; after it
 * the activity's view fields are null.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class MultipleAccountFormFreshAddModemActivity_ViewBinding implements Unbinder {
  private MultipleAccountFormFreshAddModemActivity target;

  private View view2131296580;

  private TextWatcher view2131296580TextWatcher;

  private View view2131297373;

  private View view2131297312;

  private View view2131297309;

  private View view2131296360;

  private View view2131296715;

  @UiThread
  public MultipleAccountFormFreshAddModemActivity_ViewBinding(
      MultipleAccountFormFreshAddModemActivity target) {
    // Uses the window's decor view as the search root, so every lookup sees the whole layout
    // placed by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultipleAccountFormFreshAddModemActivity_ViewBinding(
      final MultipleAccountFormFreshAddModemActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class in castView, fails at once with an exception
    // naming the field and method in this description, instead of leaving a null field behind.
    view = Utils.findRequiredView(source, R.id.et_msisdn, "field 'etMsisdn' and method 'changeMSISDN'");
    target.etMsisdn = Utils.castView(view, R.id.et_msisdn, "field 'etMsisdn'", EditText.class);
    view2131296580 = view;
    view2131296580TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Only afterTextChanged forwards anything, so changeMSISDN is called once per edit with the
      // whole current text.
      @Override
      public void afterTextChanged(Editable s) {
        target.changeMSISDN(Utils.castParam(s, "afterTextChanged", 0, "changeMSISDN", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(view2131296580TextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'help'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    view2131297373 = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so a double tap does not run the target method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_owner, "field 'tvBusinessOwner' and method 'clickBusinessOwner'");
    target.tvBusinessOwner = Utils.castView(view, R.id.tv_business_owner, "field 'tvBusinessOwner'", TextView.class);
    view2131297312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBusinessOwner();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_branch_manager, "field 'tvBranchManager' and method 'clickBranchManager'");
    target.tvBranchManager = Utils.castView(view, R.id.tv_branch_manager, "field 'tvBranchManager'", TextView.class);
    view2131297309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBranchManager();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'clickNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'clickBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // The button row is only hidden from instantiateUI and needs no listener, so it has no field
    // of its own here.
    target.llFreshAccountButtons = Utils.findRequiredViewAsType(source, R.id.ll_fresh_account_buttons, "field 'llFreshAccountButtons'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleAccountFormFreshAddModemActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any use of these views inside the activity fails with a null pointer.
    target.etMsisdn = null;
    target.tvHelp = null;
    target.tvBusinessOwner = null;
    target.tvBranchManager = null;
    target.btnNext = null;
    target.ivBack = null;
    target.llFreshAccountButtons = null;

    ((TextView) view2131296580).removeTextChangedListener(view2131296580TextWatcher);
    // The watcher and click listeners are removed before their references are dropped, so the
    // views no longer hold listeners that point back at the activity.
    view2131296580TextWatcher = null;
    view2131296580 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131297312.setOnClickListener(null);
    view2131297312 = null;
    view2131297309.setOnClickListener(null);
    view2131297309 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
  }
}
