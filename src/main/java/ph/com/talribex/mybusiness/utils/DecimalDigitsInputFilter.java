package ph.com.talribex.mybusiness.utils;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Accepts digits with an optional dot and at most the given number of decimals. With 2, "12.5"
 * and "12.50" pass and "12.505" is rejected.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final Pattern pattern;

    public DecimalDigitsInputFilter(int digitsAfterDecimal) {
        pattern = Pattern.compile("[0-9]*(\\.[0-9]{0," + digitsAfterDecimal + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The edit is applied to a copy so the whole resulting text is checked. Returning ""
        // drops the edit; null keeps it as typed.
        SpannableStringBuilder result = new SpannableStringBuilder(dest);
        result.replace(dstart, dend, source, start, end);
        return pattern.matcher(result).matches() ? null : "";
    }
}
