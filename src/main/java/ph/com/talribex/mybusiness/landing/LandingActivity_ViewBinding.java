/*
 * Binds the landing screen's views from a root view onto fields of a LandingActivity, and attaches
 * click and item-click listeners that call the activity's handler methods. The constructor does
 * every lookup at once. It keeps each view that gets a listener in a field of its own, so unbind
 * can later detach that listener. unbind may be called only once; after it, the activity's bound
 * fields are null and no listener refers back to the activity.
 */
package ph.com.talribex.mybusiness.landing;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;

import ph.com.talribex.mybusiness.R;

/**
 * Implements Unbinder so the owner can release every binding with a single unbind call.
 */
public class LandingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private LandingActivity target;

  /**
   * This field and the view fields after it hold the views that were given listeners, so unbind
   * can remove each listener; views bound only into activity fields are not kept here.
   */
  private View view2131296907;

  private View view2131296895;

  private View view2131296922;

  private View view2131296973;

  private View view2131296897;

  private View view2131296896;

  private View view2131296531;

  private View view2131296908;

  private View view2131296898;

  private View view2131296906;

  private View view2131296899;

  private View view2131296910;

  private View view2131296909;

  private View view2131296904;

  private View view2131296905;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be in place or
   * the required lookups fail.
   */
  public LandingActivity_ViewBinding(LandingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is missing from source, or the view is not of the requested
   * class, the library throws and no later binding runs. The quoted strings only name the field
   * and method in that error message.
   */
  public LandingActivity_ViewBinding(final LandingActivity target, View source) {
    this.target = target;

    View view;
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawer'", DrawerLayout.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    target.mTitleSmallTV = Utils.findRequiredViewAsType(source, R.id.title_small, "field 'mTitleSmallTV'", TextView.class);
    target.mSubTitleTV = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'mSubTitleTV'", TextView.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTV'", TextView.class);
    target.sptxtAcctLandlineNo = Utils.findRequiredViewAsType(source, R.id.sptxt_drawer_account_landline_no, "field 'sptxtAcctLandlineNo'", TextView.class);
    target.sptxtPhone = Utils.findRequiredViewAsType(source, R.id.sptxt_drawer_phone, "field 'sptxtPhone'", TextView.class);
    target.sptxtDisplayName = Utils.findRequiredViewAsType(source, R.id.sptxt_drawer_display_name, "field 'sptxtDisplayName'", TextView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_drawer_avatar, "field 'civAvatar'", CircularImageView.class);
    // For each clickable view the view is found once, cast into the activity field, kept for
    // unbind and then given a listener; the same local variable is reused for each view.
    view = Utils.findRequiredView(source, R.id.nav_moredata, "field 'navMoreData' and method 'onClickGetMoreData'");
    target.navMoreData = Utils.castView(view, R.id.nav_moredata, "field 'navMoreData'", TextView.class);
    view2131296907 = view;
    // The library's debouncing listener ignores further clicks on any such listener until the main
    // thread has processed the current one, so a double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetMoreData();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_account_details, "field 'navAccountDetails' and method 'onClickViewAccountDetails'");
    target.navAccountDetails = Utils.castView(view, R.id.nav_account_details, "field 'navAccountDetails'", TextView.class);
    view2131296895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewAccountDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.notif_inbox, "field 'mNotifInbox' and method 'onClickNotiInbox'");
    target.mNotifInbox = Utils.castView(view, R.id.notif_inbox, "field 'mNotifInbox'", ImageView.class);
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotiInbox();
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefreshIV' and method 'onClickRefresh'");
    target.mRefreshIV = Utils.castView(view, R.id.refresh, "field 'mRefreshIV'", ImageView.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefresh();
      }
    });
    // Plain fields like these are bound without listeners and so are not kept for unbind.
    target.tvAccountDetails = Utils.findRequiredViewAsType(source, R.id.tv_header_account_details, "field 'tvAccountDetails'", TextView.class);
    target.rlDrawerAccountsGroup = Utils.findRequiredViewAsType(source, R.id.drawer_accounts_group, "field 'rlDrawerAccountsGroup'", RelativeLayout.class);
    target.llDrawerItemGroup = Utils.findRequiredViewAsType(source, R.id.drawer_item_group, "field 'llDrawerItemGroup'", LinearLayout.class);
    // The accounts list gets an item-click listener instead of a click listener.
    view = Utils.findRequiredView(source, R.id.nav_accounts_list, "field 'accountsList' and method 'onAccountItemClicked'");
    target.accountsList = Utils.castView(view, R.id.nav_accounts_list, "field 'accountsList'", ListView.class);
    view2131296897 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the adapter view and the position are passed on; the row view and row id are
        // dropped.
        target.onAccountItemClicked(p0, p2);
      }
    });
    target.navHeaderSwitch = Utils.findRequiredViewAsType(source, R.id.nav_header_switch, "field 'navHeaderSwitch'", ImageView.class);
    target.navHeader = Utils.findRequiredViewAsType(source, R.id.nav_header, "field 'navHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.nav_account_services, "field 'txtNavAccountServices' and method 'onClickAccountServices'");
    target.txtNavAccountServices = Utils.castView(view, R.id.nav_account_services, "field 'txtNavAccountServices'", TextView.class);
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAccountServices();
      }
    });
    // Bound as a plain View, so no type check is made.
    target.verifWarningContainer = Utils.findRequiredView(source, R.id.verif_waring_container, "field 'verifWarningContainer'");
    // This one view feeds two handlers as well as a field.
    view = Utils.findRequiredView(source, R.id.drawer, "field 'drawerIcon', method 'goBack', and method 'onClickDrawer'");
    target.drawerIcon = Utils.castView(view, R.id.drawer, "field 'drawerIcon'", ImageView.class);
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // On every tap goBack runs before onClickDrawer, and both are always called.
        target.goBack();
        target.onClickDrawer();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_my_rewards, "field 'tvMyRewards' and method 'onClickMyRewards'");
    target.tvMyRewards = Utils.castView(view, R.id.nav_my_rewards, "field 'tvMyRewards'", TextView.class);
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyRewards();
      }
    });

    view = Utils.findRequiredView(source, R.id.nav_chat_with_gie, "field 'nav_chat_with_gie' and method 'chatWithGie'");
    target.nav_chat_with_gie = Utils.castView(view, R.id.nav_chat_with_gie, "field 'nav_chat_with_gie'", TextView.class);
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chatWithGie();
      }
    });

    target.ll_chat_with_us = Utils.findRequiredViewAsType(source, R.id.ll_chat_with_us, "field 'll_chat_with_us'", LinearLayout.class);

    // From here on, views are found only to attach listeners; the activity gets no field for them,
    // but the binding keeps them so the listeners can be released.
    view = Utils.findRequiredView(source, R.id.nav_manage_accounts, "method 'onClickManageAccounts'");
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickManageAccounts();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_dashboard, "method 'onClickDashBoard'");
    view2131296899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDashBoard();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_settings, "method 'onClickSettings'");
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_privacy_policy, "method 'onClickUPrivacyPolicy'");
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_help_support, "method 'onClickHelpSupport'");
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelpSupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_lockapp, "method 'onClickLockApp'");
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLockApp();
      }
    });
  }

  @Override
  public void unbind() {
    LandingActivity target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawer = null;
    target.mNavigationView = null;
    target.mTitleSmallTV = null;
    target.mSubTitleTV = null;
    target.mTitleTV = null;
    target.sptxtAcctLandlineNo = null;
    target.sptxtPhone = null;
    target.sptxtDisplayName = null;
    target.civAvatar = null;
    target.navMoreData = null;
    target.navAccountDetails = null;
    target.mNotifInbox = null;
    target.mRefreshIV = null;
    target.tvAccountDetails = null;
    target.rlDrawerAccountsGroup = null;
    target.llDrawerItemGroup = null;
    target.accountsList = null;
    target.navHeaderSwitch = null;
    target.navHeader = null;
    target.txtNavAccountServices = null;
    target.verifWarningContainer = null;
    target.drawerIcon = null;
    target.tvMyRewards = null;
    target.nav_chat_with_gie = null;
    target.ll_chat_with_us = null;

    // Each kept view loses its listener, and then the reference to it is dropped.
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
    view2131296895.setOnClickListener(null);
    view2131296895 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    ((AdapterView<?>) view2131296897).setOnItemClickListener(null);
    view2131296897 = null;
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296899.setOnClickListener(null);
    view2131296899 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
  }
}
