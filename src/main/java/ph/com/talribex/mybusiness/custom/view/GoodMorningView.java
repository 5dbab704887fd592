/*
 * Shows a greeting with the user's display name and an image supplied by ImageBucketManager. Each
 * constructor inflates view_morning into this layout unless it runs in the layout editor. It then
 * binds the displayNameTV and imgGreeting fields through ButterKnife and sets the image. The
 * binding has to run before displayCNY, because that call reads imgGreeting. setDisplayName can be
 * called at any time after construction.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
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

public class GoodMorningView extends LinearLayout{
    TextView displayNameTV;
    ImageView imgGreeting;


    public GoodMorningView(Context context) {
        super(context);

        if (!isInEditMode()) {
            init(context, null);
        }

        ButterKnife.bind(this);
        displayCNY(context);
    }

    public GoodMorningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs);
        }

        ButterKnife.bind(this);
        displayCNY(context);
    }

    public GoodMorningView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context, attrs);
        }

        ButterKnife.bind(this);
        displayCNY(context);
    }

    public GoodMorningView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            init(context, attrs);
        }

        ButterKnife.bind(this);
        displayCNY(context);
    }

    /**
     * Reads a drawable resource id from getGoodMorning on a fresh ImageBucketManager instance and
     * puts that drawable on imgGreeting.
     */
    private void displayCNY(Context context){
        imgGreeting.setImageDrawable(ContextCompat.getDrawable(context,
                ImageBucketManager.createInstance(context).getGoodMorning()));
    }

    protected void init(Context context, AttributeSet attrs) {
        // attachToRoot true places the layout's views under this LinearLayout, so
        // ButterKnife.bind(this) can find them by id on this view.
        LayoutInflater.from(context).inflate(R.layout.view_morning, this, true);
    }

    public void setDisplayName(String displayName){
        try {
            // greetings_name_x takes displayName as its format argument. If a field is null, the
            // exception is logged under BBAPP and the text keeps its old value.
            displayNameTV.setText(getResources().getString(R.string.greetings_name_x, displayName));
        }catch(NullPointerException npe){
            Log.e("BBAPP",npe.getLocalizedMessage());
        }
    }
}
