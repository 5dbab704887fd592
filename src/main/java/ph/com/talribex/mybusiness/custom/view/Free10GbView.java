/*
 * Compound LinearLayout that shows a spiel text and an activate link for the free 10 GB offer.
 * init inflates the layout, binds the two TextViews and sets full-width, wrap-content layout
 * params. It also connects the activate link to an optional Free10GbActivationListener. Callers
 * set the listener and the message afterwards; taps made before a listener is set do nothing.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.listener.Free10GbActivationListener;

public class Free10GbView extends LinearLayout {

  TextView sptxtSpiel;
  TextView sptxtActivateFree10Gb;

  private Free10GbActivationListener free10GbActivationListener;

  public Free10GbView(Context context) {
    super(context);
    if (!isInEditMode()) {
      init(context, null);
    }
  }

  public Free10GbView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      init(context, attrs);
    }
  }

  public Free10GbView(Context context, @Nullable AttributeSet attrs, @StyleRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      init(context, attrs);
    }
  }

  protected void init(Context context, AttributeSet attrs) {
    LayoutInflater.from(context).inflate(R.layout.free_10_gb_view, this, true);
    // sptxtActivateFree10Gb is used right after this, so bind must have set it or the next
    // statement throws.
    ButterKnife.bind(this);

    // These params are set in code, so if a parent adds the view without its own params, the view
    // fills the width and wraps its height.
    setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    sptxtActivateFree10Gb.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        // The listener is read at tap time, so one set after init still receives taps.
        if (free10GbActivationListener != null) {
          free10GbActivationListener.onClickActivateFree10Gb();
        }
      }
    });
  }

  public void setActivateFree10GbListener(Free10GbActivationListener freeActivationListener) {
    this.free10GbActivationListener = freeActivationListener;
  }

  public void setFree10GbMessage(String message){
    // sptxtSpiel stays null in edit mode, where init does not run, so the message is dropped there
    // instead of throwing.
    if (this.sptxtSpiel != null) {
      this.sptxtSpiel.setText(message);
    }
  }
}
