/*
 * Compound LinearLayout for the HomeSurf15 details. It inflates its layout and binds two TextViews
 * on construction and shows an add-on description. Learn-more taps open a
 * HomeSurf15LearnMoreDialog. The view is its own learn-more listener, and its binding calls
 * onClickHomeSurf15LearnMore when tvLearnMore is tapped. Unlike the sibling views, it inflates in
 * edit mode too.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.HomeSurf15LearnMoreDialog;
import ph.com.talribex.mybusiness.custom.view.listener.OnClickHomeSurf15LearnMoreListener;
import ph.com.talribex.mybusiness.custom.view.listener.OnClickHomeSurf15LearnMoreListenerImpl;

public class EnhanceHS15DetailsView extends LinearLayout implements OnClickHomeSurf15LearnMoreListener {


    /**
     * The constructor's context, kept for inflating and for building the dialog.
     */
    private Context context;

    TextView tvPlusAdditionalData;
    TextView tvLearnMore;


    public EnhanceHS15DetailsView(Context context) {
        super(context);
        this.context = context;
        inflateAndBindView();
    }

    public EnhanceHS15DetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateAndBindView();
    }

    public EnhanceHS15DetailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflateAndBindView();
    }

    protected void inflateAndBindView() {
        LayoutInflater.from(context).inflate(R.layout.view_enhance_hs15_details, this, true);
        ButterKnife.bind(this);
    }


    @Override
    public void onClickHomeSurf15LearnMore() {
        HomeSurf15LearnMoreDialog dialog = HomeSurf15LearnMoreDialog.newInstance(context,null);
        // The cast needs this view's context to be an AppCompatActivity; any other context throws
        // ClassCastException here.
        FragmentTransaction fragmentTransaction = ((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction();
        // Showing the dialog is handed to OnClickHomeSurf15LearnMoreListenerImpl, together with
        // the transaction begun above.
        new OnClickHomeSurf15LearnMoreListenerImpl(dialog, fragmentTransaction).onClickHomeSurf15LearnMore();
    }

    public void setAddOnDescription(String description){
        // A null description becomes empty text, so the previous text is cleared instead of kept.
        tvPlusAdditionalData.setText(description == null ? "" : description);
    }

}
