/*
 * Formats and parses dates and times with SimpleDateFormat and the ThreeTen backport, converting
 * between pattern strings, epoch milliseconds, Date and Instant values. Every method builds its
 * own formatter on each call, so callers and threads share no formatter state. Where a method
 * catches ParseException it returns a fallback instead of failing: the string converters return
 * "", getEpochTime returns 0, getInstantFromDate returns the current instant, and
 * dateInUTCCompareToNow returns 1. getGreetingTime and getNextRefreshTime read the clock as
 * HH:mm:ss and pass it to isTimeBetweenTwoTime, which tests a start-inclusive, end-exclusive range
 * that may wrap past midnight.
 */
package ph.com.talribex.mybusiness.utils;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Date helper class for formatting.
 */
public final class DateUtils {
    /**
     * Pattern strings for SimpleDateFormat and DateTimeFormatter. Month and weekday names (MMMM,
     * MMM, E) and the a marker are rendered in the locale of the formatter that uses them. In the
     * pattern quoted as 'T' and 'Z', those letters are matched literally, so the Z is not read as
     * a zone offset.
     */
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    public static final String YYYYMMDD = "yyyyMMdd";
    public static final String MMMM_dd_yyyy_hh_mm_a_special = "MMMM dd, yyyy | hh:mm a";
    public static final String MMMM_dd_yyyy_hh_mm_a = "MMMM dd, yyyy hh:mm a";
    public static final String MMMM_dd_yyyy = "MMMM dd, yyyy";
    public static final String MM_DD_YY_HH_MM_A = "MM/dd/yy hh:mma";
    public static final String MMMM_YYYY = "MMMM yyyy";
    public static final String HH_MM_A_MM_DD = "hh:mm a, MMM dd";
    public static final String MMM_DD_YYYY = "MMM dd, yyyy";
    public static final String MMM_DD_YYYY_H_MMA = "MMM dd, yyyy, h:mma";
    public static final String MMM_DD_YYYY_HH_MMA = "MMM dd, yyyy, hh:mma";
    public static final String HH_MMA = "hh:mma";
    public static final String H_MMA = "h:mma";
    public static final String HH_MM_A = "hh:mm a";
    public static final String H_MM_A = "h:mm a";
    public static final String MMDDYYYY = "MM/dd/yyyy";
    public static final String HH_MM_SS = "HH:mm:ss";
    public static final String MMM_DOT_D = "MMM. d";
    public static final String MMM_d_yyyy = "MMM. d, yyyy";
    public static final String MMM_d_yyyy_h_mm_a = "MMM. d, yyyy, h:mm a";
    public static final String MMM_YYYY = "MMM yyyy";
    public static final String MMMM = "MMMM";
    public static final String MMMM_DD_HH_MM_A = "MMMM dd, hh:mm a";
    public static final String MMM_DD_YYYY_E = "MMM dd, yyyy E";
    public static final String MMMM_DD_YYYY_E = "MMMM dd, yyyy E";
    public static final String MMMM_dd = "MMMM dd";
    public static final String MMM_DD = "MMM dd";
    public static final String DD_MMM = "dd MMM";
    public static final String MMM_D = "MMM d";
    public static final String yyyy_MM_dd_T_HH_mm_ss_sss_z = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String yyyy_MM_dd__HH_mm_ss_sss = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String MMM = "MMM";
    public static final String MMM_DOT_D_YYYY = "MMM. d, yyyy";
    public static final String DD = "dd";

    /**
     * Labels returned by getGreetingTime.
     */
    public final static String MORNING = "MORNING";
    public final static String AFTERNOON = "AFTERNOON";
    public final static String EVENING = "EVENING";

    /**
     * Labels returned by getNextRefreshTime. They are display text only and are never parsed back.
     */
    public final static String REFRESH_TIME_12_PM = "12:00 p.m";
    public final static String REFRESH_TIME_7_AM = "7:00 a.m.";
    public final static String REFRESH_TIME_7_PM = "7:00 pm";

    private DateUtils() {
        // Empty body
    }

