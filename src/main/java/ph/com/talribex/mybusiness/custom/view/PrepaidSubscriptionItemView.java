/*
 * Row view for one prepaid data bucket, showing a title, a remaining-of-quota line, a validity
 * date and an optional note. Only the four-argument constructor is public; it stores the title,
 * note and data before init, so init can fill the row at once. The other constructors are private
 * and leave those fields unset. populateView sets every row field from the data and hides the
 * whole row if any step throws.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.DataUsageData;
import ph.com.talribex.mybusiness.utils.DateUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class PrepaidSubscriptionItemView extends LinearLayout
{
  @BindView(R.id.tv_prepaid_breakdown_item_title)
  TextView tvTitle;
  @BindView(R.id.tv_prepaid_breakdown_item_subtitle)
  TextView tvSubTitle;
  @BindView(R.id.tv_prepaid_breakdown_item_validity)
  TextView tvValidity;
  @BindView(R.id.tv_prepaid_breakdown_item_note)
  TextView tvNote;

  private String mTitle;
  private String mNote;
  private DataUsageData mDataUsageData;

  private PrepaidSubscriptionItemView(Context context)
  {
    super(context);
    if (!isInEditMode())
    {
      init(context, null);
    }
  }

  public PrepaidSubscriptionItemView(Context context, String title, String note, DataUsageData dataUsageData)
  {
    super(context);
    mDataUsageData = dataUsageData;
    mTitle = title;
    mNote = note;
    if (!isInEditMode())
    {
      init(context, null);
    }
  }

  private PrepaidSubscriptionItemView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    if (!isInEditMode())
    {
      init(context, attrs);
    }
  }

  private PrepaidSubscriptionItemView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode())
    {
      init(context, attrs);
    }
  }

  protected void init(Context context, AttributeSet attrs)
  {
    LayoutInflater.from(context).inflate(R.layout.view_prepaid_subscription_item, this, true);
    ButterKnife.bind(this);
    // Without data the row is inflated but left with the layout's default contents.
    if(mDataUsageData != null)
      populateView(mDataUsageData);

  }

  private void populateView(DataUsageData dataUsageData)
  {
    try
    {

      // Shown up front; the catch below reverses this if any formatting step fails.
      setVisibility(VISIBLE);
      if (!ValidationUtils.isEmpty(mTitle))
      {
        tvTitle.setText(mTitle);
      }

      // Remaining and its unit are joined with no space, for example 1.5 and "GB" give "1.5GB";
      // the quota unit is appended after the left-out-of phrase, and the result is wrapped in the
      // bullet string.
      String left = dataUsageData.getRemaining() +  dataUsageData.getRemainingUOM();
      String out = String.valueOf(dataUsageData.getQuota());
      String sub = getResources().getString(R.string.bullet_x,
          getResources().getString(R.string.x_left_out_of_x, left, out) + dataUsageData.getQuotaUOM());

      tvSubTitle.setText(sub);
      // The expiry is reparsed from the ISO-style UTC pattern into month, day, year, hour and
      // minute with AM/PM.
      tvValidity.setText(getResources().getString(R.string.valid_until_x,
          DateUtils.formatStringDateInUTC(dataUsageData.getExpiryDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM. d, yyyy, h:mm a")));

      // An empty note collapses its line with GONE so that it takes no space.
      if (!ValidationUtils.isEmpty(mNote))
      {
        tvNote.setVisibility(VISIBLE);
        tvNote.setText(mNote);
      }
      else
        tvNote.setVisibility(GONE);

    }
    catch (Exception ex)
    {
      // The failure is logged under the CustomView tag and the row is removed from the layout
      // rather than shown half-filled.
      Log.e("CustomView", ex.getMessage());
      setVisibility(GONE);
    }


  }

}
