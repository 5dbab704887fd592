/*
 * Static helpers that turn raw strings into display text for Android views. They mask emails and
 * numbers, insert spaces into mobile, account, work order and landline numbers, format currency
 * and sizes, and title-case text. They also build spannables with bold, color, italic, clickable
 * or justified sections. getMaskedNumber groups digits through getFormattedMobileNumber before
 * masking them, and getFormattedIdentifier chooses mobile or account grouping from the account
 * type that AccountDao returns. The class keeps no shared state and cannot be instantiated.
 */
package ph.com.talribex.mybusiness.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import ph.com.talribex.mybusiness.dao.AccountDao;

public final class TextUtils {

    /**
     * The break constants are zero-based character indices after which a space is appended; the
     * length constants choose which numbers get formatted or which grouping applies.
     */
    private static final int ACCTNO_FIRST_INDEX_BREAK = 2;
    private static final int LANDLINE_NO_MAX = 10;
    private static final int ACCTNO_SECOND_INDEX_BREAK = 5;
    private static final int WORKORDER_FIRST_INDEX_BREAK = 2;
    private static final int WORKORDER_SECOND_INDEX_BREAK = 5;
    private static final int MOBILE_FIRST_INDEX_BREAK = 3;
    private static final int MOBILE_SECOND_INDEX_BREAK = 6;
    private static final int MOBILE_LENGTH_COMP = 11;
    private static final int MIN_EMAIL_LENGTH = 3;
    private static final int MOBILE_LENGTH_INC = 10;
    private static final int LANDLINE_INDEX_BREAK = 4;

    private TextUtils() {}

    public static String getMaskedEmail(final String email) {
        String resultID = "";
        StringBuilder maskEmailBuilder = new StringBuilder();

        if (ValidationUtils.isEmpty(email)) {
            return maskEmailBuilder.append(email).toString();
        }

        int maxLength = email.indexOf('@');

        // A local part of fewer than three characters, or a string with no '@' (indexOf gives -1),
        // is returned unmasked.
        if (maxLength < MIN_EMAIL_LENGTH) {
            return maskEmailBuilder.append(email).toString();
        }

        for (char chs : email.substring(0, (maxLength - 2)).toCharArray()) {
            maskEmailBuilder.append("*");
        }
        resultID = maskEmailBuilder.append(email.substring((maxLength - 2))).toString();


        return resultID;
    }

    /**
     * Stretches every line except the last to the view's width by turning each inner space into an
     * ImageSpan whose drawable is as wide as the spare width divided by the number of spaces.
     */
    public static void justify(final TextView textView) {

        final AtomicBoolean isJustify = new AtomicBoolean(false);

        final String textString = textView.getText().toString();

        final TextPaint textPaint = textView.getPaint();

        final SpannableStringBuilder builder = new SpannableStringBuilder();

        // Posting defers the work until the view has been laid out, so getLayout, getLineCount and
        // getWidth reflect the wrapped text.
        textView.post(new Runnable() {
            @Override
            public void run() {

                if (!isJustify.get()) {

                    final int lineCount = textView.getLineCount();
                    final int textViewWidth = textView.getWidth();

                    for (int i = 0; i < lineCount; i++) {

                        final int lineStart = textView.getLayout().getLineStart(i);
                        final int lineEnd = textView.getLayout().getLineEnd(i);

                        final String lineString = textString.substring(lineStart, lineEnd);

                        // The final line is appended as it is and the loop ends, so the last line
                        // keeps normal spacing.
                        if (i == lineCount - 1) {
                            builder.append(new SpannableString(lineString));
                            break;
                        }

                        final String trimmedLineString = lineString.trim();
                        final String removeWhiteSpaceLineString = lineString.replaceAll(" ", "");

                        final float lineWidth = textPaint.measureText(removeWhiteSpaceLineString);

                        // Spare width is shared among the inner spaces: with a 300 px view,
                        // letters measuring 240 px and 3 inner spaces, each space becomes 20 px
                        // wide.
                        final float gapWidth = (textViewWidth - lineWidth) / (trimmedLineString.length() - removeWhiteSpaceLineString.length());

                        final SpannableString spannableString = new SpannableString(lineString);
                        for (int j = 0; j < trimmedLineString.length(); j++) {
                            if (trimmedLineString.charAt(j) == ' ') {
                                Drawable drawable = new ColorDrawable(0xFFffff);
                                drawable.setBounds(0, 0, (int) gapWidth, 0);
                                ImageSpan span = new ImageSpan(drawable);
                                spannableString.setSpan(span, j, j + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);


                            }
                        }
                        builder.append(spannableString);

                    }

                    // The rebuilt text replaces the original, with the stretched spaces drawn as
                    // images.
                    textView.setText(builder);
                    isJustify.set(true);
                }
            }
        });
    }

