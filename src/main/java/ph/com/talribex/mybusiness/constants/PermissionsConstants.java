/*
 * Request codes for permission prompts and for camera or gallery results; all seven values differ,
 * so a result handler switching on them can tell each request apart.
 */
package ph.com.talribex.mybusiness.constants;

public class PermissionsConstants {
    public static final int PERMISSION_ACCESS_CAMERA = 110;
    public static final int PERMISSION_ACCESS_PHOTO = 100;
    public static final int REQUEST_CODE_CAMERA = 2;
    public static final int REQUEST_CODE_GALLERY = 3;
    public static final int PERMISSION_ACCESS_LOCATION = 200;
    public static final int REQUEST_WRITE_INTERNAL_STORAGE = 1;
    public static final int REQUEST_CODE_COARSE_LOCATION = 4;


    private PermissionsConstants() {
    }
}
