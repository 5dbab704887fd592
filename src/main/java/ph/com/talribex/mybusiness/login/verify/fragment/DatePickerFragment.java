/*
 * Shows a white-backgrounded DatePickerDialog whose visible spinners follow a date-format
 * argument, and hands each accepted pick to a DatePickerListener as a formatted string plus its
 * year, month and day. A factory stores the format, and optionally a millisecond bound, in the
 * fragment arguments. onCreateDialog reads them through configDatePicker, then builds the dialog
 * starting at the last accepted date or today, and may set min and max dates. The dialog's dismiss
 * is gated by mAllowToDismiss, which onDateSet sets from its range check, so setDatePickerListener
 * must be called before the user confirms a date.
 */
package ph.com.talribex.mybusiness.login.verify.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ph.com.talribex.mybusiness.R;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private static final String ARG_DATE_FORMAT = "date_format";
    private static final String ARG_MAXIMUM_DATE = "maximum_date";
    private String mFormat;
    /**
     * Upper bound in milliseconds for onDateSet's check; it stays 0 unless onCreateDialog sets it
     * to the current time.
     */
    private long mMaximumDate;
    /**
     * Lower bound in milliseconds, filled by configDatePicker; 0 leaves the dialog without min or
     * max limits.
     */
    private long mMinimumDate;
    private DatePickerListener mDatePickerListener;
    /**
     * Read by the dialog's dismiss override: false keeps the dialog showing after a dismiss
     * request.
     */
    private boolean mAllowToDismiss;
    /**
     * Last date that passed onDateSet's check, used as the starting date when this fragment
     * instance builds the dialog again.
     */
    private Calendar prevPickedCalendar;

    /**
     * Both flags are changed only by configDatePicker for the formats it lists; any other format
     * leaves them as they were.
     */
    private boolean hideDay = false;
    private boolean hideMonth = false;

    public static DatePickerFragment newInstance(String format) {
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DATE_FORMAT, format);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null format falls back to yyyy-MM-dd here, unlike the one-argument factory, whose null
     * would reach the switch in configDatePicker.
     */
    public static DatePickerFragment newInstance(String format, long maxDate) {
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle args = new Bundle();
        format = format == null ? "yyyy-MM-dd" : format;
        args.putString(ARG_DATE_FORMAT, format);
        args.putLong(ARG_MAXIMUM_DATE, maxDate);
        fragment.setArguments(args);
        return fragment;
    }

    private void configDatePicker() {
        mFormat = getArguments().getString(ARG_DATE_FORMAT);
        mMinimumDate = getArguments().getLong(ARG_MAXIMUM_DATE, 0);
        // A switch on a null String throws NullPointerException. Example: yyyy-MM hides the day
        // only, yyyy hides both, and yyyy/MM/dd shows all.
        switch (mFormat) {
            case "yyyy/MM/dd":
            case "yyyy-MM-dd":
                hideDay = false;
                hideMonth = false;
                break;
            case "yyyy/MM":
            case "yyyy-MM":
            case "MM/yyyy":
            case "MM-yyyy":
                hideDay = true;
                hideMonth = false;
                break;
            case "yyyy":
                hideDay = true;
                hideMonth = true;
                break;
        }
    }

    /**
     * Builds the picked date on a Calendar for now, so the hour and minute stay those of the
     * current time, and formats it with mFormat in the default locale. It forwards the date only
     * if the range check passes; otherwise mAllowToDismiss goes false and prevPickedCalendar keeps
     * its old value.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();

        calendar.set(year, month, dayOfMonth);
        Date selectedDate = calendar.getTime();

        DateFormat sdf = new SimpleDateFormat(mFormat, Locale.getDefault());


        /**
         * get min/max year, month and day
         */
        Calendar cls = Calendar.getInstance();
        cls.setTimeInMillis(mMinimumDate);

        Calendar cMax = Calendar.getInstance();
        cMax.setTimeInMillis(mMaximumDate);

        int minYear = cls.get(Calendar.YEAR);
        int minMonth = cls.get(Calendar.MONTH);
        int minDay = cls.get(Calendar.DAY_OF_MONTH);

        int maxYear = cMax.get(Calendar.YEAR);
        int maxMonth = cMax.get(Calendar.MONTH);
        int maxDay = cMax.get(Calendar.DAY_OF_MONTH);

        // canProceed becomes true when the date is on or after the lower bound or on or before the
        // upper bound. Example: with both bounds at 0 (the epoch), picking 2020-05-10 passes the
        // first test. Month is 0-based here, as from Calendar and DatePicker.
        boolean canProceed = false;

        if (year > minYear || (year == minYear && (month > minMonth
                || (month == minMonth && dayOfMonth >= minDay)))) {
            canProceed = true;
        }

        if (year < maxYear || (year == maxYear && (month < maxMonth
                || (month == maxMonth && dayOfMonth <= maxDay)))) {
            canProceed = true;
        }

        if (canProceed) {
            mDatePickerListener.OnDateSetListener(sdf.format(selectedDate), year, month, dayOfMonth);
            mAllowToDismiss = true;
        } else {
            mAllowToDismiss = false;
            return;
        }

        prevPickedCalendar = calendar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        configDatePicker();
        Calendar calendar = prevPickedCalendar != null ? prevPickedCalendar : Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // The anonymous subclass lets onDateSet decide whether the dialog closes.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.Theme_Date_Picker_Dialog, this, year, month, day) {

            @Override
            public void dismiss() {
                if (mAllowToDismiss) {
                    super.dismiss();
                }
            }

            // Setting the flag before delegating lets onDateSet, which the superclass calls for
            // the confirm button, overwrite it before any dismiss.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mAllowToDismiss = true;
                super.onClick(dialog, which);
            }

        };

        datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Both branches assume the picker's first child holds a LinearLayout whose children at
        // index 0 and 1 are the spinners to hide; views of other types make the casts throw
        // ClassCastException.
        if (hideMonth) {
            LinearLayout llMonth = (LinearLayout) datePickerDialog.getDatePicker().getChildAt(0);
            LinearLayout llParent = (LinearLayout) llMonth.getChildAt(0);
            llParent.getChildAt(0).setVisibility(View.GONE);
        }
        if (hideDay) {
            LinearLayout llMonth = (LinearLayout) datePickerDialog.getDatePicker().getChildAt(0);
            LinearLayout llParent = (LinearLayout) llMonth.getChildAt(0);
            llParent.getChildAt(1).setVisibility(View.GONE);
        }

        // Limits are applied only when a lower bound was given. The upper limit is then set to now
        // and stored in mMaximumDate, so onDateSet checks against the same moment.
        if (mMinimumDate != 0) {
            datePickerDialog.getDatePicker().setMinDate(mMinimumDate);
            Date newDate = new Date();
            mMaximumDate = Calendar.getInstance().getTimeInMillis();
            datePickerDialog.getDatePicker().setMaxDate(mMaximumDate);
        }

        return datePickerDialog;
    }

    /**
     * Must be called before a date is confirmed, since onDateSet calls the listener without a null
     * check.
     */
    public void setDatePickerListener(DatePickerListener listener) {
        this.mDatePickerListener = listener;
    }


    /**
     * month is 0-based as passed by DatePicker; date is formatted with the fragment's format
     * string.
     */
    public interface DatePickerListener {
        void OnDateSetListener(String date, int year, int month, int dayOfMonth);
    }
}