    /**
     * Groups the number with getFormattedMobileNumber and then turns every digit except the last
     * two characters into '*', keeping the spaces; "9171234567" becomes "0917 123 4567" and then
     * "**** *** **67".
     */
    public static String getMaskedNumber(String number) {

        if (ValidationUtils.isEmpty(number)) {
            return "";
        } else if (number.length() < 3) {
            return number;
        }

        number = getFormattedMobileNumber(number);

        // keep the last 2 characters of the number unmasked
        String shortStr = number.substring(number.length() - 2);
        number = number.substring(0, number.length() - 2);
        number = number.replaceAll("[0-9]", "*");
        return number + shortStr;
    }

    // Makes the first occurrence of mobileExt in wholeDescription clickable
    public static void applyLinkOnText(String wholeDescription,
                                       String mobileExt,
                                       ClickableSpan clickableSpan,
                                       TextView textView,
                                       int color) {
        // If mobileExt does not occur, indexOf gives -1 and setSpan throws; the exception is
        // caught and logged, and the TextView is left untouched.
        try {

            SpannableString ss = new SpannableString(wholeDescription);
            int startIndexOfLink = wholeDescription.indexOf(mobileExt);
            ss.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + mobileExt
                    .length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
            textView.setLinkTextColor(color);
            // Without LinkMovementMethod, touches never reach the ClickableSpan.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception ex) {
            Log.e("BBAPP", ex.toString());
        }
    }

    /**
     * Sets the same single clickable span, link color and movement method as applyLinkOnText; no
     * StyleSpan is set in this method.
     */
    public static void applyLinkOnTextAndMakeItBold(String wholeDescription,
                                                    String mobileExt,
                                                    ClickableSpan clickableSpan,
                                                    TextView textView,
                                                    int color) {
        try {

            SpannableString ss = new SpannableString(wholeDescription);
            int startIndexOfLink = wholeDescription.indexOf(mobileExt);
            ss.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + mobileExt
                    .length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
            textView.setLinkTextColor(color);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception ex) {
            Log.e("BBAPP", ex.toString());
        }
    }

    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8; on an
     * IOException it logs and returns null.
     */
    public static String loadJSONFromAsset(Context context, String fileName) {
        String json = null;
        InputStream is = null;
        try {

            is = context.getAssets().open(fileName);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            Log.e("BBAPP", ex.getLocalizedMessage());
            return null;
        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (IOException ex) {
                Log.e("BBAPP", ex.getLocalizedMessage());
            }
        }
        return json;
    }

    /**
     * Groups thousands with commas, keeps two decimals and puts a space after the symbol; 1234.5
     * with "PHP" gives "PHP 1,234.50", and a null symbol gives "1,234.50".
     */
    public static String formatAsCurrency(double amount, String currencySymbol) {
        DecimalFormat formatter = new DecimalFormat("###,##0.00");

        return currencySymbol == null ? formatter.format(amount) :
                currencySymbol + " " + formatter.format(amount);
    }
    /**
     * Same as formatAsCurrency, but the symbol is joined with no space, for example "PHP1,234.50".
     */
    public static String formatAsCurrencyModified(double amount, String currencySymbol) {
        DecimalFormat formatter = new DecimalFormat("###,##0.00");

        return currencySymbol == null ? formatter.format(amount) :
                currencySymbol + formatter.format(amount);
    }

