/*
 * A clickable text span that opens a prepared browser intent when tapped, with underline and bold
 * styling chosen at construction.
 */
package ph.com.talribex.mybusiness.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ClickableUrl extends ClickableSpan {

    private final Context context;
    private final BrowserIntent browserIntent;
    private final boolean isClickableTextHasUnderline;
    private final boolean isClickableTextBold;

    public ClickableUrl(Context context, BrowserIntent intent, boolean isClickableTextHasUnderline, boolean isClickableTextBold) {
        this.context = context;
        this.browserIntent = intent;
        this.isClickableTextHasUnderline = isClickableTextHasUnderline;
        this.isClickableTextBold = isClickableTextBold;
    }

    @Override
    public void onClick(View view) {
        // Launches through the stored Context; the intent's NEW_TASK flag allows a non-activity
        // Context here.
        context.startActivity(browserIntent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {// override updateDrawState
        // The superclass applies link color and underline first; the lines below then override
        // them.
        super.updateDrawState(ds);
        ds.setUnderlineText(isClickableTextHasUnderline); //Set a Boolean value for your link underline
        // When false the typeface is left as it was, not reset to normal.
        if (isClickableTextBold) {
            ds.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }
}