    /**
     * Uses the MMMM_dd_yyyy pattern in the device's default time zone and locale.
     */
    public static String getDate(long timestamp) {
        return getDate(timestamp, MMMM_dd_yyyy);
    }

    /**
     * The millisecond value is read as an instant and shown in the device's default zone. A new
     * SimpleDateFormat is made per call because that class keeps mutable state.
     */
    public static String getDate(long timestamp, String format) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        String date = new SimpleDateFormat(format, Locale.getDefault()).format(cal.getTime());

        return date;
    }

    /**
     * Function/ method for string date parsing using different format
     * @param dateTime
     * @param inputFormat
     * @param outputFormat
     * @return string date of outputFormat
     */
    public static String formatStringDate(String dateTime,
                                        String inputFormat,
                                        String outputFormat) {
        // Input and output both use the device's default zone, so the wall-clock value carries
        // over unchanged. Only the layout changes. Per SimpleDateFormat.parse(String), trailing
        // text after a match is ignored, and a ParseException yields "" without logging.
        try {
            DateFormat dfInput = new SimpleDateFormat(inputFormat, Locale.getDefault());
            Date dt = dfInput.parse(dateTime);
            DateFormat dfOutput = new SimpleDateFormat(outputFormat, Locale.getDefault());
            return dfOutput.format(dt);
        } catch (ParseException e) {
            return "";
        }
    }

    public static String formatStringDateInUTC(String dateTime,
                                              String inputFormat,
                                              String outputFormat) {
        // The input is read as UTC, but the output formatter keeps the device's default zone, so
        // the result shifts by the device offset. For example, "12:00:00" with HH:mm:ss on a
        // device at UTC+8 becomes "20:00:00". A parse failure is logged and yields "".
        try {
            SimpleDateFormat dfInput = new SimpleDateFormat(inputFormat, Locale.getDefault());
            dfInput.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dt = dfInput.parse(dateTime);
            DateFormat dfOutput = new SimpleDateFormat(outputFormat, Locale.getDefault());
            return dfOutput.format(dt);
        } catch (ParseException e) {
            Log.e("BBAPP", e.toString());
            return "";
        }
    }

    public static String formatStringDateInGMT(String dateTime,
                                              String inputFormat,
                                              String outputFormat) {
        // Same as formatStringDateInUTC, except that the input is read in the GMT zone, which has
        // zero offset. The output is still in the device's default zone.
        try {
            SimpleDateFormat dfInput = new SimpleDateFormat(inputFormat, Locale.getDefault());
            dfInput.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date dt = dfInput.parse(dateTime);
            DateFormat dfOutput = new SimpleDateFormat(outputFormat, Locale.getDefault());
            return dfOutput.format(dt);
        } catch (ParseException e) {
            Log.e("BBAPP", e.toString());
            return "";
        }
    }

    public static String formatStringDateInGMTplus8(String dateTime,
                                               String inputFormat,
                                               String outputFormat) {
        // The input is read as UTC and the output is pinned to GMT+8 whatever the device zone is.
        // For example, "12:00:00" becomes "20:00:00" on every device.
        try {
            SimpleDateFormat dfInput = new SimpleDateFormat(inputFormat, Locale.getDefault());
            dfInput.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dt = dfInput.parse(dateTime);
            DateFormat dfOutput = new SimpleDateFormat(outputFormat, Locale.getDefault());
            dfOutput.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            return dfOutput.format(dt);
        } catch (ParseException e) {
            Log.e("BBAPP", e.toString());
            return "";
        }
    }

    /**
     * Returns Date.compareTo's sign: negative if the UTC-read value is before now, 0 if equal,
     * positive if later. A parse failure returns 1, which looks the same as a future time.
     */
    public static int dateInUTCCompareToNow(String dateTime, String inputFormat) {
        try {
            SimpleDateFormat dfInput = new SimpleDateFormat(inputFormat, Locale.getDefault());
            dfInput.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dt = dfInput.parse(dateTime);
            Date dtNow = new Date(System.currentTimeMillis());
            return dt.compareTo(dtNow);
        } catch (ParseException e) {
            Log.e("BBAPP", e.toString());
            return 1;
        }
    }

    /**
     * Epoch-millisecond bounds. The DEC pair is used by isWithinXmasPromo and the FEB pair by
     * isInCNYPromoRange, both inclusive at each end.
     */
    private static final long DEC_7_EPOCH = 1544176800000L;
    private static final long DEC_18_EPOCH = 1545148799000L;
    private static final long FEB_5_2019 = 1549296000000L;
    private static final long FEB_14_2019 = 1550073600000L;

    public static int compareDate() {
        return -1;
    }

    /**
     * Current time in the yyyy-MM-dd HH:mm:ss.SSS pattern, device zone.
     */
    public static String getCurrentTimeStamp() {
        String timeStamp = new SimpleDateFormat(yyyy_MM_dd__HH_mm_ss_sss, Locale.getDefault()).format(new Date());
        return timeStamp;
    }

    public static String getCurrentTimeStamp(String format){
        String timeStamp = new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
        return timeStamp;
    }

    /**
     * Times from 04:00:00 up to 12:00:00 are MORNING and times from 12:00:00 up to 17:59:59 are
     * AFTERNOON, with each end exclusive. Everything else, including 00:00 to 03:59, falls through
     * to EVENING.
     */
    public static String getGreetingTime() {
        // Each range check reads the clock again through getCurrentTimeStamp. Only ParseException
        // is caught here. The IllegalArgumentException that isTimeBetweenTwoTime throws for a
        // malformed time is not caught and would propagate.
        try {
            if(isTimeBetweenTwoTime("04:00:00", "12:00:00", getCurrentTimeStamp(HH_MM_SS))) {
                return MORNING;
            } else if(isTimeBetweenTwoTime("12:00:00", "17:59:59", getCurrentTimeStamp(HH_MM_SS))) {
                return AFTERNOON;
            }
        } catch (ParseException ex) {
            // error in parsing time
            // just return evening as default time
        }

        return EVENING;
    }

    /**
     * Ranges end exclusively, so 06:59:59 and 11:59:59 match none of the three checks. Those
     * times, and anything from 19:00:00 onward, fall through to REFRESH_TIME_7_AM.
     */
    public static String getNextRefreshTime() {
        try {
            if(isTimeBetweenTwoTime("00:00:00", "06:59:59", getCurrentTimeStamp(HH_MM_SS))) {
                return REFRESH_TIME_7_AM;
            } else if(isTimeBetweenTwoTime("07:00:00", "11:59:59", getCurrentTimeStamp(HH_MM_SS))) {
                return REFRESH_TIME_12_PM;
            } else if(isTimeBetweenTwoTime("12:00:00", "18:59:59", getCurrentTimeStamp(HH_MM_SS))) {
                return REFRESH_TIME_7_PM;
            }
        } catch (ParseException ex) {
            // error in parsing time
            // just return 7 a.m. as default refresh time
        }

        return REFRESH_TIME_7_AM;
    }

    /**
     * Formats as "MMM d, h:mm a" in the device zone and locale.
     */
    public static String getRetrievedDateTime(long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        String date = new SimpleDateFormat("MMM d, h:mm a", Locale.getDefault()).format(cal.getTime());
        return date;
    }

    /**
     * Hour without leading zero plus the AM/PM marker, for example 9:05 AM.
     */
    public static String getRetrievedTime(long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        String date = new SimpleDateFormat(H_MM_A, Locale.getDefault()).format(cal.getTime());
        return date;
    }

    /**
     * Full month name, day, year and 12-hour time, in the device zone.
     */
    public static String getDateTime(long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        String date = new SimpleDateFormat(MMMM_dd_yyyy_hh_mm_a, Locale.getDefault()).format(cal.getTime());
        return date;
    }


    /**
     * Every argument must be zero-padded 24-hour HH:mm:ss. Otherwise IllegalArgumentException is
     * thrown before any parsing. Returns true when the current time is at or after the start and
     * strictly before the end.
     */
    public static boolean isTimeBetweenTwoTime(final String argStartTime,
                                               final String argEndTime, final String argCurrentTime)
            throws ParseException {
        // Hours are limited to 00–23, and minutes and seconds to 00–59. The fixed two-digit width
        // is also what makes the string comparisons below order times correctly.
        String reg = "^([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])$";
        if(argStartTime.matches(reg) && argEndTime.matches(reg)&& argCurrentTime.matches(reg)){
            // All three strings are parsed onto the same epoch day in the default zone, so only
            // their time of day matters when they are compared.
            boolean valid = false;
            /* Start Time */
            java.util.Date startTime = new SimpleDateFormat(HH_MM_SS, Locale.getDefault()).parse(argStartTime);
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(startTime);

            /* Current Time */
            Date currentTime = new SimpleDateFormat(HH_MM_SS, Locale.getDefault()).parse(argCurrentTime);
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTime(currentTime);

            /* End Time */
            Date endTime = new SimpleDateFormat(HH_MM_SS, Locale.getDefault()).parse(argEndTime);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(endTime);

            // range crosses midnight: end time goes to the next day
            if (argEndTime.compareTo(argStartTime) < 0) {
                // When end sorts before start, the range wraps past midnight and the end moves to
                // the next day. A current time earlier than the start moves too. For example, with
                // start 22:00:00 and end 02:00:00, current 01:00:00 becomes next-day 01:00 and is
                // inside; 23:00:00 stays put and is also inside; 03:00:00 becomes next-day 03:00
                // and is outside.
                endCalendar.add(Calendar.DATE, 1);
                if (argCurrentTime.compareTo(argStartTime) < 0) {
                    currentCalendar.add(Calendar.DATE, 1);
                }
            }

            /* Current Time */
            Date current = currentCalendar.getTime();

            // start inclusive, end exclusive
            if((current.after(startCalendar.getTime()) || current.compareTo(startCalendar.getTime()) == 0)
                    && current.before(endCalendar.getTime())){
                // This is reached only when current is not before the start and is strictly before
                // the end.
                valid = true;
                return valid;
            }else{
                return valid;
            }

        }else{
            throw new IllegalArgumentException(
                    "Not a valid time, expecting HH:MM:SS format");
        }
    }

    /**
     * Method to get epoch time
     * Convert date with format inputFormat and timeZoneID to epoch time. Default time zone is UTC in default location
     * @param dateTime
     * @param dateFormat
     * @param timeZoneID
     * @return date converted to epoch time
     */
    public static long getEpochTime(String dateTime, String dateFormat, String timeZoneID) {
        // Falls back to 0 when parsing fails, so callers cannot tell the epoch itself apart from
        // an error.
        long epoch = 0;
        SimpleDateFormat inputFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());
        if(timeZoneID == null) {
            // A null zone ID means the text is read as UTC. Per TimeZone.getTimeZone, an unknown
            // ID in the else branch gives GMT.
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        } else {
            inputFormat.setTimeZone(TimeZone.getTimeZone(timeZoneID));
        }
        try {
            epoch = inputFormat.parse(dateTime).getTime();
        } catch (ParseException e) {
            Log.e("BBAPP", e.toString());
        }

        return epoch;
    }

    /**
     * Method to get epoch time
     * Convert date with format inputFormat and timeZoneID to epoch time. Default time zone is UTC in default location
     * @param dateTime
     * @param dateFormat
     * @return date converted to epoch time
     */
    public static long getEpochTime(String dateTime, String dateFormat) {
        return getEpochTime(dateTime, dateFormat, null);
    }

    /**
     * Method to format Date to String
     * @param date
     * @param dateFormat
     * @return
     */
    public static String formatDateToString(Date date, String dateFormat) {
        // The Date is rendered in GMT, not the device zone, so a device at UTC+8 shows an hour 8
        // less than its local clock.
        SimpleDateFormat inputFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());
        inputFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return inputFormat.format(date);
    }

    /** Creates an {@link Instant} for a given year, month and day.
     *
     * @param  year the year
     * @param  month the month of the year, zero-indexed.
     * @param  day the day of the month
     * @return Instant for a given year, month and day.
     */
    public static Instant makeDate(int year, int month, int day) {
        // Calendar.getInstance starts at the current moment in the default zone. set(year, month,
        // day, h, m) leaves seconds and milliseconds alone, so they are cleared separately to land
        // exactly on local midnight. For example, makeDate(y, 0, 1) gives local midnight on
        // January 1 of year y.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, 00, 00);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return Instant.ofEpochMilli(calendar.getTimeInMillis());
    }

    /**
     * Function to get end date instant
     * @param dateString
     * @return last instance of date
     */
    public static Instant getEndDateInstantFromDate(String dateString) {
        // LocalDate.parse reads the whole date-time text but keeps only the date part, so the time
        // in the string never changes the day. An unparsable string throws DateTimeParseException,
        // which is not caught.
        LocalDate localDate = LocalDate.parse(dateString,
                DateTimeFormatter.ofPattern(yyyy_MM_dd_T_HH_mm_ss_sss_z, Locale.ENGLISH));
        // Midnight UTC of the next day, minus one second: for a string whose date part is D, this
        // gives D at 23:59:59 UTC.
        Instant instant = Instant.from(localDate
                .atStartOfDay(ZoneId.of("UTC"))
                .plusDays(1)
                .minusSeconds(1));

        return instant;
    }

    /**
     * Function to get start date instant
     * @param dateString
     * @return first instance of date
     */
    public static Instant getStartDateInstantFromDate(String dateString) {
        LocalDate localDate = LocalDate.parse(dateString,
                DateTimeFormatter.ofPattern(yyyy_MM_dd_T_HH_mm_ss_sss_z, Locale.ENGLISH));
        // Midnight UTC of the parsed date. Any time in the string is dropped.
        Instant instant = Instant.from(localDate
                .atStartOfDay(ZoneId.of("UTC")));

        return instant;
    }

    public static Instant getInstantFromDate(String dateString) {
        Date date = null;
        try {
            // Unlike the LocalDate-based methods, this keeps the full time, read as UTC. A parse
            // failure returns the current instant.
            SimpleDateFormat utcFormat = new SimpleDateFormat(yyyy_MM_dd_T_HH_mm_ss_sss_z);
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            date = utcFormat.parse(dateString);
        } catch (ParseException pe) {
            return Instant.now();
        }
        Instant instant = Instant.ofEpochMilli(date.getTime());

        return instant;

    }

    /**
     * Function/ method for local date parsing using different format
     * @param dateTime
     * @param inputFormat
     * @param outputFormat
     * @return string date of outputFormat
     */
    public static String formatLocalDateToString(String dateTime,
                                        String inputFormat,
                                        String outputFormat) {
        try {
            // No locale is passed, so both formatters use the device's default locale and zone.
            // This behaves like formatStringDate, except that it logs a failure before returning
            // "".
            SimpleDateFormat dfInput = new SimpleDateFormat(inputFormat);
            Date dt = dfInput.parse(dateTime);
            SimpleDateFormat dfOutput = new SimpleDateFormat(outputFormat);
            return dfOutput.format(dt);
        } catch (ParseException e) {
            Log.e("BBAPP", e.toString());
            return "";
        }
    }

    /**
     * Function to get formatted date string from local date time
     * @param localDateTime
     * @param formatter
     * @return Formatted date string
     */
    public static String getFormattedDateStringFromLocalDateTime(LocalDateTime localDateTime,
                                                                 String formatter) {
        // The pattern is interpreted by ThreeTen's DateTimeFormatter, whose letters differ in
        // places from SimpleDateFormat's. The default locale applies.
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern(formatter);
        return localDateTime.format(dateTimeFormatter);
    }

    /**
     * TODO: Cleanup
     * @param registrationDate
     * @return
     */
    public static boolean isWithinXmasPromo(Date registrationDate) {
        // True only when the registration instant lies inside the DEC bounds, both ends included.
        long registrationEpoch = registrationDate.getTime();
        if(registrationEpoch >= DEC_7_EPOCH && registrationEpoch <= DEC_18_EPOCH)
            return true;
        else
            return false;
    }

    public static boolean isInCNYPromoRange() {
        // Checks the current clock, not a stored date, against the FEB bounds, both ends included.
        long registrationEpoch = System.currentTimeMillis();
        if(registrationEpoch >= FEB_5_2019 && registrationEpoch <= FEB_14_2019)
            return true;
        else
            return false;
    }
}
