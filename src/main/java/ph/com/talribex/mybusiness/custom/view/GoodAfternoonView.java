/*
 * Shows an afternoon greeting made of a picture from ImageBucketManager and a text built from the
 * display name. Every constructor inflates view_afternoon into this view, binds its children
 * through ButterKnife and then sets the picture. The order matters, since the binder searches the
 * inflated children and the picture step writes to the bound image view.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.ImageBucketManager;
import ph.com.talribex.mybusiness.R;

public class GoodAfternoonView extends LinearLayout {

    TextView displayNameTV;
    ImageView imgGreeting;

    public GoodAfternoonView(Context context) {
        super(context);
        if(!isInEditMode()) {
            init(context, null);
        }
        ButterKnife.bind(this);
        displayCNY(context);
    }

    public GoodAfternoonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()) {
            init(context, attrs);
        }
        ButterKnife.bind(this);
        displayCNY(context);
    }

    public GoodAfternoonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(!isInEditMode()) {
            init(context, attrs);
        }
        ButterKnife.bind(this);
        displayCNY(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GoodAfternoonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if(!isInEditMode()) {
            init(context, attrs);
        }
        ButterKnife.bind(this);
        displayCNY(context);
    }

    private void displayCNY(Context context) {
        ImageBucketManager imbManager = ImageBucketManager.createInstance(context);
        // The value from getGoodAfternoon is used as a drawable resource id and resolved through
        // ContextCompat for this context.
        imgGreeting.setImageDrawable(ContextCompat.getDrawable(context, imbManager.getGoodAfternoon()));
    }

    protected void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_afternoon, this, true);
    }

    public void setDisplayName(String displayName){
        // Any name is formatted with greetings_name_x, and the line limit is left unchanged. A
        // NullPointerException, for instance when displayNameTV is unbound, is logged under the
        // BBAPP tag instead of reaching the caller.
        try{
            displayNameTV.setText(getResources().getString(R.string.greetings_name_x, displayName));
        }
        catch (NullPointerException e) {
            Log.e("BBAPP",e.getLocalizedMessage());
        }
    }
}
