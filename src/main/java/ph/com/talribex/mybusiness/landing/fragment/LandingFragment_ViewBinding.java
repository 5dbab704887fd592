/*
 * Connects the landing dashboard's layout to LandingFragment: the constructor looks up each
 * required view, stores it in the matching fragment field, and routes clicks on seven views to the
 * fragment's click methods; unbind reverses both. Announcements and modems each have two tap
 * targets, an arrow button and a header, that call the same toggle method. A missing view, or one
 * of the wrong type, makes the constructor throw, so the layout must contain every id used here.
 * unbind may run once; it nulls target first and a second call throws.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.DashboardCardAutoTdView;
import ph.com.talribex.mybusiness.custom.view.DashboardCardNonUnliView;
import ph.com.talribex.mybusiness.custom.view.DashboardCardPrepaidView;
import ph.com.talribex.mybusiness.custom.view.DashboardCardUnliView;
import ph.com.talribex.mybusiness.custom.view.DashboardMultipleAccountsDuckView;

public class LandingFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills; unbind sets it to null, which marks the binding as
     * cleared.
     */
    private LandingFragment target;

    /**
     * Holds tv_add_modem so unbind can detach its click listener.
     */
    private View view2131297296;
    /**
     * Holds iv_arrow_announcements for listener removal in unbind.
     */
    private View view2131296706;
    /**
     * Holds iv_arrow_dashboard_modems for listener removal in unbind.
     */
    private View view2131296707;
    /**
     * Holds rl_header_modems, the second tap target for toggleModems.
     */
    private View view2131297007;
    /**
     * Holds rl_header_announcements, the second tap target for toggleAnnouncements.
     */
    private View view2131297004;
    /**
     * Holds tv_dashboard_add_more_data for listener removal in unbind.
     */
    private View view2131297328;
    /**
     * Holds tv_dashboard_buy_load for listener removal in unbind.
     */
    private View view2131297330;

    public LandingFragment_ViewBinding(final LandingFragment target, View source) {
        this.target = target;

        View view;
        // Views bound only as fields: each is looked up by id and checked against the declared
        // type, and the string names the field in the exception thrown when the id is missing or
        // the type differs.
        target.mGreetingsGroup = Utils.findRequiredViewAsType(source, R.id.greetings_group, "field 'mGreetingsGroup'", LinearLayout.class);
        target.mGreetingsGroupHeader = Utils.findRequiredViewAsType(source, R.id.greetings_group_headerx, "field 'mGreetingsGroupHeader'", LinearLayout.class);
        target.tv_debug = Utils.findRequiredViewAsType(source, R.id.tv_debug, "field 'tv_debug'", TextView.class);
        target.mNofiGroup = Utils.findRequiredViewAsType(source, R.id.notif_group, "field 'mNofiGroup'", RelativeLayout.class);
        target.mDashboardCardUnliView = Utils.findRequiredViewAsType(source, R.id.dashboard_card_unli, "field 'mDashboardCardUnliView'", DashboardCardUnliView.class);
        target.mDashboardCardNonUnliView = Utils.findRequiredViewAsType(source, R.id.dashboard_card_nonunli, "field 'mDashboardCardNonUnliView'", DashboardCardNonUnliView.class);
        target.mDashboardCardPrepaidView = Utils.findRequiredViewAsType(source, R.id.dashboard_card_prepaid, "field 'mDashboardCardPrepaidView'", DashboardCardPrepaidView.class);
        target.vpNotifs = Utils.findRequiredViewAsType(source, R.id.vp_notifs, "field 'vpNotifs'", ViewPager.class);
        target.navCardsContainer = Utils.findRequiredViewAsType(source, R.id.navcards_container, "field 'navCardsContainer'", RelativeLayout.class);
        target.dashboardCardTdView = Utils.findRequiredViewAsType(source, R.id.dashboard_card_auto_td, "field 'dashboardCardTdView'", DashboardCardAutoTdView.class);
        target.pivNotif = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pivNotif'", PageIndicatorView.class);
        target.imgPrevious = Utils.findRequiredViewAsType(source, R.id.img_notif_previous, "field 'imgPrevious'", ImageView.class);
        target.rlNotifNavigationControls = Utils.findRequiredViewAsType(source, R.id.rl_notif_navigation_controls, "field 'rlNotifNavigationControls'", RelativeLayout.class);
        target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_notif_next, "field 'imgNext'", ImageView.class);
        // A view that is both a field and a click source is found once as a plain View, cast for
        // the field, and kept in this binding's field so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.tv_add_modem, "field 'tv_add_modem' and method 'clickAddModem'");
        target.tv_add_modem = Utils.castView(view, R.id.tv_add_modem, "field 'tv_add_modem'", TextView.class);
        view2131297296 = view;
        // DebouncingOnClickListener uses one enable flag shared by all such listeners and
        // re-enables it by posting to the main thread, so a fast double tap, even across two bound
        // views, runs only the first handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAddModem();
            }
        });
        target.rv_modem_branches = Utils.findRequiredViewAsType(source, R.id.rv_modem_branches, "field 'rv_modem_branches'", RecyclerView.class);
        target.rv_announcements = Utils.findRequiredViewAsType(source, R.id.rv_announcements, "field 'rv_announcements'", RecyclerView.class);
        target.tv_modem_date = Utils.findRequiredViewAsType(source, R.id.tv_modem_date, "field 'tv_modem_date'", TextView.class);
        target.tv_dashboard_balance = Utils.findRequiredViewAsType(source, R.id.tv_dashboard_balance, "field 'tv_dashboard_balance'", TextView.class);
        // Buy-load link follows the same find, cast and keep steps as tv_add_modem, routed to
        // clickBuyLoad.
        view = Utils.findRequiredView(source, R.id.tv_dashboard_buy_load, "field 'tv_dashboard_buy_load' and method 'clickBuyLoad'");
        target.tv_dashboard_buy_load = Utils.castView(view, R.id.tv_dashboard_buy_load, "field 'tv_dashboard_buy_load'", TextView.class);
        view2131297330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBuyLoad();
            }
        });
        // Add-more-data link, same steps, routed to clickAddMoreData.
        view = Utils.findRequiredView(source, R.id.tv_dashboard_add_more_data, "field 'tv_dashboard_add_more_data' and method 'clickAddMoreData'");
        target.tv_dashboard_add_more_data = Utils.castView(view, R.id.tv_dashboard_add_more_data, "field 'tv_dashboard_add_more_data'", TextView.class);
        view2131297328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAddMoreData();
            }
        });
        // The include_dashboard_* containers are bound as plain View with no type check, so any
        // view type under these ids is accepted.
        target.include_dashboard_wallet = Utils.findRequiredView(source, R.id.include_dashboard_wallet, "field 'include_dashboard_wallet'");
        target.ll_wallet_buy_load = Utils.findRequiredViewAsType(source, R.id.ll_wallet_buy_load, "field 'll_wallet_buy_load'", LinearLayout.class);
        target.dashboardMultipleAccountsDuckView = Utils.findRequiredViewAsType(source, R.id.dashboard_multiple_accounts_duck_view, "field 'dashboardMultipleAccountsDuckView'", DashboardMultipleAccountsDuckView.class);
        target.include_dashboard_announcements = Utils.findRequiredView(source, R.id.include_dashboard_announcements, "field 'include_dashboard_announcements'");
        target.include_dashboard_branches = Utils.findRequiredView(source, R.id.include_dashboard_branches, "field 'include_dashboard_branches'");
        target.include_dashboard_linked_devices = Utils.findRequiredView(source, R.id.include_dashboard_linked_devices, "field 'include_dashboard_linked_devices'");
        target.include_dashboard_transaction_list = Utils.findRequiredView(source, R.id.include_dashboard_transaction_list, "field 'include_dashboard_transaction_list'");
        // The announcements arrow is cast to ImageButton; any other view type under this id makes
        // castView throw.
        view = Utils.findRequiredView(source, R.id.iv_arrow_announcements, "field 'iv_arrow_announcements' and method 'toggleAnnouncements'");
        target.iv_arrow_announcements = Utils.castView(view, R.id.iv_arrow_announcements, "field 'iv_arrow_announcements'", ImageButton.class);
        view2131296706 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toggleAnnouncements();
            }
        });
        // Modems arrow mirrors the announcements arrow and calls toggleModems.
        view = Utils.findRequiredView(source, R.id.iv_arrow_dashboard_modems, "field 'iv_arrow_dashboard_modems' and method 'toggleModems'");
        target.iv_arrow_dashboard_modems = Utils.castView(view, R.id.iv_arrow_dashboard_modems, "field 'iv_arrow_dashboard_modems'", ImageButton.class);
        view2131296707 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toggleModems();
            }
        });
        // Bound for its click only, with no fragment field, so tapping the header or the arrow
        // both reach toggleAnnouncements.
        view = Utils.findRequiredView(source, R.id.rl_header_announcements, "method 'toggleAnnouncements'");
        view2131297004 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toggleAnnouncements();
            }
        });
        // As with announcements, tapping either rl_header_modems or iv_arrow_dashboard_modems
        // calls toggleModems.
        view = Utils.findRequiredView(source, R.id.rl_header_modems, "method 'toggleModems'");
        view2131297007 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toggleModems();
            }
        });
    }

    @Override
    public void unbind() {
        // Kept in a local because the field is nulled before the views are cleared; a second
        // unbind finds it null and throws.
        LandingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every fragment field assigned in the constructor is reset here, so the fragment must not
        // touch these views after unbind.
        target.mGreetingsGroup = null;
        target.mGreetingsGroupHeader = null;
        target.tv_debug = null;
        target.mNofiGroup = null;
        target.mDashboardCardUnliView = null;
        target.mDashboardCardNonUnliView = null;
        target.mDashboardCardPrepaidView = null;
        target.vpNotifs = null;
        target.navCardsContainer = null;
        target.dashboardCardTdView = null;
        target.pivNotif = null;
        target.imgPrevious = null;
        target.rlNotifNavigationControls = null;
        target.imgNext = null;
        target.tv_add_modem = null;
        target.rv_modem_branches = null;
        target.rv_announcements = null;
        target.tv_modem_date = null;
        target.tv_dashboard_balance = null;
        target.tv_dashboard_buy_load = null;
        target.tv_dashboard_add_more_data = null;
        target.include_dashboard_wallet = null;
        target.ll_wallet_buy_load = null;
        target.dashboardMultipleAccountsDuckView = null;
        target.include_dashboard_announcements = null;
        target.include_dashboard_branches = null;
        target.include_dashboard_linked_devices = null;
        target.include_dashboard_transaction_list = null;
        target.iv_arrow_announcements = null;
        target.iv_arrow_dashboard_modems = null;

        // All seven click sources lose their listeners, which also drops each anonymous listener's
        // reference to the fragment.
        view2131297296.setOnClickListener(null);
        view2131297296 = null;
        view2131297330.setOnClickListener(null);
        view2131297330 = null;
        view2131297328.setOnClickListener(null);
        view2131297328 = null;
        view2131296706.setOnClickListener(null);
        view2131296706 = null;
        view2131296707.setOnClickListener(null);
        view2131296707 = null;
        view2131297004.setOnClickListener(null);
        view2131297004 = null;
        view2131297007.setOnClickListener(null);
        view2131297007 = null;
    }
}
