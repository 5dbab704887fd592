/*
 * Pages through three modem-specific setup steps and then sends the user to the system Wi-Fi
 * settings. The adapter and the page listener are set only when the intent carries a selected
 * modem. The button label and onClickNext both treat index 2 as the last page. On that step the
 * code posts a system notification with connection hints and a Handler cancels it 15 seconds
 * later; this activity then finishes and Wi-Fi settings open.
 */
package ph.com.talribex.mybusiness.login.verify.hack;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.login.verify.data.GeneralModemInstructionsAdapter;
import ph.com.talribex.mybusiness.login.verify.data.ModemsModel;
import ph.com.talribex.mybusiness.push.fcm.BBAppMessagingService;

public class InstructionsPageActivity extends AppCompatActivity
{
	/**
	 * Both views are assigned by the binding during ButterKnife.bind, before onCreate uses them.
	 */
	ViewPager mViewPager;

	Button btnNext;

	private static final int SETTINGS_REQ_CODE = 100;
	private ModemsModel selectedVendor;
	private String pageType;
	private String mCustomerIdentifier;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_instructions);
		ButterKnife.bind(this);

		if  (getIntent().hasExtra(NewModemSelectionActivity.EXTRA_SELECTED_MODEM))
		{
			selectedVendor = (ModemsModel) getIntent().getSerializableExtra(NewModemSelectionActivity.EXTRA_SELECTED_MODEM);
			mViewPager.setAdapter(new GeneralModemInstructionsAdapter(selectedVendor, this));

			mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
			{
				@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

				@Override
				public void onPageSelected(int position)
				{
					// Index 2 is the third page, and the label changes there because the next tap
					// leaves for Wi-Fi settings.
					if (position == 2)
						btnNext.setText(getString(R.string.connect_now));
					else
						btnNext.setText(getString(R.string.next_step));
				}
				@Override public void onPageScrollStateChanged(int state) {}
			});
		}
		if  (getIntent().hasExtra("verif_type"))
			pageType = getIntent().getStringExtra("verif_type");
		if (getIntent().hasExtra("mob_num"))
			mCustomerIdentifier = getIntent().getStringExtra("mob_num");
	}

	@Override
	public void finish()
	{
		super.finish();
		// No enter animation; the exit slides down, matching the slide-up used when
		// ConnectModemActivity opens this screen.
		overridePendingTransition(0, R.anim.slide_down);
	}

	void onClickBack()
	{
		super.onBackPressed();
	}

	public void onClickNext()
	{
		// From pages 0 and 1 the pager scrolls one page forward; from page 2 the Wi-Fi branch
		// runs.
		if (mViewPager.getCurrentItem() < 2)
			mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
		else
		{
			// notification
			final int notifId = BBAppMessagingService.notifySystem(InstructionsPageActivity.this,
					getString(R.string.app_name),
					"Choose the network that matches your \"SSID\". \"WiFi Key\" is your password. " +
							"Go back to Globe myBusiness app after successful connection.");
			// The Runnable captures notifId, the id that notifySystem returned, so only this
			// notification is cancelled. The Handler is created on the main thread, where the
			// click arrives.
			new Handler().postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					// cancel notification after 15 seconds
					((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(notifId);
				}
			}, 15000L);

			// Finishing before settings opens takes this screen off the back stack, so returning
			// from settings lands on the activity below it.
			finish();
			startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));  // open wifi-settings
		}
	}
}
