/*
 * Animates a view's height open or shut. The first expand/collapse pair runs a ValueAnimator from
 * the view's current height to a height and duration the caller gives. The other methods measure
 * or read the view's natural height and run a framework Animation that rewrites the layout height
 * on each frame, with the duration set at one dp per millisecond. No state is kept between calls;
 * every effect goes through the view's layout params, visibility and requestLayout.
 */
package ph.com.talribex.mybusiness.forms;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.ScrollView;

@SuppressWarnings({"Convert2Lambda", "CodeBlock2Expr"})
public final class CollapseAnimation {
  private CollapseAnimation() {
  }

  // Shows the view first so it is drawn while it grows. For example, from 0 to 300 px over 250 ms,
  // each eased frame writes the animated int into the layout height and requests a layout.
  public static void expand(View v, int duration, int targetHeight) {
    int prevHeight = v.getHeight();
    v.setVisibility(View.VISIBLE);
    ValueAnimator valueAnimator = ValueAnimator.ofInt(prevHeight, targetHeight);
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        v.getLayoutParams().height = (int) animation.getAnimatedValue();
        v.requestLayout();
      }
    });
    valueAnimator.setInterpolator(new DecelerateInterpolator());
    valueAnimator.setDuration(duration);
    valueAnimator.start();
  }

  // Like expand, but visibility is left alone, so the view stays shown at targetHeight when the
  // animation ends.
  public static void collapse(View v, int duration, int targetHeight) {
    int prevHeight = v.getHeight();
    ValueAnimator valueAnimator = ValueAnimator.ofInt(prevHeight, targetHeight);
    valueAnimator.setInterpolator(new DecelerateInterpolator());
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        v.getLayoutParams().height = (int) animation.getAnimatedValue();
        v.requestLayout();
      }
    });
    valueAnimator.setInterpolator(new DecelerateInterpolator());
    valueAnimator.setDuration(duration);
    valueAnimator.start();
  }

  // Measures the view at its parent's exact width with unbounded height to get its natural height,
  // so the parent must already be laid out. The view then grows from 1 px. With hasCallback set,
  // each frame posts a smooth scroll of scrollView downward by the view's current height.
  public static void expand(final View view, final boolean hasCallback, final ScrollView scrollView) {
    view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    final int targetHeight = view.getMeasuredHeight();
    view.getLayoutParams().height = 1;
    view.setVisibility(View.VISIBLE);

    Animation animation = new Animation() {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // The last frame switches to WRAP_CONTENT, so the view can still resize if its content
        // changes later.
        view.getLayoutParams().height = interpolatedTime == 1
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (targetHeight * interpolatedTime);
        view.requestLayout();
        view.setVisibility(View.VISIBLE);
        if (hasCallback) {
          /* Adding handler runnable to the Message queue */
          Handler h = new Handler();
          h.post(() -> scrollView.smoothScrollTo(scrollView.getScrollX(), scrollView.getScrollY() + view.getHeight()));
        }
      }

      @Override
      public boolean willChangeBounds() {
        return true;
      }
    };

    // 1dp/ms
    animation.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
    view.startAnimation(animation);
  }

  public static void collapse(final View view) {
    // Needs an earlier measure pass. The shrink is linear in px: for 200 px at interpolatedTime
    // 0.25, the height is 200 - 50 = 150.
    final int initialHeight = view.getMeasuredHeight();
    Animation anim = new Animation() {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The end hides the view rather than setting it to 0. The height param keeps its last
        // in-between value, which the expand methods overwrite before they start.
        if (interpolatedTime == 1) {
          view.setVisibility(View.GONE);
        } else {
          view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
          view.requestLayout();
        }
      }

      @Override
      public boolean willChangeBounds() {
        return true;
      }
    };

    // 1dp/ms
    anim.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
    view.startAnimation(anim);
  }

  // The three-argument expand without the scroll callback.
  public static void expandNoCallback(final View view) {
    view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    final int targetHeight = view.getMeasuredHeight();
    view.getLayoutParams().height = 1;
    view.setVisibility(View.VISIBLE);

    Animation animation = new Animation() {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        view.getLayoutParams().height = interpolatedTime == 1
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (targetHeight * interpolatedTime);
        view.requestLayout();
        view.setVisibility(View.VISIBLE);
      }

      @Override
      public boolean willChangeBounds() {
        return true;
      }
    };

    // 1dp/ms
    animation.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
    view.startAnimation(animation);
  }

  // Same as expandNoCallback, except that visibility is set once before starting instead of on
  // every frame.
  public static void expandX(final View view) {
    view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    final int targetHeight = view.getMeasuredHeight();
    view.getLayoutParams().height = 1;
    view.setVisibility(View.VISIBLE);

    Animation animation = new Animation() {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        view.getLayoutParams().height = interpolatedTime == 1
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (targetHeight * interpolatedTime);
        view.requestLayout();
      }

      @Override
      public boolean willChangeBounds() {
        return true;
      }
    };

    // 1dp/ms
    animation.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
    view.startAnimation(animation);
  }

  // Behaves like collapse: a linear shrink from the measured height, then GONE on the last frame.
  public static void collapseX(final View view) {
    final int initialHeight = view.getMeasuredHeight();
    Animation anim = new Animation() {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime == 1) {
          view.setVisibility(View.GONE);
        } else {
          view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
          view.requestLayout();
        }
      }

      @Override
      public boolean willChangeBounds() {
        return true;
      }
    };

    // 1dp/ms
    anim.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
    view.startAnimation(anim);
  }
}
