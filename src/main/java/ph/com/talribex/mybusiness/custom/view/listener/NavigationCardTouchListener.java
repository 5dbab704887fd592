/*
 * Drags a dashboard card vertically with the finger and moves a list of other cards with it or
 * against it. On release it either snaps every card back or sends the touched card to the top and
 * the other cards off the bottom. onTouch keeps the last raw finger Y and the last move direction
 * between events, so the DOWN, MOVE and UP events of one gesture must arrive in order. The touched
 * view must be a DashboardCardView, because it is cast to read its original Y.
 */
package ph.com.talribex.mybusiness.custom.view.listener;

import android.animation.Animator;
import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import ph.com.talribex.mybusiness.custom.view.DashboardCardView;

@SuppressWarnings({"DefaultFileTemplate", "FieldCanBeLocal"})
public class NavigationCardTouchListener implements View.OnTouchListener {

    public interface AnimationListener {
        void onAnimationEnds(Object cardView);
    }

    // Animation length in milliseconds, used by both animateUp and animateDown.
    public static final int DEFAULT_DURATION = 200;
    // Raw screen Y of the last handled event; each move's delta is measured from it.
    private float previousFingerPosition = 0;
    private int DEFAULT_TARGET_POSITION = 0;
    // Tolerance for resetCardsPosition: cards snap back while the touched card is no more than 100
    // pixels above its original Y.
    private final int THRESHOLD = -100;
    private final int DOWN_Y = 2000;
    // Direction of the latest move, read on ACTION_UP to choose what happens on release.
    private boolean isScrollingUp = false;

    // Other cards that move along with the touched one; every use checks this list for null.
    private List<DashboardCardView> cardViews;
    private AnimationListener animationListener;

    public NavigationCardTouchListener(Context context, List<DashboardCardView> cardViews, AnimationListener listener) {
        this.cardViews = cardViews;
        animationListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Raw Y is in screen coordinates, so it stays steady while the view itself moves.
        float yPosition = event.getRawY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                previousFingerPosition = yPosition;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // A finger moving up lowers raw Y: previous 500 and now 480 gives true and a delta
                // of -20.
                isScrollingUp = previousFingerPosition - yPosition > 0;
                // The card follows the finger only while its top is below y 0. Otherwise the move
                // is not consumed and previousFingerPosition keeps its old value.
                if (v.getY() > 0D) {
                    v.setY(v.getY() + (yPosition - previousFingerPosition));
                    v.requestLayout();
                } else {
                    return false;
                }

                // Moving down: while the card is above its original Y, the other cards move
                // opposite to the finger and may snap back; below that Y they follow the finger.
                if (!isScrollingUp) {
                    if (Math.abs(v.getY()) < Math.abs(((DashboardCardView) v).getOrigYposition()) && cardViews != null) {
                        for (DashboardCardView dashBoardCardView : cardViews) {
                            dashBoardCardView.setY(dashBoardCardView.getY() - (yPosition - previousFingerPosition));
                            dashBoardCardView.requestLayout();
                        }
                        resetCardsPosition(v, cardViews);
                    } else if (Math.abs(v.getY()) > Math.abs(((DashboardCardView) v).getOrigYposition()) && cardViews != null) {
                        Log.d("scrolling down: ", "remaining view in same direction");
                        for (DashboardCardView dashBoardCardView : cardViews) {
                            dashBoardCardView.setY(dashBoardCardView.getY() + (yPosition - previousFingerPosition));
                            dashBoardCardView.requestLayout();
                        }
                    } else {
                        resetCardsPosition(v, cardViews);
                    }
                } else {

                    // Moving up: below the original Y the other cards follow the finger, and above
                    // it they move opposite to it.
                    if (Math.abs(v.getY()) > Math.abs(((DashboardCardView) v).getOrigYposition()) && cardViews != null) {
                        for (DashboardCardView dashBoardCardView : cardViews) {
                            dashBoardCardView.setY(dashBoardCardView.getY() + (yPosition - previousFingerPosition));
                            dashBoardCardView.requestLayout();
                        }
                    } else if (Math.abs(v.getY()) < Math.abs(((DashboardCardView) v).getOrigYposition())) {
                        if (cardViews != null) {
                            for (DashboardCardView dashBoardCardView : cardViews) {
                                dashBoardCardView.setY(dashBoardCardView.getY() - (yPosition - previousFingerPosition));
                                dashBoardCardView.requestLayout();
                            }
                        }
                    }
                }
                previousFingerPosition = yPosition;
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Below the original y, or when the last move was downward away from the original
                // y, every card resets with animation.
                if (Math.abs(v.getY()) > Math.abs(((DashboardCardView) v).getOrigYposition())
                        || !isScrollingUp && Math.abs(v.getY()) != Math.abs(((DashboardCardView) v).getOrigYposition())) {
                    ((DashboardCardView) v).resetPosition(true);
                    if (cardViews != null) {
                        for (DashboardCardView dashBoardCardView : cardViews) {
                            dashBoardCardView.resetPosition(true);
                        }
                    }
                } else if (Math.abs(v.getY()) < Math.abs(((DashboardCardView) v).getOrigYposition()) && isScrollingUp) {
                    animateUp((DashboardCardView) v);
                    if (cardViews != null) {
                        for (DashboardCardView dashBoardCardView : cardViews) {
                            animateDown(dashBoardCardView);
                        }
                    }
                } else if ((v.getY() >= 0D && isScrollingUp) || (Math.abs(v.getY()) == Math.abs(((DashboardCardView) v).getOrigYposition()))) {
                    // Otherwise, at or below y 0 while moving up, or exactly at the original y,
                    // the card goes up and the others go down.
                    animateUp((DashboardCardView) v);
                    if (cardViews != null) {
                        for (DashboardCardView dashBoardCardView : cardViews) {
                            animateDown(dashBoardCardView);
                        }
                    }
                }

                return false;
            }
            default:
                break;
        }
        // DOWN and any other action are consumed, so the rest of the gesture keeps reaching this
        // listener.
        return true;
    }

    // Example: with original Y 600 and the card at 520, the difference is -80, which is within
    // THRESHOLD, so every card resets with false rather than the true used on release. At 450 the
    // difference is -150 and nothing moves.
    private void resetCardsPosition(View v, List<DashboardCardView> cardViews) {
        if (cardViews != null && v.getY() - ((DashboardCardView) v).getOrigYposition() >= THRESHOLD) {
            ((DashboardCardView) v).resetPosition(false);
            for (DashboardCardView dashBoardCardView : cardViews) {
                dashBoardCardView.resetPosition(false);
            }
        }
    }

    // Slides the card to y 0 over DEFAULT_DURATION. The card's tag is passed to animationListener
    // when the animation starts, despite the callback's name.
    public void animateUp(final DashboardCardView v) {
        v.animate().setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                animationListener.onAnimationEnds(v.getTag());
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // A view's animator keeps its listener, so clearing it here stops a later
                // animateDown on this card from firing the callback again.
                v.animate().setListener(null);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        })
                .y(DEFAULT_TARGET_POSITION)
                .setDuration(DEFAULT_DURATION);
    }

    // Slides the card to y 2000 over DEFAULT_DURATION, with no listener attached.
    public void animateDown(DashboardCardView v) {
        v.animate()
                .y(DOWN_Y)
                .setDuration(DEFAULT_DURATION);
    }
}
