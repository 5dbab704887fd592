/*
 * A button that supports several click listeners. Each constructor installs one OnClickListener
 * that passes every click to the registered listeners in the order they were added, handing over
 * the button itself.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SimpleButton  extends AppCompatButton {

  private List<OnSimpleButtonClickListener> listeners = new ArrayList<>();

  public SimpleButton(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public SimpleButton(final Context context) {
    super(context);
    init();
  }



  public SimpleButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    // Calling setOnClickListener on this button later would replace this forwarding listener, and
    // none of the registered listeners would be called again.
    this.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(final View view) {
        for (OnSimpleButtonClickListener listener : listeners) {
          listener.onSimpleButtonClick(SimpleButton.this);
        }
      }
    });
  }

  public void setOnSimpleButtonClickListener(
      final OnSimpleButtonClickListener onSimpleButtonClickListener) {
    // Adds rather than replaces. A listener registered twice is called twice per click, and there
    // is no way to remove one.
    listeners.add(onSimpleButtonClickListener);
  }

  public interface OnSimpleButtonClickListener {

    void onSimpleButtonClick(final View view);

  }
}
