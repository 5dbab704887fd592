/*
 * Serves as the base for the dashboard cards. Every constructor calls the overridable init unless
 * the view is in a layout editor, and the base init records the card's x and y from its first
 * layout. Subclasses inflate their layouts in init overrides and route link taps through the
 * shared click listener. resetPosition can snap the card back to the recorded coordinates, and
 * animateDown slides it down.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import ph.com.talribex.mybusiness.landing.util.CardClickListener;

public class DashboardCardView extends LinearLayout {

    private static final int ANIM_DURATION = 2000;
    /**
     * Null until setCardClickListener is called, and subclasses check it before each call.
     */
    protected CardClickListener mCardClickListener;
    private float origXposition;
    private float origYposition;

    public DashboardCardView(Context context) {
        super(context);
        // init runs inside the constructor, before subclass field initializers, so overrides must
        // not rely on their own initialized fields.
        if (!isInEditMode()) {
            init(context, null);
        }
    }

    public DashboardCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public DashboardCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public DashboardCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    protected void init(Context context, AttributeSet attrs) {
        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the position is captured only
                // once, from the first layout pass.
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int location[] = new int[2];
                getLocationOnScreen(location);
                origXposition = getX();
                origYposition = getY();
            }
        });
    }

    public void resetPosition(boolean animate) {
        if (animate) {
            // The animated path only clears vertical translation over 200 ms. The recorded x and y
            // are used only when animate is false.
            animate().translationY(0).setDuration(200L);
        } else {
            setX(origXposition);
            setY(origYposition);
            this.requestLayout();
        }
    }

    public float getOrigYposition() {
        return origYposition;
    }

    public void setCardClickListener(CardClickListener cardClickListener) {
        mCardClickListener = cardClickListener;
    }

    public void animateDown() {
        // Animates the card's y to 2000 pixels over 200 ms.
        animate().y(ANIM_DURATION).setDuration(200L);
    }
}
