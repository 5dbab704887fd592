/*
 * Button whose primary styling is applied in code when it is built. It keeps the label text
 * untransformed, sets white text, gives equal padding on every side and sets the primary
 * background drawable. Styling is skipped in edit mode, so layout previews show a plain button.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.Log;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.utils.MiscUtils;

public class PrimaryButton extends AppCompatButton
{
  private static final int SIZE_DP = 16;


  public PrimaryButton(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode())
    {
      init(context, attrs);
    }
  }


  public PrimaryButton(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    if (!isInEditMode())
    {
      init(context, attrs);
    }
  }


  public PrimaryButton(Context context)
  {
    super(context);
    if (!isInEditMode())
    {
      init(context, null);
    }
  }


  private void init(Context context, AttributeSet attrs)
  {
    try
    {
      // A null transformation method keeps the label's case as written instead of the theme's
      // all-caps transform.
      setTransformationMethod(null);
    }
    catch (NullPointerException e)
    {
      Log.e("BBAPP", e.getLocalizedMessage());
    }
    setTextColor(context.getResources().getColor(android.R.color.white));

    // The 16 dp constant is converted to pixels for each of the four sides, so the padding is
    // equal all round.
    setPadding(MiscUtils.getPixelFromDp(context, SIZE_DP), MiscUtils.getPixelFromDp(context, SIZE_DP),
            MiscUtils.getPixelFromDp(context, SIZE_DP), MiscUtils.getPixelFromDp(context, SIZE_DP));
    // Set last, this background replaces any background from the theme or XML.
    setBackgroundResource(R.drawable.button_drawable_primary);
  }
}
