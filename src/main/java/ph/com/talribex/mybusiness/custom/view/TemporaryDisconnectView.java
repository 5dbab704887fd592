/*
 * Shows an account's temporary-disconnect state in a card with a title, a message, a reconnect
 * button and an icon. init inflates the layout, binds it and wires the button to the listener.
 * setStatus then picks the texts and the icon. The button reads the listener when it is clicked,
 * so setTemporaryDisconnectListener may be called before or after setStatus.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.listener.TemporaryDisconnectListener;

public class TemporaryDisconnectView extends LinearLayout {

  @BindView(R.id.tv_td_title)
  TextView tvTdTitle;
  @BindView(R.id.tv_td_msg)
  TextView tvTdMsg;
  @BindView(R.id.tv_td_btn)
  TextView tvTdBtn;
  @BindView(R.id.iv_req_recon)
  ImageView ivReqRecon;

  /**
   * The server status strings are matched exactly by the switch; case and spacing must be
   * identical.
   */
  public static final String TD_VOLUNTARY = "VOLUNTARY DISCONNECTED";
  public static final String TD_AUTO = "AUTOMATICALLY DISCONNECTED";
  public static final String TD_VOLUNTARY_PENDING = "PENDING VOLUNTARY RECONNECTION";
  public static final String TD_AUTO_PENDING = "PENDING AUTOMATIC RECONNECTION";
  public static final String TD_ACTIVE = "ACTIVE";

  private TemporaryDisconnectListener temporaryDisconnectListener;
  private String status;

  public TemporaryDisconnectView(Context context) {
    super(context);

    // Preview tools skip inflation, so no views or click handler exist in edit mode.
    if (!isInEditMode()) {
      init(context, null);
    }
  }

  public TemporaryDisconnectView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      init(context, attrs);
    }
  }

  public TemporaryDisconnectView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      init(context, attrs);
    }
  }

  protected void init(Context context, AttributeSet attrs) {
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.view_temporary_disconnect, this, true);
    ButterKnife.bind(this);

    // Reads the listener field at click time rather than capturing it. Without a listener the
    // click is ignored.
    tvTdBtn.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        if (temporaryDisconnectListener != null) {
          temporaryDisconnectListener.onClickReconnect();
        }
      }
    });

  }

  /**
   * Status values other than the four handled strings, ACTIVE included, fall through the switch
   * and change nothing. A null status throws, because a switch on a String calls hashCode.
   */
  public void setStatus(String status) {
    this.status = status;

    Context context = getContext();

    switch (status) {
      case TD_VOLUNTARY : {
        tvTdTitle.setText(context.getString(R.string.td_vol_title));
        tvTdMsg.setText(context.getString(R.string.td_vol_msg));
        tvTdBtn.setText(context.getString(R.string.td_vol_btn));
        ivReqRecon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icn_online));
      } break;
      case TD_AUTO : {
        tvTdTitle.setText(context.getString(R.string.td_auto_title));
        // The automatic-disconnect case hides the message instead of setting it, and no branch
        // makes it visible again.
        tvTdMsg.setVisibility(GONE);
        tvTdBtn.setText(context.getString(R.string.td_auto_btn));
        ivReqRecon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icn_tempdiscon));
      } break;
      // Both pending states share one layout. The button is hidden because a reconnection request
      // is already waiting.
      case TD_VOLUNTARY_PENDING :
      case TD_AUTO_PENDING : {
        tvTdTitle.setText(context.getString(R.string.td_pending_title));
        tvTdMsg.setText(context.getString(R.string.td_pending_msg));
        tvTdBtn.setVisibility(GONE);
        ivReqRecon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icn_reconnect));
      } break;
    }
  }

  public TemporaryDisconnectListener getTemporaryDisconnectListener() {
    return temporaryDisconnectListener;
  }

  public void setTemporaryDisconnectListener(TemporaryDisconnectListener temporaryDisconnectListener) {
    this.temporaryDisconnectListener = temporaryDisconnectListener;
  }
}
