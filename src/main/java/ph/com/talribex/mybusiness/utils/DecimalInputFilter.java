/*
 * Android input filter that keeps a field holding an unsigned decimal with at most two digits
 * after the point and at most 10 characters in total.
 */
package ph.com.talribex.mybusiness.utils;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {
    final int SECURITY_BILL_MAX_LENGTH = 10;

    public DecimalInputFilter()
    {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence result = source;
        final Pattern PATTERN_INPUT = Pattern.compile("[0-9]*\\.?[0-9]?[0-9]?");

        // Every edit is checked, including an insertion into an empty field.
        {
            // Builds the text the field would hold after the edit, so the whole result is checked.
            // For example, "12.3" plus "4" gives "12.34" and is kept, while adding "5" gives
            // "12.345" and is rejected.
            SpannableStringBuilder formatted = new SpannableStringBuilder(dest);
            formatted.replace(dstart, dend, source);
            Matcher matcherDigit = PATTERN_INPUT.matcher(formatted);

            if(!(matcherDigit.matches() && formatted.length() <= SECURITY_BILL_MAX_LENGTH))
            {
                // Returning "" discards the edit, while returning source unchanged accepts it.
                result = "";
            }
        }
        return result;
    }
}
