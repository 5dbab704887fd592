/*
 * Shows the signed-in user's account screen: an avatar, an editable nickname and a child fragment
 * with prepaid or postpaid details. Mosby creates AccountDetailsPresenter through
 * createPresenter(), and attaching it calls showAccountDetails with the stored Account and fetched
 * details, which fills the header and swaps in the child fragment. Nickname edits switch between a
 * display row and an edit row, and onClickDone saves the result through the presenter. Tapping the
 * avatar or camera icon offers camera or gallery, asking for permissions first, and
 * onActivityResult saves the chosen photo path and loads it into the avatar.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.account.AccountDetailsPostpaidFragment;
import ph.com.talribex.mybusiness.account.AccountDetailsPrepaidFragment;
import ph.com.talribex.mybusiness.custom.view.PrimaryButton;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.helper.GenericFileProvider;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.permission.PermissionActivity;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.ImageUtil;
import ph.com.talribex.mybusiness.utils.TextUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class AccountDetailsFragment extends MvpFragment<AccountDetailsView, AccountDetailsPresenter>
        implements
        AccountDetailsView {

    /**
     * AccountDetailsFragment_ViewBinding assigns these in onCreateView and sets them to null in
     * onDestroyView. They are package-private so that class can assign them.
     */
    TextView sptxtNickname;
    LinearLayout llNicknameContainer;
    RelativeLayout rlEditNicknameContainer;
    PrimaryButton pbDone;
    EditText etNickName;
    TextView tvNickNameSpiel;
    CircularImageView cimgAvatar;

    /**
     * This is reassigned on each showAccountDetails call, and each transaction is committed at
     * once.
     */
    private FragmentTransaction ft;
    /**
     * Absolute path of the file the camera is asked to write. throwCameraIntent sets it before
     * launch, and onActivityResult request 2 reads it instead of the returned intent.
     */
    private String cameraImagePath;
    /**
     * afterNicknameInput cuts any text of 17 or more characters back to 16, so 16 is the longest
     * nickname that stays.
     */
    private final int MAX_NICKNAME = 17; // 17 không bao gồm
    private Unbinder unbinder;
    private Activity mActivity;
    /**
     * True when the arguments carry from_dashboard. In that case a postpaid account also gets
     * displayMyPlan() called on its child fragment.
     */
    private boolean fromDashboard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_account_details, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views and listeners.
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        Bundle bundle = getArguments();
        // Without arguments, fromDashboard stays false.
        if (bundle != null) {
            fromDashboard = bundle.getBoolean("from_dashboard", false);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public AccountDetailsPresenter createPresenter() {
        // The model reads the current user's Account when it is built, so the presenter works with
        // the user who was signed in when the fragment created it.
        return new AccountDetailsPresenter(new AccountDetailsModel(AccountDetailsDao.createAccountDetailsDaoInstance()));
    }

    @Override
    public void showAccountDetails(Account account, AccountDetailsData accountDetailsData) {
        AccountDetailsPostpaidFragment postpaidFragment;

        if (account.getPhotoPath() != null) {
            Glide.with(this).load(account.getPhotoPath()).into(cimgAvatar);
        }
        // Nickname precedence is the saved Account nickname first, then a non-empty first name
        // from the fetched details, then whatever sptxtNickname already shows.
        if (account.getNickname() != null) {
            sptxtNickname.setText(account.getNickname());
            etNickName.setText(account.getNickname());
            getPresenter().setNickname(account.getNickname());
        } else {
            if (accountDetailsData != null && accountDetailsData.getFirstName() != null && !accountDetailsData.getFirstName().isEmpty()) {
                sptxtNickname.setText(accountDetailsData.getFirstName());
                etNickName.setText(accountDetailsData.getFirstName());
                // Saving the first name persists it as the nickname, so the next visit takes the
                // first branch.
                getPresenter().setNickname(accountDetailsData.getFirstName());
            } else {
                // Copies the displayed default text into the edit field so that editing starts
                // from what is shown.
                etNickName.setText(sptxtNickname.getText().toString());
            }
        }

        // The child goes into details_container and replaces any earlier child, so repeated calls
        // do not stack fragments.
        ft = getFragmentManager().beginTransaction();
        // The compare is exact and case-sensitive, so any type string other than "POSTPAID" gets
        // the prepaid screen.
        if (account.getAccountType().equals("POSTPAID")) {
            postpaidFragment = new AccountDetailsPostpaidFragment();
            ft.replace(R.id.details_container, postpaidFragment).commit();
            if (fromDashboard) {
                postpaidFragment.displayMyPlan();
            }
        } else {
            AccountDetailsPrepaidFragment prepaidFragment = new AccountDetailsPrepaidFragment();
            ft.replace(R.id.details_container, prepaidFragment).commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, which leaves the previous avatar and the saved path
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // camera capture
                case 2:
                    Uri cameraFileUri = Uri.parse("file://" + cameraImagePath);
                    getPresenter().setPhoto(cameraImagePath);
                    Glide.with(this).load(cameraFileUri).into(cimgAvatar);
                    break;
                // image picked from the gallery
                case 3:
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        // The content URI is turned into a file path for saving, while Glide loads
                        // the URI itself.
                        String beforeImagePath = ImageUtil.getRealPathFromURI(mActivity, selectedImage);
                        getPresenter().setPhoto(beforeImagePath);
                        Glide.with(this).load(selectedImage).into(cimgAvatar);
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Codes 1 and 2 match askPhotoPermission and askCameraPermission. Code 2 is also the
        // camera's activity request code, but that result arrives through onActivityResult, so the
        // two do not clash.
        switch (requestCode) {
            // storage permission for the gallery
            case 1:
                // An empty grantResults counts as a denial, and either case opens
                // PermissionActivity for the storage permission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    throwGalleryIntent();
                } else {
                    PermissionActivity.startActivity(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            // camera permission
            case 2:
                // A grant continues straight into the camera launch, and a denial opens
                // PermissionActivity for the camera permission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    throwCameraIntent();
                } else {
                    PermissionActivity.startActivity(mActivity, Manifest.permission.CAMERA);
                }
                break;
        }
    }

    private void hideKeyboard() {
        // getSystemService can return null, so the call is guarded.
        InputMethodManager mImm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mImm != null) {
            mImm.hideSoftInputFromWindow(etNickName.getWindowToken(), 0);
        }
    }

    private void showKeyboard() {
        InputMethodManager mImm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mImm != null) {
            // SHOW_IMPLICIT is only a request, and the system may decline to show the keyboard.
            mImm.showSoftInput(etNickName, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Trims the input, saves it and returns to display mode. When the host is LandingActivity (the
     * only one with the drawer), the drawer is refreshed with the new nickname and the current
     * user's formatted number.
     */
    void onClickDone() {
        // For example, "  Bob " is shown, saved and sent to the drawer as "Bob".
        String nickname = etNickName.getText().toString().trim();
        hideKeyboard();
        sptxtNickname.setText(nickname);
        rlEditNicknameContainer.setVisibility(View.GONE);
        pbDone.setVisibility(View.GONE);
        llNicknameContainer.setVisibility(View.VISIBLE);
        getPresenter().setNickname(nickname);
        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity())
                    .refreshDrawerInfo(nickname, TextUtils.getFormattedMobileNumber(LoginStatePrefs.getCurrentUserId()),
                            TextUtils.getFormattedMobileNumber(LoginStatePrefs.getCurrentUserId()));
        }
    }

    /**
     * Clearing the field fires afterNicknameInput through the text watcher, which disables Done
     * because the field is now empty.
     */
    void onClickNicknameClear() {
        etNickName.setText("");
    }

    /**
     * Switches to edit mode: it hides the display row, shows the edit row and Done, fills the
     * field, puts the cursor at the end and raises the keyboard.
     */
    void onClickEditNickname() {
        llNicknameContainer.setVisibility(View.GONE);
        rlEditNicknameContainer.setVisibility(View.VISIBLE);
        pbDone.setVisibility(View.VISIBLE);
        String nickname;
        // Prefers the saved nickname and falls back to the displayed text when none has been
        // saved.
        if (getPresenter().getNickname() != null) {
            nickname = getPresenter().getNickname();
        } else {
            nickname = sptxtNickname.getText().toString();
        }
        sptxtNickname.setText(nickname);
        etNickName.setText(nickname);
        etNickName.requestFocus();
        etNickName.setSelection(nickname.length());
        showKeyboard();
    }

    /**
     * Runs after every change to etNickName, including the setText calls it makes itself.
     */
    void afterNicknameInput(Editable s) {
        int len = s.length();
        String inputValue = s.toString();
        // Example: typing a 17th character gives len 17, so the text is cut to its first 16
        // characters and the spiel turns into the gray warning. At 16 or fewer characters the
        // white limit hint shows instead.
        if (len >= MAX_NICKNAME) {
            inputValue = inputValue.substring(0, MAX_NICKNAME - 1);
            // setText calls this method again with 16 characters, which takes the else branch. The
            // warning set after it then overwrites that, so the warning is what stays.
            etNickName.setText(inputValue);
            // Replacing the text resets the cursor, so it is moved back to the end.
            etNickName.setSelection(etNickName.getText().length());
            tvNickNameSpiel.setText(getString(R.string.exceed_nickname_chars));
            tvNickNameSpiel.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_text_color));
        } else {
            tvNickNameSpiel.setText(getString(R.string.nickname_char_limit));
            tvNickNameSpiel.setTextColor(ContextCompat.getColor(mActivity, android.R.color.white));
        }
        // Done is enabled only while the text, after any cut, is not empty by
        // ValidationUtils.isEmpty.
        if (!ValidationUtils.isEmpty(inputValue)) {
            pbDone.setEnabled(true);
        } else {
            pbDone.setEnabled(false);
        }
    }

    void onClickCamera() {
        // The dispatch below compares item labels by their text, so the img_source entries must
        // read exactly "Take Photo", "Choose from Library" and "Cancel". Any other label does
        // nothing when tapped.
        final CharSequence[] items = getResources().getStringArray(R.array.img_source);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(getString(R.string.add_account_picture));

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (items[item].equals("Take Photo")) {
                    // If the permission is already granted the camera opens at once; otherwise the
                    // answer to the request continues in onRequestPermissionsResult under code 2.
                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) {
                        throwCameraIntent();
                    } else {
                        askCameraPermission();
                    }

                } else if (items[item].equals("Choose from Library")) {
                    // If storage access is already granted the gallery opens at once; otherwise
                    // the answer continues in onRequestPermissionsResult under code 1.
                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        throwGalleryIntent();
                    } else {
                        askPhotoPermission();
                    }

                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    public void askPhotoPermission() {
        // Request code 1 is handled in onRequestPermissionsResult.
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1);
    }

    public void askCameraPermission() {
        requestPermissions(new String[] { Manifest.permission.CAMERA },
                2);
    }

    public void throwGalleryIntent() {
        // The pick result returns under request code 3, with the chosen image's content URI in its
        // data.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(intent, 3);
    }

    public void throwCameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Nothing happens if no app can handle image capture.
        if (takePictureIntent.resolveActivity(mActivity.getPackageManager()) != null) {
            // create folder
            File appFolder = new File(mActivity.getExternalCacheDir(), getString(R.string.app_name));
            // The folder sits under the app's external cache directory and is named after the
            // app_name string.
            if (!appFolder.exists()) {
                appFolder.mkdirs();
            }

            // Create the File where the photo should go
            File photoFile = ImageUtil.createImageFile(LoginStatePrefs.getCurrentUserId(), appFolder);

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The path is stored before launch, because onActivityResult request 2 reads this
                // field rather than the returned intent.
                cameraImagePath = photoFile.getAbsolutePath();
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(photoFile));
                    startActivityForResult(takePictureIntent, 2);
                } else {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            GenericFileProvider.getUriForFile(mActivity, mActivity.getApplicationContext().getPackageName() + ".provider", photoFile));
                    startActivityForResult(takePictureIntent, 2);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the bound views and the click and text listeners, so the fragment no
        // longer holds the destroyed view hierarchy.
        if (unbinder != null) unbinder.unbind();
    }
}
