/*
 * Builds a RecyclerView divider decoration that draws the app's list_divider drawable in place of
 * the default divider. The orientation is passed straight to DividerItemDecoration, so it must be
 * one of its HORIZONTAL or VERTICAL values.
 */
package ph.com.talribex.mybusiness.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;

import ph.com.talribex.mybusiness.R;

public final class ListUtils {
    private ListUtils() {
    }

    public static DividerItemDecoration getItemDecorationWithLine(Context context, int orientation) {
        Drawable divider = ContextCompat.getDrawable(context, R.drawable.list_divider);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, orientation);
        itemDecoration.setDrawable(divider);

        return itemDecoration;
    }
}
