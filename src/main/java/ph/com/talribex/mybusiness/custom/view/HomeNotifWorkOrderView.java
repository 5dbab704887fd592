/*
 * Shows a notice that names the assigned technician and the appointment time, and passes taps on a
 * tracker link to a listener. init inflates the layout and binds it in one step, and is skipped in
 * the layout editor. The binding routes link clicks to onClickLocateTechTracker, which calls the
 * listener only if one has been set. setTechDetail must be called after construction to fill in
 * the text.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.TechDetailData;

public class HomeNotifWorkOrderView extends LinearLayout {

  TextView mTechNameSpiel;
  private TechDetailData mTechDetail;

  /**
   * Null until setmTechTrackerLinkListener is called, so link taps before then do nothing.
   */
  TechTrackerLinkListener mTechTrackerLinkListener;

  public interface TechTrackerLinkListener {
    void onClickLocateTechTracker();
  }

  public HomeNotifWorkOrderView(Context context) {
    super(context);

    if (!isInEditMode()) {
      init(context, null);
    }
  }

  public HomeNotifWorkOrderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      init(context, attrs);
    }
  }

  public HomeNotifWorkOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      init(context, attrs);
    }
  }

  protected void init(Context context, AttributeSet attrs) {
    LayoutInflater.from(context).inflate(R.layout.view_home_notif_workorder, this, true);
    // Binding comes after inflation because the binding looks up mTechNameSpiel and the link by id
    // in the inflated views.
    ButterKnife.bind(this);
  }

  public void setTechDetail(TechDetailData techDetail) {
    mTechDetail = techDetail;

    // technician_x_spiel takes two format arguments, the technician name first and the appointment
    // time second.
    mTechNameSpiel.setText(getContext()
        .getString(R.string.technician_x_spiel, mTechDetail.getTechName(),
            techDetail.getAppointmentTime()));
  }

  /**
   * Package-private so that the generated binding in this package can call it from its click
   * listener.
   */
  void onClickLocateTechTracker() {
    if (mTechTrackerLinkListener != null) {
      mTechTrackerLinkListener.onClickLocateTechTracker();
    }
  }

  public void setmTechTrackerLinkListener(TechTrackerLinkListener mTechTrackerLinkListener) {
    this.mTechTrackerLinkListener = mTechTrackerLinkListener;
  }
}
