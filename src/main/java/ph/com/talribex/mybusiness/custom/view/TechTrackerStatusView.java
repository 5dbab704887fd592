/*
 * Shows a work order's tracker state in a single card whose title, message, image and buttons
 * change with the order status. A caller inflates the view, then calls populateDetails with a
 * TechDetailData. That method formats the appointment date once and picks one display method by
 * status. Each display method rewrites the bound text views and sets new click handlers. The
 * handlers either open a tracker screen, passing the same TechDetailData under the key
 * "extra_techdetails", or forward the click to the dismiss listener given to the first
 * constructor.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.TechDetailData;
import ph.com.talribex.mybusiness.tracker.TechTrackerActivity;
import ph.com.talribex.mybusiness.tracker.TechnicianArrivedActivity;
import ph.com.talribex.mybusiness.tracker.UpcomingRepairAppointmentActivity;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class TechTrackerStatusView extends LinearLayout {

  @BindView(R.id.tv_tt_title)
  TextView tvTtTitle;
  @BindView(R.id.tv_tt_msg)
  TextView tvTtMsg;
  @BindView(R.id.tv_tt_btn)
  TextView tvTtBtn;
  @BindView(R.id.tv_tt_btn2)
  TextView tvTtBtn2;
  @BindView(R.id.tv_tt_btn_divider)
  TextView tvTtBtnDivider;
  @BindView(R.id.iv_technician_pic)
  CircularImageView circularImageView;
  @BindView(R.id.iv_small_icn)
  ImageView ivSmallIcn;

  /**
   * Parses server timestamps with a pattern whose seconds must be followed by the literal ".000Z".
   * The Z is quoted text, not a zone, so the time is read in the device's default time zone. Any
   * other millisecond value makes parse fail.
   */
  private SimpleDateFormat sdfFromString = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.'000Z'");
  /**
   * Uses the default locale, so month and weekday names follow the device language; the result
   * reads like "<month> <day>, <year> (<weekday>)".
   */
  private SimpleDateFormat sdfToDisplay = new SimpleDateFormat("MMMM d, yyyy (EEEE)");
  private SimpleDateFormat sdfToDisplayNoDay = new SimpleDateFormat("MMMM d, yyyy");


  /**
   * Matched against getWorkOrderStatus with equalsIgnoreCase, so "open" and "OPEN" both select the
   * open layout.
   */
  public static final String OPEN = "Open";
  public static final String ASSIGNED = "Assigned";
  public static final String IN_PROGRESS = "In Progress";
  public static final String COMPLETED = "Completed";
  public static final String CANCELLED = "Cancelled";
  public static final String DELAYED = "Delayed";

  private String status;
  /**
   * Only the two-argument constructor sets this; views built from XML keep it null, and their
   * dismiss buttons then do nothing on click.
   */
  private OnClickListener onDismissListener;

  public TechTrackerStatusView(Context context, OnClickListener onDismissListener) {
    super(context);
    this.onDismissListener = onDismissListener;

    // Layout preview tools skip inflation and binding, so the bound fields stay null there.
    if (!isInEditMode()) {
      init(context, null);
    }
  }

  public TechTrackerStatusView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      init(context, attrs);
    }
  }

  public TechTrackerStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      init(context, attrs);
    }
  }

  /**
   * Inflates with attachToRoot true so the layout's children sit inside this LinearLayout.
   * ButterKnife.bind must run after that, because it searches this view's children for the ids.
   */
  protected void init(Context context, AttributeSet attrs) {
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.view_tech_tracker_status, this, true);

    ButterKnife.bind(this);
  }

  /**
   * Computes both date strings before branching so each display method receives finished text.
   */
  public void populateDetails(TechDetailData techDetailData) {
    String appointmentDate = "";
    String appointmentDateNoDay = "";
    try {
      // If parsing throws, both date strings stay empty and are still inserted into the message,
      // leaving a blank where the date would be.
      Date inputDate = sdfFromString.parse(techDetailData.getAppointmentDate());
      appointmentDate = sdfToDisplay.format(inputDate);
      appointmentDateNoDay = sdfToDisplayNoDay.format(inputDate);
    } catch (ParseException e) {
      Log.e("BBAPP", e.getLocalizedMessage());
    }

    // A status that matches none of the six constants leaves every child exactly as it was before
    // the call.
    status = techDetailData.getWorkOrderStatus();

    if (status.equalsIgnoreCase(CANCELLED)) {
      displayCancelledView();
    } else if (status.equalsIgnoreCase(DELAYED)) {
      displayDelayedView();
    } else if (status.equalsIgnoreCase(OPEN)) {
      displayOpenView(appointmentDate, techDetailData);
    } else if (status.equalsIgnoreCase(ASSIGNED)) {
      displayAssignedView(techDetailData);
    } else if (status.equalsIgnoreCase(IN_PROGRESS)) {
      displayInProgressView(techDetailData);
    } else if (status.equalsIgnoreCase(COMPLETED)) {
      displayCompletedView(techDetailData, appointmentDateNoDay);
    }
  }



  /**
   * Cancelled reuses the completed-state button label; the button only forwards the click to the
   * dismiss listener.
   */
  private void displayCancelledView() {
    circularImageView.setVisibility(GONE);
    tvTtTitle.setText(getResources().getString(R.string.techttracker_upcoming_title_cancelled));
    tvTtMsg.setText(getResources().getString(R.string.techttracker_upcoming_msg_cancelled));
    tvTtBtn.setText(getResources().getString(R.string.techttracker_upcoming_btn_completed));
    tvTtBtn.setOnClickListener(view -> {
      if (onDismissListener != null) {
        onDismissListener.onClick(view);
      }
    });
  }

  private void displayDelayedView() {
    circularImageView.setVisibility(GONE);
    tvTtTitle.setText(getResources().getString(R.string.techttracker_delayed_title));
    tvTtMsg.setText(getResources().getString(R.string.techttracker_delayed_msg));
    tvTtBtn.setText(getResources().getString(R.string.dismiss));
    tvTtBtn.setOnClickListener(view -> {
      if (onDismissListener != null) {
        onDismissListener.onClick(view);
      }
    });
  }

  /**
   * Open is the one state that shows the second button and its divider. The first button opens
   * UpcomingRepairAppointmentActivity and the second dismisses.
   */
  private void displayOpenView(String appointmentDate, TechDetailData techDetailData) {
    circularImageView.setVisibility(GONE);
    tvTtTitle.setText(getResources().getString(R.string.techttracker_upcoming_title));

    // getString with arguments fills the resource's placeholders in order: full date, time, then
    // formatted work-order number. Html.fromHtml then turns the markup into styled text.
    Spanned msg = Html.fromHtml(getResources().getString(R.string.techttracker_upcoming_btn_before, appointmentDate,
        techDetailData.getAppointmentTime(),
        TextUtils.getFormattedWorkOrderNum(techDetailData.getWorkOrderNumber())));
    tvTtMsg.setText(msg);

    tvTtBtn.setOnClickListener(view -> {
      Intent navigateToIntent =
          new Intent(getContext(), UpcomingRepairAppointmentActivity.class);
      navigateToIntent.putExtra("extra_techdetails", techDetailData);
      getContext().startActivity(navigateToIntent);
    });

    tvTtBtn2.setOnClickListener(view -> {
      if (onDismissListener != null) {
        onDismissListener.onClick(view);
      }
    });

    tvTtBtnDivider.setVisibility(VISIBLE);
    tvTtBtn.setText(getResources().getString(R.string.techttracker_upcoming_view_details));
    tvTtBtn2.setVisibility(VISIBLE);
  }

  /**
   * Shows the technician picture and the small icon. The message fills the technician name and the
   * appointment time, and the button opens TechTrackerActivity.
   */
  private void displayAssignedView(TechDetailData techDetailData) {
    circularImageView.setVisibility(VISIBLE);
    tvTtTitle.setText(getResources().getString(R.string.techttracker_upcoming_title_assigned));
    tvTtMsg.setText(String.format(getResources().getString(R.string.techttracker_upcoming_msg_assigned),
            techDetailData.getTechName(), techDetailData.getAppointmentTime()));
    circularImageView.setVisibility(View.VISIBLE);
    ivSmallIcn.setVisibility(View.VISIBLE);
    tvTtBtn.setText(getResources().getString(R.string.techttracker_upcoming_btn_assigned));

    tvTtBtn.setOnClickListener(view -> {
      Intent navigateToIntent =
          new Intent(getContext(), TechTrackerActivity.class);
      navigateToIntent.putExtra("extra_techdetails", techDetailData);
      getContext().startActivity(navigateToIntent);
    });
  }

  /**
   * The in-progress message takes only the technician name, and its button opens
   * TechnicianArrivedActivity with the same extra key.
   */
  private void displayInProgressView(TechDetailData techDetailData) {
    circularImageView.setVisibility(VISIBLE);
    tvTtTitle.setText(getResources().getString(R.string.techttracker_upcoming_title_inprog));
    tvTtMsg.setText(
        String.format(getResources().getString(R.string.techttracker_upcoming_msg_inprog), techDetailData.getTechName()));
    tvTtBtn.setText(getResources().getString(R.string.techttracker_upcoming_view_details));

    tvTtBtn.setOnClickListener(view -> {
      Intent navigateToIntent =
          new Intent(getContext(), TechnicianArrivedActivity.class);
      navigateToIntent.putExtra("extra_techdetails", techDetailData);
      getContext().startActivity(navigateToIntent);
    });
  }

  /**
   * Uses the date without the weekday. The four format arguments go in the order name, date, time,
   * work-order number, and the result is parsed as HTML before display.
   */
  private void displayCompletedView(TechDetailData techDetailData, String appointmentDateNoDay) {
    circularImageView.setVisibility(VISIBLE);
    tvTtTitle.setText(getResources().getString(R.string.techttracker_upcoming_title_completed));

    Spanned msg = Html.fromHtml(String.format(getResources().getString(R.string.techttracker_upcoming_msg_completed),
        techDetailData.getTechName(), appointmentDateNoDay,
        techDetailData.getAppointmentTime(),
        TextUtils.getFormattedWorkOrderNum(techDetailData.getWorkOrderNumber())));

    tvTtMsg.setText(msg);
    tvTtBtn.setText(getResources().getString(R.string.techttracker_upcoming_btn_completed));
    tvTtBtn.setOnClickListener(view -> {
      if (onDismissListener != null) {
        onDismissListener.onClick(view);
      }
    });
  }
}
