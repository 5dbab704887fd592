/*
 * Shows a small evening greeting with a picture from ImageBucketManager and a text built from the
 * display name. Each constructor inflates view_evening_small into this view, binds the children
 * through ButterKnife and then sets the picture. That order is needed because each step relies on
 * the previous one.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.ImageBucketManager;
import ph.com.talribex.mybusiness.R;

public class GoodEveningSmallView extends LinearLayout {

    TextView displayNameTV;
    ImageView imgGreeting;

    public GoodEveningSmallView(Context context) {
        super(context);
        if(!isInEditMode()) {
            init(context, null);
        }
        // The binder needs the children inflated just above, and displayCNY needs the imgGreeting
        // that is filled here.
        ButterKnife.bind(this);
        displayCNY(context);
    }

    public GoodEveningSmallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()) {
            init(context, attrs);
        }
        ButterKnife.bind(this);
        displayCNY(context);
    }

    public GoodEveningSmallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(!isInEditMode()) {
            init(context, attrs);
        }
        ButterKnife.bind(this);
        displayCNY(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GoodEveningSmallView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if(!isInEditMode()) {
            init(context, attrs);
        }
        ButterKnife.bind(this);
        displayCNY(context);
    }

    private void displayCNY(Context context) {
        // getGoodEveningSmall supplies a drawable resource id, which ContextCompat loads for this
        // context.
        ImageBucketManager imbManager = ImageBucketManager.createInstance(context);
        imgGreeting.setImageDrawable(ContextCompat.getDrawable(context, imbManager.getGoodEveningSmall()));
    }

    protected void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_evening_small, this, true);
    }

    public void setDisplayName(String displayName){
        // Both branches set the same greetings_name_x text. A name that differs from
        // default_display_name also limits the view to two lines, while the default name keeps the
        // layout's own limit. A null argument throws a NullPointerException from equals.
        if(displayName.equals(getResources().getString(R.string.default_display_name))) {
            displayNameTV.setText(getResources().getString(R.string.greetings_name_x, displayName));
        }
        else {
            displayNameTV.setText(getResources().getString(R.string.greetings_name_x, displayName));
            displayNameTV.setMaxLines(2);
        }

    }
}