    /**
     * Strips grouping commas before parsing, so "1,234.50" gives 1234.5; any other non-numeric
     * text makes parseDouble throw NumberFormatException.
     */
    public static Double formatCommaCurrency(String amount) {
        return Double.parseDouble(amount.replaceAll(",",""));
    }

    /**
     * A null amount is formatted as zero, giving "0.00" or "PHP 0.00".
     */
    public static String formatAsCurrency(BigDecimal amount, String currencySymbol) {
        DecimalFormat formatter = new DecimalFormat("#,##0.00");
        if (amount == null)
            amount = new BigDecimal(0);

        return currencySymbol == null ? formatter.format(amount) :
                currencySymbol + " " + formatter.format(amount);
    }

    /**
     * Same null handling as the BigDecimal formatAsCurrency, but the symbol is joined with no
     * space.
     */
    public static String formatAsCurrencyModified(BigDecimal amount, String currencySymbol) {
        DecimalFormat formatter = new DecimalFormat("#,##0.00");
        if (amount == null)
            amount = new BigDecimal(0);

        return currencySymbol == null ? formatter.format(amount) :
                currencySymbol  + formatter.format(amount);
    }

    /**
     * The pattern "###" has no grouping and no decimals, so 1234.56 is rounded with
     * DecimalFormat's default half-even mode to "1235".
     */
    public static String formatAsNumberNoDecimal(BigDecimal amount) {
        DecimalFormat formatter = new DecimalFormat("###");
        return formatter.format(amount);
    }

    /**
     * Joins the amount's own toString and the unit with no space; 1.5 and "GB" give "1.5GB".
     */
    public static String formatAsDataSize(BigDecimal amount, String dataSize) {
        return amount.toString() + dataSize;
    }

    /**
     * Drops leading whitespace, then capitalises the first character after each whitespace run and
     * lowercases the rest; "  hELLO wORLD" gives "Hello World", keeping the inner spacing.
     */
    public static String toTitleCase(final String s) {
        final String processString = s.replaceAll("^\\s+","");
        StringBuilder sb = new StringBuilder(processString);
        boolean capNext = true;

        for (int i = 0, sbLength = sb.length(); i < sbLength; i++) {
            char c = sb.charAt(i);
            if (capNext) {
                if (!Character.isWhitespace(c)) {
                    sb.setCharAt(i, Character.toTitleCase(c));
                    capNext = false;
                }
            } else {
                if (Character.isWhitespace(c)) {
                    capNext = true;
                } else {
                    sb.setCharAt(i, Character.toLowerCase(c));
                }
            }
        }

        return sb.toString();
    }

    public static String getFormattedIdentifier (String identifier) {
        // PREPAID accounts get mobile grouping; any other account type gets account-number
        // grouping.
        if (AccountDao.getUserById(identifier).getAccountType().equals("PREPAID")) {
            return TextUtils.getFormattedMobileNumber(identifier);
        }
        else {
            return TextUtils.getFormattedAcctNumber(identifier);
        }
    }

    /**
     * Only numbers whose trimmed length is 10 or 11 are changed: a leading '0' is added if
     * missing, then a space follows indices 3 and 6, so "9171234567" gives "0917 123 4567". Other
     * lengths come back unchanged, and a null input throws inside the try and is returned as null.
     */
    public static String getFormattedMobileNumber(String number) {
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        try {
            if (number.trim().length() == MOBILE_LENGTH_INC ||
                    number.trim().length() == MOBILE_LENGTH_COMP) {
                if (number.charAt(i) != '0') {
                    number = "0" + number;
                }
                for (i = 0; i < number.length(); i++) {
                    stringBuilder.append(number.charAt(i));
                    if (i == MOBILE_FIRST_INDEX_BREAK || i == MOBILE_SECOND_INDEX_BREAK) {
                        stringBuilder.append(" ");
                    }
                }
                number = stringBuilder.toString();
            }
        }catch (Exception e){
            // leave the number unformatted
        }
        return number;
    }

