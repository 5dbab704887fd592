/*
 * Wires the two buttons of XMasTakeOverActivity to its click methods. The constructor finds
 * btn_later and btn_join_now under the source view and gives each a debounced listener that calls
 * onClickLater or onClickJoinNow. Both views are kept in fields so that unbind can detach their
 * listeners once.
 */
package ph.com.talribex.mybusiness.xmas;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class XMasTakeOverActivity_ViewBinding implements Unbinder {
    private XMasTakeOverActivity target;

    private View view2131296351;
    private View view2131296350;

    public XMasTakeOverActivity_ViewBinding(XMasTakeOverActivity target) {
        // Searches the window's decor view by default, which holds the buttons only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public XMasTakeOverActivity_ViewBinding(final XMasTakeOverActivity target, View source) {
        this.target = target;

        // One local is reused for both lookups, and each result is stored in its own field before
        // the local is reassigned.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_later, "method 'onClickLater'");
        view2131296351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLater();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_join_now, "method 'onClickJoinNow'");
        view2131296350 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickJoinNow();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means this binding was already cleared, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296351.setOnClickListener(null);
        view2131296351 = null;
        view2131296350.setOnClickListener(null);
        view2131296350 = null;
    }
}
