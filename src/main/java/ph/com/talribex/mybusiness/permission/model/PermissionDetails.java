package ph.com.talribex.mybusiness.permission.model;

/**
 * Title, message and icon PermissionActivity shows for one permission.
 */
public class PermissionDetails {

    private final String title;
    private final String message;
    private final int iconRes;

    public PermissionDetails(String title, String message, int iconRes) {
        this.title = title;
        this.message = message;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public int getIconRes() {
        return iconRes;
    }
}
