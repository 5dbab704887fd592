/*
 * Switch that tints its thumb and track every time setChecked is called. When checked, the thumb
 * and track get the same opaque color; when unchecked, each gets its own opaque color. The tint
 * uses MULTIPLY color filters on the existing drawables, so the final look also depends on the
 * drawables' own colors.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Switch;

public class SwitchPlus extends Switch
{
  public SwitchPlus(Context context)
  {
    super(context);
  }

  public SwitchPlus(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public SwitchPlus(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Touch toggling on a compound button goes through setChecked, so the tint follows user taps as
   * well as calls from code.
   */
  @Override
  public void setChecked(boolean checked)
  {
    super.setChecked(checked);
    changeColor(checked);
  }

  private void changeColor(boolean checked)
  {
    // Below Jelly Bean the colors are left untouched.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
    {
      int thumbColor;
      int trackColor;
      if (checked)
      {
        thumbColor = Color.argb(255, 39, 92, 186);
        trackColor = Color.argb(255, 39, 92, 186);
      }
      else
      {
        thumbColor = Color.argb(255, 236, 236, 236);
        trackColor = Color.argb(255, 0, 0, 0);
      }
      try
      {
        // If the style supplies no thumb or track drawable, the NullPointerException is caught and
        // logged, and the switch keeps working untinted.
        getThumbDrawable().setColorFilter(thumbColor, PorterDuff.Mode.MULTIPLY);
        getTrackDrawable().setColorFilter(trackColor, PorterDuff.Mode.MULTIPLY);
      }
      catch (NullPointerException ex)
      {
        Log.e("error", ex.getMessage());
      }
    }
  }

}
