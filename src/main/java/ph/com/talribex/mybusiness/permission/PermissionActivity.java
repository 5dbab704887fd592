/*
 * Shows an explanation screen for one Android runtime permission and sends the user to this app's
 * system settings page to grant it. Callers launch it through the static startActivity, which puts
 * the permission string into the intent extra. onCreate reads that string back and builds a map
 * from permission string to title, message and icon. It then fills the bound views from the
 * matching entry. The allow button opens the application details settings screen and finishes this
 * activity; the close button only finishes it.
 */
package ph.com.talribex.mybusiness.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.permission.model.PermissionDetails;

/**
 * Make sure selectedPermission is set before starting the activity
 * using PermissionActivity.startActivity(Context, selectedPermissionString)
 *
 * At this point the intent.getExtra is @Nullable
 **/
public class PermissionActivity extends AppCompatActivity {

    /**
     * Extra key shared by startActivity, which writes the permission string, and onCreate, which
     * reads it.
     */
    private static final String EXTRA_PERMISSION = "PERMISSION";

    @BindView(R.id.sptxt_permission_message) TextView sptxtMessage;
    @BindView(R.id.sptxt_permission_title) TextView sptxtTitle;
    @BindView(R.id.img_permission_icon) ImageView imgIcon;
    @BindView(R.id.btn_permission_allow_access) Button btnAllowAccess;

    /**
     * Rebuilt on every onCreate and keyed by Manifest.permission constants; it holds five entries.
     */
    private HashMap<String, PermissionDetails> permissionList;
    private String selectedPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);

        // Must follow setContentView, because binding searches the window's views for the required
        // ids and would not find them before the layout is inflated.
        ButterKnife.bind(this);

        selectedPermission = getIntent().getStringExtra(EXTRA_PERMISSION);

        permissionList = generatePermissionList();

        // Precondition: selectedPermission must be one of the five keys put in
        // generatePermissionList, since each lookup result is dereferenced directly.
        sptxtTitle.setText(permissionList.get(selectedPermission).getTitle());
        sptxtMessage.setText(permissionList.get(selectedPermission).getMessage());
        imgIcon.setImageResource(permissionList.get(selectedPermission).getIconRes());
    }

    @OnClick(R.id.btn_permission_allow_access)
    void onClickAllowAccess() {
        // Uri.fromParts builds a package-scheme URI for this app's package name, which tells the
        // details settings screen which app to open; finish() then removes this screen, so
        // returning from settings does not land back on it.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.imgbtn_permission_close)
    void onClickClose() {
        finish();
    }

    /**
     * Strings are resolved with getString at build time, so the map is built inside onCreate once
     * the activity can read its resources; each entry pairs a permission with a title, a message
     * and a drawable id.
     */
    private HashMap<String, PermissionDetails> generatePermissionList() {
        HashMap<String, PermissionDetails> permissionHashList = new HashMap<>();

        permissionHashList.put(
                Manifest.permission.CAMERA,
                new PermissionDetails(
                        getString(R.string.permission_camera_title),
                        getString(R.string.permission_camera_message),
                        R.drawable.icn_picture
                )
        );

        permissionHashList.put(
                Manifest.permission.SEND_SMS,
                new PermissionDetails(
                        getString(R.string.permission_sms_title),
                        getString(R.string.permission_sms_message),
                        R.drawable.icn_message
                )
        );

        permissionHashList.put(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                new PermissionDetails(
                        getString(R.string.permission_gallery_title),
                        getString(R.string.permission_gallery_message),
                        R.drawable.icn_scenery
                )
        );

        permissionHashList.put(
                Manifest.permission.ACCESS_FINE_LOCATION,
                new PermissionDetails(
                        getString(R.string.permission_location_title),
                        getString(R.string.permission_location_message),
                        R.drawable.icn_navigation
                )
        );

        permissionHashList.put(
                Manifest.permission.READ_PHONE_STATE,
                new PermissionDetails(
                        getString(R.string.permission_phone_state_title),
                        getString(R.string.permission_phone_state_message),
                        R.drawable.icn_read_phone
                )
        );

        return permissionHashList;
    }

    /**
     * The value is stored unchanged under EXTRA_PERMISSION; for onCreate to find it, it has to
     * match one of the permission keys mapped in generatePermissionList.
     */
    public static void startActivity(@NonNull Context context, @Nullable String selectedPermission) {
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSION, selectedPermission);
        context.startActivity(intent);
    }
}
