/*
 * Input filter that accepts an edit only if the field's resulting text parses as an integer within
 * min and max inclusive, in whichever order the two bounds were given.
 */
package ph.com.talribex.mybusiness.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {
    private int min;
    private int max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Integer.parseInt throws NumberFormatException for a non-numeric bound.
     */
    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // For an insertion or replacement, builds the would-be text. When end equals start, as
            // in a deletion, dest is checked as it stands before the edit.
            String result = end > start
                    ? dest.toString().substring(0, dstart) + source.subSequence(start, end) + dest.toString().substring(dend)
                    : dest.toString();
            int input = Integer.parseInt(result);
            if (isInRange(min, max, input))
                return null;
        } catch (Exception nfe) { }
        // Returning null keeps the edit and "" rejects it. Empty or non-numeric text fails
        // parseInt and lands here. For example, with 1..100, "10" plus "0" gives 100 and is kept,
        // while "100" plus "0" gives 1000 and is rejected.
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        // Sorts the two bounds before testing, so (1, 100) and (100, 1) accept the same values.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
