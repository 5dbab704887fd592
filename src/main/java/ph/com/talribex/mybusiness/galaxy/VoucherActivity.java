/*
 * Shows the signed-in user's voucher code and terms, read from the stored account details, and
 * lets the user go home or save a screenshot of the screen as a JPEG. Saving needs the
 * external-storage write permission. onClickDownloadCopy takes the screenshot at once if the
 * permission is granted, and otherwise asks for it with request code 1. onRequestPermissionsResult
 * then either takes the screenshot or opens PermissionActivity. The back key is disabled, leaving
 * the home button as the exit.
 */
package ph.com.talribex.mybusiness.galaxy;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.landing.fragment.LandingFragment;
import ph.com.talribex.mybusiness.permission.PermissionActivity;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.DateUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class VoucherActivity extends AppCompatActivity {

    private static final int DAYS = 30;

    TextView tvVoucherCode;
    TextView tvVoucherTerms;

    /**
     * A folder named after the app on external storage, set again on each screenshot.
     */
    private File fileAppDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher);
        ButterKnife.bind(this);


        // Details are looked up by the current user id from LoginStatePrefs. If there are none, or
        // they have no galaxy data, the views keep their layout text.
        AccountDetailsData accountDetailsData = AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails(LoginStatePrefs.getCurrentUserId());
        if (accountDetailsData != null && accountDetailsData.getGalaxyData() != null) {
            // A non-empty claimUntil is used first, and the redemption date is consulted only when
            // claimUntil is empty.
            if (!ValidationUtils.isEmpty(accountDetailsData.getGalaxyData().getClaimUntil())) {

                try {
                    // Parse failures are caught and logged, so a bad date never stops the voucher
                    // code from being shown below.
                    long claimUntilEpoch = DateUtils.getEpochTime(accountDetailsData.getGalaxyData().getClaimUntil(),
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    DateUtils.getDate(claimUntilEpoch,
                            "MMMM dd, yyyy");
                } catch (Exception e) {
                    Log.e("BBAPP", "Unable to parse claim at");
                }

            } else if (accountDetailsData.getGalaxyData().getRedemptionDate() != null) {

                try {
                    // Validity is read as a whole number of days.
                    int defaultVoucherValidity = Integer.parseInt(accountDetailsData.getGalaxyData().getValidity());
                    // The end is the redemption time plus the validity in days, so a validity of
                    // 30 adds TimeUnit.DAYS.toMillis(30) = 2,592,000,000 ms. A non-numeric
                    // validity throws NumberFormatException, which lands in the catch below.
                    long claimUntilEpoch = DateUtils.getEpochTime(accountDetailsData.getGalaxyData().getRedemptionDate(),
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") + TimeUnit.DAYS.toMillis(defaultVoucherValidity);
                    DateUtils.getDate(claimUntilEpoch,
                            "MMMM dd, yyyy");
                } catch (Exception e) {
                    Log.e("BBAPP", "Unable to parse redeemed at");
                }
            }
            tvVoucherCode.setText(accountDetailsData.getGalaxyData().getVoucherCode());
            tvVoucherTerms.setText(getString(R.string.voucher_terms));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 1 matches the request made by askPhotoPermission, and other codes are ignored.
        switch (requestCode) {
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission was granted
                    takeScreenshot();
                } else {

                    // permission denied, show the permission screen

                    PermissionActivity.startActivity(VoucherActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                return;
            }
    }
    @Override
    public void onBackPressed() {

    }

    /**
     * Raises LandingFragment's refresh flag, then restarts LandingActivity as the only activity in
     * a new task, which closes this screen.
     */
    public void onClickHome() {
        LandingFragment.setNeedsRefresh(true);
        Intent intent = new Intent(this, LandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * The permission is checked on every tap. Without it, the screenshot waits for the answer
     * delivered to onRequestPermissionsResult.
     */
    public void onClickDownloadCopy() {
        if (ContextCompat.checkSelfPermission( this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE )
                == PackageManager.PERMISSION_GRANTED) {

            takeScreenshot();


        } else {
            askPhotoPermission();
        }
    }
    /**
     * Copies the window's root view into a bitmap and writes it at JPEG quality 100 into the app
     * folder. The file name comes from the current time, where hh gives the hour in 12-hour form.
     */
    private void takeScreenshot() {
        Date now = new Date();
        CharSequence timestamp = android.text.format.DateFormat.format("yyyy-MM-dd_hh-mm-ss", now);

        // Created on demand, so the first screenshot also makes the folder.
        fileAppDir = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        if(!fileAppDir.exists()) {
            fileAppDir.mkdirs();
        }

        // Any failure from here on, such as no drawing cache or a write error, is logged and
        // reported with a toast.
        try {
            // Image path with a name based on the current date and time. //
            String mPath = fileAppDir.getAbsolutePath() + "/" + timestamp + ".jpg";

            // Root view of the window. //
            View v1 = getWindow().getDecorView().getRootView();

            // Allow the view to access the cache. //
            v1.setDrawingCacheEnabled(true);

            // Assign the bitmap the cached view of the program (from the View). //
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());

            // Disables the cache on the view. //
            v1.setDrawingCacheEnabled(false);

            // The bitmap is a copy of the drawing cache, so it stays valid after the cache is
            // disabled above.
            File imageFile = new File(mPath);
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);

            // Writes the bitmap as JPEG to the file //
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

            // Flush the stream.
            fileOutputStream.flush();

            // Close the stream. //
            fileOutputStream.close();


            // Setup a quick screen toast which will be viewed on the screen.
            CharSequence text = "Screenshot taken";
            // Reached only when the compress, flush and close calls all returned without throwing.
            Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
            toast.show();

        } catch (Throwable e) {
            // Catches Throwable, so errors such as running out of memory while copying the bitmap
            // also end here as a toast rather than a crash.
            Log.e("BBAPP", "Unable to take screenshot", e);
            Toast.makeText(this, "Unable to take screenshot", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Request code 1 here must match the case in onRequestPermissionsResult, where the answer
     * arrives asynchronously.
     */
    public void askPhotoPermission() {
        ActivityCompat.requestPermissions( this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1);
    }


}
