/*
 * Shows a prepaid load card with the retrieval time, the amount and, where it applies, the load
 * expiry, or shows an error panel in place of that content. A balance comes in through the
 * two-argument constructor or setBalance, is kept in mBalance and is rendered by updateView. init
 * renders whatever mBalance holds, so a view built without a balance starts on the error panel. In
 * edit mode init is skipped and nothing is inflated. Tapping the learn link opens an external
 * page.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.BalanceData;
import ph.com.talribex.mybusiness.utils.DateUtils;
import ph.com.talribex.mybusiness.utils.LinkingUtil;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class PrepaidLoadView extends LinearLayout
{
  @BindView(R.id.as_of)
  TextView mAsOfView;
  @BindView(R.id.load_balance)
  TextView mLoadBalanceView;
  @BindView(R.id.load_expiry_date)
  TextView mLoadExpiryView;

  @BindView(R.id.failed_to_load)
  FailedLoadView failedLoadView;

  @BindView(R.id.tv_learn_load)
  TextView tvLearnLoad;


  BalanceData mBalance;

  public PrepaidLoadView(Context context)
  {
    super(context);
    if (!isInEditMode())
    {
      init(context, null);
    }
  }

  public PrepaidLoadView(Context context, BalanceData balance)
  {
    super(context);
    // Stored before init so that the updateView call inside init renders this balance.
    mBalance = balance;
    if (!isInEditMode())
    {
      init(context, null);
    }
  }

  public PrepaidLoadView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    if (!isInEditMode())
    {
      init(context, attrs);
    }
  }

  public PrepaidLoadView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode())
    {
      init(context, attrs);
    }
  }

  protected void init(Context context, AttributeSet attrs)
  {
    LayoutInflater.from(context).inflate(R.layout.view_prepaid_load, this, true);
    ButterKnife.bind(this);
    // With no balance yet this shows the error panel straight away.
    updateView(mBalance);
  }

  public void setBalance(BalanceData balance)
  {
    mBalance = balance;
    updateView(balance);
  }

  /**
   * Any exception while reading or formatting the balance is caught and turned into the error
   * panel, so bad data never reaches the screen half-filled.
   */
  public void updateView(BalanceData balance)
  {
    try
    {
      if (balance != null)
      {
        String asofdate = DateUtils.getRetrievedTime(balance.getResponseDate());
        mAsOfView.setText(getContext().getString(R.string.as_of_today_x, asofdate));

        if (!ValidationUtils.isEmpty(balance.getAmount()))
        {
          mLoadBalanceView.setText(getResources().getString(R.string.php_x, balance.getAmount()));
          // The expiry line is hidden when there is no expiry date or the amount is exactly the
          // text "0.00"; the check is textual, so "0" or "0.0" would still show an expiry.
          if ((balance.getExpiryDate() != null) && !balance.getAmount().equals("0.00"))
          {
            // The expiry is reparsed from the ISO-style UTC pattern into month, day, year, hour
            // and minute with AM/PM.
            mLoadExpiryView.setText(getResources()
                .getString(R.string.prepaid_load_laod_expiry_x, DateUtils
                    .formatStringDateInUTC(balance.getExpiryDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM. d, yyyy, h:mm a")));
            mLoadExpiryView.setVisibility(VISIBLE);
          }
          else
          {
            mLoadExpiryView.setVisibility(GONE);
          }
          hideError();
        }
        else
          showError();
      }
      else
        showError();
    }
    catch (Exception ex)
    {
      showError();
    }
  }

  /**
   * showError and hideError toggle the failure view and the main group as a pair, so one is shown
   * while the other is GONE.
   */
  public void showError()
  {
    failedLoadView.setVisibility(VISIBLE);
    findViewById(R.id.ll_prepaid_subscriptions_main_group).setVisibility(GONE);
  }

  public void hideError()
  {
    failedLoadView.setVisibility(GONE);
    findViewById(R.id.ll_prepaid_subscriptions_main_group).setVisibility(VISIBLE);
  }
   @OnClick(R.id.tv_learn_load)
    public void onClickLearnLoad() {
        LinkingUtil.openActionView(getContext(), "https://www.telco.example/business/sme/internet/prepaid.html");
    }

}
