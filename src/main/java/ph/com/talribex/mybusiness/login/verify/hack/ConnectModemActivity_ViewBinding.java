/*
 * Connects ConnectModemActivity to its layout: it looks up the fail image view and three buttons,
 * assigns the image to the activity field, and sets debounced click listeners that call
 * onClickBack, onClickAlreadyConnected and onClickShowMe. The button views are kept in fields only
 * so unbind can remove their listeners. unbind may run once, and after it the activity's image
 * field is null again.
 */
package ph.com.talribex.mybusiness.login.verify.hack;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class ConnectModemActivity_ViewBinding implements Unbinder 
{
	private ConnectModemActivity target;
	private View view_imgbtn_back;
	private View view_btn_already_connected;
	private View view_btn_show_me;

	public ConnectModemActivity_ViewBinding(ConnectModemActivity target) 
	{
		// Uses the window's decor view as the lookup root, so the content view must already be
		// set.
		this(target, target.getWindow().getDecorView());
	}

	public ConnectModemActivity_ViewBinding(final ConnectModemActivity target, View source) 
	{
		this.target = target;

		View view;
		// findRequiredViewAsType fails when the id is missing from the layout, and names the field
		// in its message.
		target.imgFailImage = Utils.findRequiredViewAsType(source, R.id.iv_autoverif, "field 'imgFailImage'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.imgbtn_back, "method 'onClickBack'");
		view_imgbtn_back = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View clicked) { target.onClickBack(); }
		});
		view = Utils.findRequiredView(source, R.id.btn_already_connected, "method 'onClickAlreadyConnected'");
		view_btn_already_connected = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View clicked) { target.onClickAlreadyConnected(); }
		});
		view = Utils.findRequiredView(source, R.id.btn_show_me, "method 'onClickShowMe'");
		view_btn_show_me = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View clicked) { target.onClickShowMe(); }
		});
	}

	@Override 
	public void unbind() 
	{
		ConnectModemActivity target = this.target;
		// A second unbind call throws, because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imgFailImage = null;

		view_imgbtn_back.setOnClickListener(null);
		view_imgbtn_back = null;
		view_btn_already_connected.setOnClickListener(null);
		view_btn_already_connected = null;
		view_btn_show_me.setOnClickListener(null);
		view_btn_show_me = null;
	}
}
