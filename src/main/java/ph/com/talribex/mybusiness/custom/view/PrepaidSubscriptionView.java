/*
 * Container view for prepaid subscriptions that inflates its layout and binds the main group
 * LinearLayout. A DataUsageResult can come from the two-argument constructor, where it is stored
 * before init so init can pass it to populateView. It can also come later through setDataUsage,
 * which stores it and passes it on the same way. In edit mode init is skipped and nothing is
 * inflated.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.DataUsageResult;

public class PrepaidSubscriptionView extends LinearLayout
{
  @BindView(R.id.ll_prepaid_subscriptions_main_group)
  LinearLayout llSubscriptionsMainGroup;

  private DataUsageResult mdataUsage;

  public PrepaidSubscriptionView(Context context)
  {
    super(context);
    if (!isInEditMode())
    {
      init(context, null);
    }
  }

  public PrepaidSubscriptionView(Context context, DataUsageResult dataUsageResult)
  {
    super(context);
    // Must be set before init runs, since init checks this field to decide whether to populate.
    mdataUsage = dataUsageResult;
    if (!isInEditMode())
    {
      init(context, null);
    }
  }

  public PrepaidSubscriptionView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    if (!isInEditMode())
    {
      init(context, attrs);
    }
  }

  public PrepaidSubscriptionView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode())
    {
      init(context, attrs);
    }
  }

  protected void init(Context context, AttributeSet attrs)
  {
    LayoutInflater.from(context).inflate(R.layout.view_prepaid_subscriptions, this, true);
    ButterKnife.bind(this);
    // Views built from XML or with only a Context have no data here, so population waits for
    // setDataUsage.
    if (mdataUsage != null)
      populateView(mdataUsage);
  }


  /**
   * Keeps the latest result in mdataUsage and populates immediately; it expects init to have bound
   * the layout first.
   */
  public void setDataUsage(DataUsageResult dataUsage)
  {
    mdataUsage = dataUsage;
    populateView(dataUsage);
  }

  private void populateView(DataUsageResult dataUsage)
  {
  }

}
