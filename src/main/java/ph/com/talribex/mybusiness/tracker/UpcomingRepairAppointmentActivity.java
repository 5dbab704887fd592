/*
 * Shows an upcoming repair appointment's date, time window and work order number, read from a
 * TechDetailData passed as an intent extra. It also shows a hotline line whose number is bold,
 * underlined and dials when tapped. onCreate binds views with ButterKnife before any field is
 * used. The extra is optional; without it only the hotline is filled in. makeSectionOfTextBold
 * builds the styled hotline text and keeps its click span in a field.
 */
package ph.com.talribex.mybusiness.tracker;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.TechDetailData;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class UpcomingRepairAppointmentActivity extends AppCompatActivity {

    /**
     * Intent extra key whose value is cast straight to TechDetailData, so any other type throws
     * ClassCastException in onCreate.
     */
    public static final String EXTRA_TECHDETAILS = "extra_techdetails";

    @BindView(R.id.tv_hotline)
    TextView tvHotline;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_work_order_id)
    TextView tvWorkOrderId;

    private ClickableSpan clickableSpan;
    private TechDetailData techDetailData;
    /**
     * The trailing .000Z is matched as literal text, not as a zone, so the time is read in the
     * device's default time zone.
     */
    private SimpleDateFormat sdfFromString = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.'000Z'");
    /**
     * Output is the full month name, day and year, then the weekday name in parentheses, in the
     * default locale.
     */
    private SimpleDateFormat sdfToDisplay = new SimpleDateFormat("MMMM d, yyyy (EEEE)");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcoming_repair_appointment);
        ButterKnife.bind(this);

        // getExtras returns null when the intent carries no extras, so it is checked before the
        // key is read.
        Object obj = getIntent().getExtras() != null ? getIntent().getExtras().get(EXTRA_TECHDETAILS) : null;
        if(obj != null){
            techDetailData = (TechDetailData)getIntent().getExtras().get(EXTRA_TECHDETAILS);

            String strDate = "";
            // If parsing fails, the error is logged and strDate stays empty, so the date view
            // shows only a leading space.
            try {
                Date date = sdfFromString.parse(techDetailData.getAppointmentDate());
                strDate = sdfToDisplay.format(date);
            } catch (ParseException e) {
                Log.e("BBAPP", e.getLocalizedMessage());
            }

            tvDate.setText(" " + strDate);
            tvTime.setText(" Between " + techDetailData.getAppointmentTime());

            String formatted = TextUtils.getFormattedWorkOrderNum(techDetailData.getWorkOrderNumber());
            tvWorkOrderId.setText(" " + formatted);
        }

        // LinkMovementMethod is needed for the ClickableSpan in this text to receive taps.
        tvHotline.setText(makeSectionOfTextBold("Call: (02) 555-0100", "(02) 555-0100"));
        tvHotline.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.imgbtn_back) void onClickBack(){
        super.onBackPressed();
    }

    /**
     * Finds textToBold in text, ignoring case, and makes that range bold, underlined and black;
     * tapping it dials textToBold through ACTION_DIAL. For the hotline, "Call: " is 6 characters,
     * so beginIx is 6, and the 13-character number gives endIx 19, the full length. If the string
     * is not found, indexOf returns -1 and text is returned without styling.
     */
    private SpannableStringBuilder makeSectionOfTextBold(String text, final String textToBold){

        clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + textToBold));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(android.R.color.black));
                ds.setUnderlineText(true);

            }
        };

        SpannableStringBuilder builder=new SpannableStringBuilder();

        // Both strings are lower-cased with Locale.US so the search does not depend on the device
        // locale's case rules.
        String allTextLower = text.toLowerCase(Locale.US);
        String textToBoldLower = textToBold.toLowerCase(Locale.US);
        int beginIx = allTextLower.indexOf(textToBoldLower);
        int endIx = beginIx + textToBoldLower.length();

        if (beginIx >= 0 && endIx >= 0) {
            if (beginIx >= 0 && endIx >= 0) {
                builder.append(text);
                builder.setSpan(new StyleSpan(Typeface.BOLD), beginIx, endIx, 0);
                builder.setSpan(new UnderlineSpan(), beginIx, endIx, 0);
                builder.setSpan(new ForegroundColorSpan(Color.BLACK), beginIx, endIx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(clickableSpan, beginIx, endIx, 0);
            }
        } else {
            builder.append(text);
        }

        return builder;

    }

}
