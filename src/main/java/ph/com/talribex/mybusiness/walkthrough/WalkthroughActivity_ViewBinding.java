/*
 * Connects WalkthroughActivity to its layout. The constructor finds the ViewPager and the start
 * button under a source view, writes the pager into the activity's field and routes debounced
 * button clicks to onClickGetStarted. unbind undoes this once by clearing the field and the
 * button's listener.
 */
package ph.com.talribex.mybusiness.walkthrough;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class WalkthroughActivity_ViewBinding implements Unbinder {
    private WalkthroughActivity target;

    private View view2131296388;

    public WalkthroughActivity_ViewBinding(WalkthroughActivity target) {
        // Uses the window's decor view as the search root, so the activity must already have
        // called setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public WalkthroughActivity_ViewBinding(final WalkthroughActivity target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        // findRequiredView throws instead of returning null when the id is absent, and the quoted
        // text names the method in that error.
        view = Utils.findRequiredView(source, R.id.btn_walkthrough_start, "method 'onClickGetStarted'");
        // The button is kept here so that unbind can detach its listener later.
        view2131296388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGetStarted();
            }
        });
    }

    @Override
    public void unbind() {
        WalkthroughActivity target = this.target;
        // The first unbind sets target to null, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;

        view2131296388.setOnClickListener(null);
        view2131296388 = null;
    }
}
