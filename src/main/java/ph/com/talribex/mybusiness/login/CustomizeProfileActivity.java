/*
 * Lets the current user, found through LoginStatePrefs.getCurrentUserId, set a nickname and a
 * profile photo, then opens KYCWeWouldLikeToKnowActivity as a new task. A photo comes either from
 * the camera, which writes to a temporary file in the app's external cache folder, or from the
 * gallery. Permission prompts, the camera and the gallery each report back through request codes
 * that onRequestPermissionsResult and onActivityResult dispatch on. photoPath, cameraImagePath and
 * enableNext carry the choice between those callbacks, and the text watcher enables submit once a
 * nickname or photo exists. Submit saves the nickname, photo and timestamp to the account, while
 * skip saves only the timestamp.
 */
package ph.com.talribex.mybusiness.login;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.io.IOException;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.helper.GenericFileProvider;
import ph.com.talribex.mybusiness.kyc.KYCWeWouldLikeToKnowActivity;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.landing.fragment.LandingFragment;
import ph.com.talribex.mybusiness.permission.PermissionActivity;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.ImageUtil;

public class CustomizeProfileActivity extends AppCompatActivity implements TextWatcher {

    ImageView imgClear;
    TextView sptxtMsg;
    EditText etNickName;
    CircularImageView cimgProfile;
    Button btnSubmit;

