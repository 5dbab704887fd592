/*
 * Binds AccountListActivity's view fields to layout views, wires its click handlers, and later
 * undoes both. The two-argument constructor looks up each required view by id in source, casts it
 * to the field's type and assigns it on target. The one-argument form uses the activity window's
 * decor view as source. The five clickable views are also kept in the view-prefixed fields so that
 * unbind can detach their listeners; unbind nulls every field on target and can run once.
 */
package ph.com.talribex.mybusiness.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class AccountListActivity_ViewBinding implements Unbinder {
  private AccountListActivity target;

  private View view2131296286;

  private View view2131296538;

  private View view2131296417;

  private View view2131296685;

  private View view2131296691;

  public AccountListActivity_ViewBinding(AccountListActivity target) {
    // Looks up views from the decor view, so the content view must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AccountListActivity_ViewBinding(final AccountListActivity target, View source) {
    this.target = target;

    View view;
    target.accountList = Utils.findRequiredViewAsType(source, R.id.account_list, "field 'accountList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.add_account, "field 'btnAddAccount' and method 'onClick'");
    target.btnAddAccount = Utils.castView(view, R.id.add_account, "field 'btnAddAccount'", Button.class);
    view2131296286 = view;
    // Each DebouncingOnClickListener passes the click straight to a package-visible handler on
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "field 'tvEdit' and method 'onClickEdit'");
    target.tvEdit = Utils.castView(view, R.id.edit, "field 'tvEdit'", TextView.class);
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'tvCancel' and method 'onClickCancel'");
    target.tvCancel = Utils.castView(view, R.id.cancel, "field 'tvCancel'", TextView.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'ivBack' and method 'onClickBack'");
    target.ivBack = Utils.castView(view, R.id.imgbtn_back, "field 'ivBack'", ImageButton.class);
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The X image reuses onClickBack, the same handler as the back button.
    view = Utils.findRequiredView(source, R.id.imgbtn_x, "field 'ivX' and method 'onClickBack'");
    target.ivX = Utils.castView(view, R.id.imgbtn_x, "field 'ivX'", ImageView.class);
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The title is bound as a field only and gets no click handler.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountList = null;
    target.btnAddAccount = null;
    target.tvEdit = null;
    target.tvCancel = null;
    target.ivBack = null;
    target.ivX = null;
    target.tvTitle = null;

    // Listeners are removed so that the kept views no longer reach the activity through them.
    view2131296286.setOnClickListener(null);
    view2131296286 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
  }
}
