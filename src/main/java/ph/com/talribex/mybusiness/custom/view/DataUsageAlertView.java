/*
 * Shows a data usage alert card with a title, a message and either a pair of action links or a
 * single dismiss link. Each constructor stores the optional title, message and dismiss listener
 * before calling init. Init inflates the layout, binds the views through
 * DataUsageAlertView_ViewBinding and then applies those stored values. The alert settings link
 * opens DataAlertSettingsActivity and the get-more-data link opens GetMoreDataActivity, both
 * started from the context given to the constructor. Whether a dismiss listener was supplied
 * decides which of the two button sets is visible.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.DataAlertSettingsActivity;
import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.landing.GetMoreDataActivity;

public class DataUsageAlertView extends LinearLayout {

    TextView txtAlertTitle;

    TextView txtAlertMessage;

    TextView txtAlertSettings;

    TextView txtGetMoreData;

    TextView txtDismiss;

    LinearLayout llConsumableButtonsContainer;

    /**
     * Read only once, inside init; later changes go through setTitle and setAlertMessage instead.
     */
    String title;
    String message;
    OnClickListener onCardDismissListener;

    public DataUsageAlertView(Context context) {
        super(context);
        if(!isInEditMode())
            init(context,null);
    }

    /**
     * The fields are assigned after super returns but before init, because init reads them to fill
     * the text views; init is skipped in the layout editor preview.
     */
    public DataUsageAlertView(Context context, String title,String message) {
        super(context);
        this.message = message;
        this.title = title;
        if(!isInEditMode())
            init(context,null);
    }

    public DataUsageAlertView(Context context,String title,String message,OnClickListener onCardDismissListener) {
        super(context);
        this.message = message;
        this.title = title;
        this.onCardDismissListener = onCardDismissListener;
        if(!isInEditMode())
            init(context,null);
    }

    public DataUsageAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode())
            init(context,attrs);
    }

    public DataUsageAlertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(!isInEditMode())
            init(context,attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.data_usage_alert_view, this, true);
        ButterKnife.bind(this);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // A null title or message leaves whatever text the inflated layout already holds.
        if(message!=null)
            txtAlertMessage.setText(message);

        if(title!=null)
            txtAlertTitle.setText(title);

        txtAlertSettings.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, DataAlertSettingsActivity.class));
            }
        });

        txtGetMoreData.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,GetMoreDataActivity.class));
            }
        });

        // Example: passing a listener hides the container holding the settings and get-more-data
        // links and shows the dismiss link, while passing null does the reverse.
        if(onCardDismissListener!=null){
            txtDismiss.setVisibility(VISIBLE);
            llConsumableButtonsContainer.setVisibility(GONE);
            txtDismiss.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCardDismissListener.onClick(v);
                }
            });
        }else{
            llConsumableButtonsContainer.setVisibility(VISIBLE);
            txtDismiss.setVisibility(GONE);
        }
    }

    /**
     * Works only after init has run, since the text views stay null until binding, which never
     * happens in edit mode.
     */
    public void setAlertMessage(String message){
        txtAlertMessage.setText(message);
    }

    public void setTitle(String title){
        txtAlertTitle.setText(title);
    }
}