    /**
     * Set once a photo has been picked or captured, so emptying the nickname field afterwards does
     * not disable submit.
     */
    private boolean enableNext = false;
    /**
     * Not compared anywhere. beforeTextChanged uses R.integer.nick_name_max, which also feeds the
     * helper text.
     */
    private final int MAX_LENGTH = 16;
    /**
     * photoPath is what submit stores on the account; cameraImagePath is the file the camera app
     * writes to, set in createImageFile and read when the capture result returns.
     */
    private String photoPath, cameraImagePath;
    private File fileAppDir;
    /**
     * Forwarded to the KYC screen only for postpaid accounts; it stays null when the extra is
     * absent or holds a non-String value.
     */
    private String fromUpdateAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize_profile);
        // The activity may be recreated while the camera app runs, so the target path is restored
        // here before onActivityResult reads it.
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString("cameraImagePath");
        }

        ButterKnife.bind(this);

        // Camera files go into a subfolder named after the app inside the external cache
        // directory; mkdirs creates it on first use.
        fileAppDir = new File(getExternalCacheDir(), getString(R.string.app_name));
        if (!fileAppDir.exists()) {
            fileAppDir.mkdirs();
        }

        int maxCharNumber = getResources().getInteger(R.integer.nick_name_max);
        String maxNickname = Integer.toString(maxCharNumber);
        // Fills the helper text with the configured limit as a string, so a limit of 16 appears as
        // "16" in the message.
        sptxtMsg.setText(getString(R.string.your_nickname_can_contain_up_to_character, maxNickname));

        // Submit starts disabled; a nickname through afterTextChanged or a photo result in
        // onActivityResult enables it.
        btnSubmit.setEnabled(false);

        etNickName.addTextChangedListener(this);

        // The flag stays cleared while this screen is open and is set again by submit or skip.
        if (LoginStatePrefs.getKeyIsCustomizedProfile()) {
            LoginStatePrefs.setKeyIsCustomizedProfile(false);
        }

        if (getIntent().getExtras() != null) {
            fromUpdateAccount = getIntent().getExtras().getString(ChooseAccountActivity.EXTRA_FROM_UPDATE_ACCOUNT);
        }

        // Runs after the text watcher is attached, so a prefilled nickname passes through
        // afterTextChanged and enables submit.
        checkIfThereIsAnExistingUserProfileInfo();

        forceCloseOpenedNavigationDrawerInLandingActivity();

    }

    private void checkIfThereIsAnExistingUserProfileInfo() {
        Account existingUserAccount = getExistingUserAccount();
        // The nickname and image are prefilled only when a nickname exists; the stored photo path
        // is copied separately below.
        if(existingUserAccount != null && existingUserAccount.getNickname() != null) {
            prefillUserProfileInfoWithAccount(existingUserAccount);
        }

        if(existingUserAccount != null && existingUserAccount.getPhotoPath() != null) {
            // Preloading keeps the saved photo when the user submits without choosing a new one,
            // because submit writes photoPath whatever its value.
            photoPath = existingUserAccount.getPhotoPath();
        }
    }

    private void prefillUserProfileInfoWithAccount(Account account) {
        updateScreenWithExistingUserProfileInfo(account);
    }

    public Account getExistingUserAccount() {
        return AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
    }

    private void updateScreenWithExistingUserProfileInfo(Account account) {
        etNickName.setText(account.getNickname());
        if(account.getPhotoPath() != null){
            updateImageProfile(account.getPhotoPath());
        } else {
            // With no stored photo, the placeholder drawable is shown instead.
            updateImageProfile(getResources().getDrawable(R.drawable.sun_add));
        }
    }

    /**
     * Takes Object so both a file path and a Drawable can be loaded; disk and memory caching are
     * off, so the image is always read from its source.
     */
    private void updateImageProfile(Object photoPath) {
        Glide.with(this).load(photoPath)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .into(cimgProfile);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending camera file path across recreation so the capture result can still
        // find it.
        outState.putString("cameraImagePath", cameraImagePath);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, leaving the previous photo and button state.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // The camera app writes to the file passed as EXTRA_OUTPUT and the result
                    // intent is not read, so the path comes from cameraImagePath.
                    Uri cameraImage = Uri.parse("file://" + cameraImagePath);
                    photoPath = cameraImagePath;
                    Glide.with(this).load(cameraImage).into(cimgProfile);
                    enableNext = true;
                    btnSubmit.setEnabled(true);
                    break;

                case 3:
                    if (data != null) {
                        Uri selectedImage = data.getData();

                        // The gallery returns a content Uri; ImageUtil turns it into a file path
                        // for storage, while the Uri itself is what gets displayed.
                        photoPath = ImageUtil.getRealPathFromURI(this, selectedImage);
                        Glide.with(this).load(selectedImage).into(cimgProfile);

                        enableNext = true;
                        btnSubmit.setEnabled(true);
                    }
                    break;
            }
        }
    }

    void onClickSubmit() {
        LoginStatePrefs.setKeyIsCustomizedProfile(true);

        LandingFragment.setNeedsRefresh(true);
        // The current user id must resolve to a stored account, since the result is used without a
        // null check.
        Account account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());

        // An empty field keeps the account's current nickname rather than clearing it.
        if (etNickName.getText().length() > 0) {
            account.setNickname(etNickName.getText().toString());
        }
        account.setPhotoPath(photoPath);
        account.setAccountAddedTime(System.currentTimeMillis());
        account.save();

        Intent intent = new Intent(CustomizeProfileActivity.this,
                KYCWeWouldLikeToKnowActivity.class);
        // Clearing the task removes this and earlier screens, so back from the KYC screen cannot
        // return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The type check ignores case, so both "postpaid" and "POSTPAID" forward the extra.
        if (fromUpdateAccount!=null && !fromUpdateAccount.isEmpty() &&
                account.getAccountType().equalsIgnoreCase("POSTPAID")) {
            intent.putExtra(ChooseAccountActivity.EXTRA_FROM_UPDATE_ACCOUNT, fromUpdateAccount);
        }
        startActivity(intent);
        finish();
    }

    void onClickSkip() {
        Account account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
        // Skip leaves the nickname and photo untouched and only stamps the time the account was
        // added.
        account.setAccountAddedTime(System.currentTimeMillis());
        account.save();

        LandingFragment.setNeedsRefresh(true);
        LoginStatePrefs.setKeyIsCustomizedProfile(true);

        Intent intent = new Intent(CustomizeProfileActivity.this,
                KYCWeWouldLikeToKnowActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (fromUpdateAccount!=null && !fromUpdateAccount.isEmpty() &&
                account.getAccountType().equalsIgnoreCase("POSTPAID")) {
            intent.putExtra(ChooseAccountActivity.EXTRA_FROM_UPDATE_ACCOUNT, fromUpdateAccount);
        }
        startActivity(intent);
        finish();
    }

    void onClickBack() {
        onBackPressed();
    }

    void onClickCustomizeProfile() {
        // Options are matched below by their literal English text, so entries in
        // R.array.img_source must equal these strings for a tap to do anything.
        final CharSequence[] items = getResources().getStringArray(R.array.img_source);

        AlertDialog.Builder builder = new AlertDialog.Builder(CustomizeProfileActivity.this);
        builder.setTitle(getString(R.string.add_account_picture));
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (items[item].equals("Take Photo")) {
                    int hasCameraPermission = ContextCompat.checkSelfPermission(CustomizeProfileActivity.this, Manifest.permission.CAMERA);
                    if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
                        // You can use the API that requires the permission.
                        throwCameraIntent();
                    } else {
                        // You can directly ask for the permission.
                        askCameraPermission();
                    }
                } else if (items[item].equals("Choose from Library")) {
                    // The gallery branch is gated on WRITE_EXTERNAL_STORAGE, the same permission
                    // that request code 1 asks for.
                    int hasReadExternalStoragePermission = ContextCompat.checkSelfPermission(CustomizeProfileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (hasReadExternalStoragePermission == PackageManager.PERMISSION_GRANTED) {
                        // You can use the API that requires the permission.
                        throwGalleryIntent();
                    } else {
                        // You can directly ask for the permission.
                        askPhotoPermission();
                    }
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });

        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission request codes are 1 for storage and 2 for camera; they are a separate channel
        // from the activity result codes 2 (camera) and 3 (gallery), even though 2 appears in
        // both.
        switch (requestCode) {
            case 1:
                //If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    throwGalleryIntent();
                } else {
                    // permission denied

                    PermissionActivity.startActivity(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

                return;
            case 2:
                //If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    throwCameraIntent();
                } else {
                    // permission denied
                    PermissionActivity.startActivity(this, Manifest.permission.CAMERA);
                }

        }
    }

    public void askPhotoPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1);
    }

    public void askCameraPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA},
                2);
    }

    public void throwGalleryIntent() {

        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 3 routes the picked image to the gallery case in onActivityResult.
        startActivityForResult(pickPhoto, 3);
    }

    public void throwCameraIntent() {

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // createImageFile also sets cameraImagePath, which onActivityResult reads once the
                // capture finishes.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // On failure photoFile stays null, so the error is only logged and no camera is
                // launched.
                Log.e("BBAPP", ex.getLocalizedMessage());
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {

                // Up to API 23 a file Uri is passed; from API 24 handing a file Uri to another app
                // throws FileUriExposedException, so a content Uri from the provider whose
                // authority is the package name plus ".provider" is used instead.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    startActivityForResult(cameraIntent, 2);
                } else {
                    Uri photoURI = GenericFileProvider.getUriForFile(this,
                            getApplicationContext().getPackageName() + ".provider",
                            photoFile);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(cameraIntent, 2);
                }

            }
        }
    }

    public File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = LoginStatePrefs.getCurrentUserId();
        // createTempFile puts random digits between the prefix and ".jpg", so each capture gets a
        // new file; the user id prefix must be at least three characters or it throws
        // IllegalArgumentException.
        File image = File.createTempFile(imageFileName, ".jpg", fileAppDir);

        cameraImagePath = image.getAbsolutePath();

        return image;
    }

    void onClickClear() {
        // Setting empty text fires afterTextChanged, which updates the submit button and the clear
        // icon.
        etNickName.setText("");
    }

    /**
     * Works out the field length after the edit: with 4 characters, typing one gives 4 - 0 + 1 =
     * 5, while replacing a 2-character selection with 1 gives 4 - 2 + 1 = 3.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The warning shows when the resulting field length reaches the configured maximum.
        if (s.length() - count + after >= getResources().getInteger(R.integer.nick_name_max)) {
            sptxtMsg.setText(getString(R.string.exceed_nickname_chars));
            sptxtMsg.setTextColor(ContextCompat.getColor(this, R.color.gray_text_color));
        } else {
            sptxtMsg.setText(getString(R.string.nickname_char_limit));
            sptxtMsg.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any nickname enables submit and shows the clear icon.
        if (!etNickName.getText().toString().isEmpty()) {
            btnSubmit.setEnabled(true);
            imgClear.setVisibility(View.VISIBLE);
        } else {
            // An empty field disables submit and hides the clear icon only when the image view
            // shows nothing and no photo was picked; once an image is displayed, neither changes.
            if (cimgProfile.getDrawable() == null && !enableNext) {
                btnSubmit.setEnabled(false);
                imgClear.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void forceCloseOpenedNavigationDrawerInLandingActivity() {
        // Sets a static flag on LandingActivity to closed.
        LandingActivity.setIsDrawerOpen(false);
    }

    /**
     * Back is ignored without a call to super, and onClickBack routes here too, so neither the
     * back key nor onClickBack leaves this screen.
     */
    @Override
    public void onBackPressed() {
        //Do nothing
    }
}
