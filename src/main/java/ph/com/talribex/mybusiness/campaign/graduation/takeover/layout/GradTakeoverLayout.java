/*
 * Compound view that inflates its own child layout and shows an icon, a title, a description and
 * two buttons from a GradTakeoverLayoutData. Button clicks wired by its ButterKnife binding call
 * onClickContinue or onClickDismiss, and these forward to the single listener set through
 * setGradTakeoverLayoutListener. updateView can be called only after init has inflated and bound
 * the children.
 */
package ph.com.talribex.mybusiness.campaign.graduation.takeover.layout;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;

public class GradTakeoverLayout extends ConstraintLayout {
    ImageView ivTakeoverIcon;
    TextView tvTakeoverTitle;
    TextView tvTakeoverDesc;
    Button btnContinue;
    Button btnDismiss;

    private GradTakeoverLayoutOnClickListener mGradTakeoverLayoutListener;

    /**
     * Skips init, so no children are inflated or bound, and the view fields stay null.
     */
    public GradTakeoverLayout(Context context) {
        super(context);
    }

    public GradTakeoverLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GradTakeoverLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        // With attachToRoot true, the inflated children go directly under this layout; the bind
        // call that follows needs them to be present.
        LayoutInflater.from(context).inflate(R.layout.view_campaign_grad_takeover, this, true);
        ButterKnife.bind(this);
    }

    public void updateView(GradTakeoverLayoutData model){
        ivTakeoverIcon.setImageResource(model.getLogoId());
        tvTakeoverTitle.setText(model.getTitle());
        tvTakeoverDesc.setText(model.getDescription());

        // A null title sets the button to GONE, so it takes no space. Nothing here sets VISIBLE
        // again, so a button hidden by one call stays hidden after a later call that gives it a
        // title.
        if(model.getContinueButtonTitle()==null){
            btnContinue.setVisibility(View.GONE);
        }else{
            btnContinue.setText(model.getContinueButtonTitle());
        }

        if(model.getDismissButtonTitle()==null){
            btnDismiss.setVisibility(View.GONE);
        }else{
            btnDismiss.setText(model.getDismissButtonTitle());
        }
    }

    public void setGradTakeoverLayoutListener(GradTakeoverLayoutOnClickListener gradTakeoverLayoutListener) {
        this.mGradTakeoverLayoutListener = gradTakeoverLayoutListener;
    }

    /**
     * Called from the binding's click handler; if no listener has been set, the click is ignored.
     */
    void onClickContinue(){
        if(mGradTakeoverLayoutListener!=null){
            mGradTakeoverLayoutListener.onClickContinue();
        }
    }

    void onClickDismiss(){
        if(mGradTakeoverLayoutListener!=null){
            mGradTakeoverLayoutListener.onClickDismiss();
        }
    }
}