    /**
     * Inserts a space after indices 2 and 5, so "1234567890" gives "123 456 7890"; a null input is
     * caught and returned as null.
     */
    public static String getFormattedAcctNumber(String number) {
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        try {
            for (i = 0; i < number.length(); i++) {
                stringBuilder.append(number.charAt(i));
                if (i == ACCTNO_FIRST_INDEX_BREAK || i == ACCTNO_SECOND_INDEX_BREAK) {
                    stringBuilder.append(" ");
                }
            }
            number = stringBuilder.toString();
        }catch (Exception e){
            // leave the number unformatted
        }
        return number;
    }

    /**
     * Uses the same break positions as account numbers, so "ABC123456" gives "ABC 123 456".
     */
    public static String getFormattedWorkOrderNum(String number) {
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        try {
            for (i = 0; i < number.length(); i++) {
                stringBuilder.append(number.charAt(i));
                if (i == WORKORDER_FIRST_INDEX_BREAK || i == WORKORDER_SECOND_INDEX_BREAK) {
                    stringBuilder.append(" ");
                }
            }
            number = stringBuilder.toString();
        }catch (Exception e){
            // leave the number unformatted
        }
        return number;
    }


    /**
     * A 10-character landline uses account grouping, "0212345678" giving "021 234 5678"; any other
     * length gets spaces after indices 1 and 4, so "021234567" gives "02 123 4567".
     */
    public static String getFormattedLandlineNum(String number) {
        if (number.length() == LANDLINE_NO_MAX) {
            return TextUtils.getFormattedAcctNumber(number);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            int i = 0;
            try {
                for (i = 0; i < number.length(); i++) {
                    stringBuilder.append(number.charAt(i));
                    if (i == 1 || i == LANDLINE_INDEX_BREAK) {
                        stringBuilder.append(" ");
                    }
                }
                number = stringBuilder.toString();
            } catch (Exception e) {
                // leave the number unformatted
            }
            return number;
        }
    }

    /**
     * Bolds the first case-insensitive match of textToBold and returns the text unstyled when
     * there is no match; for example "Total Due" with "due" bolds characters 6 to 9.
     */
    public static SpannableStringBuilder makeSectionOfTextBold(String completeString, final String textToBold){
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // case-insensitive search; the original text is what gets shown
        String completeStringTemp = completeString.toLowerCase(Locale.US);
        String textToBoldTemp = textToBold.toLowerCase(Locale.US);

        int startingIndex = completeStringTemp.indexOf(textToBoldTemp);
        int endingIndex = startingIndex + textToBoldTemp.length();

        if(startingIndex >=0 && endingIndex >=0 ){
            if (startingIndex >= 0 && endingIndex >=0) {
                builder.append(completeString);
                builder.setSpan(new StyleSpan(Typeface.BOLD), startingIndex, endingIndex, 0);
            }
        }
        else{
            return builder.append(completeString);
        }
        return builder;
    }


    /**
     * Newlines are turned into <br /> first because HTML parsing collapses raw line breaks. API 24
     * and later pass the legacy mode flag, and older versions use the one-argument call.
     */
    public static Spanned getHtmlSpannedText(String text){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text.replace("\n", "<br />"), Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(text.replace("\n", "<br />"));
        }
    }
    // a color of 0 leaves the text color unchanged
    public static Spannable masterSpanner(final String word, int start, int end, int color, boolean isBold, boolean isItalicc) {
        Spannable spanner = new SpannableString(word);

        // Color, bold and italic are each applied on their own over the same range, so bold and
        // italic can be combined. The start and end must lie inside word, or setSpan throws.
        if(color!=0) {
            spanner.setSpan(new ForegroundColorSpan(color), start, end, 33);
        }

        if(isBold) {
            spanner.setSpan(new StyleSpan(Typeface.BOLD), start, end, 33);
        }

        if(isItalicc){
            spanner.setSpan(new StyleSpan(Typeface.ITALIC), start, end, 33);
        }

        return spanner;
    }

}
