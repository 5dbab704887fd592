/*
 * Binds NewModemSelectionActivity to its layout: the RecyclerView goes into the rvModems field,
 * and the back button gets a debounced listener that calls onClickBack. The button view is kept
 * only so unbind can clear its listener. unbind sets the activity field to null and may run just
 * once.
 */
package ph.com.talribex.mybusiness.login.verify.hack;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class NewModemSelectionActivity_ViewBinding implements Unbinder 
{
	private NewModemSelectionActivity target;
	private View view_imgbtn_back;

	public NewModemSelectionActivity_ViewBinding(NewModemSelectionActivity target) 
	{
		this(target, target.getWindow().getDecorView());
	}

	public NewModemSelectionActivity_ViewBinding(final NewModemSelectionActivity target, View source) 
	{
		this.target = target;

		View view;
		target.rvModems = Utils.findRequiredViewAsType(source, R.id.rv_modems, "field 'rvModems'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.imgbtn_back, "method 'onClickBack'");
		view_imgbtn_back = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View clicked) { target.onClickBack(); }
		});
	}

	@Override 
	public void unbind() 
	{
		NewModemSelectionActivity target = this.target;
		// Throws on a repeated unbind, because the first call cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvModems = null;

		view_imgbtn_back.setOnClickListener(null);
		view_imgbtn_back = null;
	}
}
