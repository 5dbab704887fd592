/*
 * Binds InstructionsPageActivity to its layout: the pager and the next button go into activity
 * fields, and debounced listeners route clicks to onClickNext and onClickBack. The next button is
 * both a field and a click source, so it is looked up once and then cast. unbind clears the fields
 * and listeners and may be called only once.
 */
package ph.com.talribex.mybusiness.login.verify.hack;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class InstructionsPageActivity_ViewBinding implements Unbinder 
{
	private InstructionsPageActivity target;
	private View view_btn_next;
	private View view_imgbtn_back;

	public InstructionsPageActivity_ViewBinding(InstructionsPageActivity target) 
	{
		this(target, target.getWindow().getDecorView());
	}

	public InstructionsPageActivity_ViewBinding(final InstructionsPageActivity target, View source) 
	{
		this.target = target;

		View view;
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
		view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClickNext'");
		// castView checks that the found view is a Button before it is stored in the field.
		target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
		view_btn_next = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View clicked) { target.onClickNext(); }
		});
		view = Utils.findRequiredView(source, R.id.imgbtn_back, "method 'onClickBack'");
		view_imgbtn_back = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View clicked) { target.onClickBack(); }
		});
	}

	@Override 
	public void unbind() 
	{
		InstructionsPageActivity target = this.target;
		// A repeated unbind throws, because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mViewPager = null;
		target.btnNext = null;

		view_btn_next.setOnClickListener(null);
		view_btn_next = null;
		view_imgbtn_back.setOnClickListener(null);
		view_imgbtn_back = null;
	}
}
