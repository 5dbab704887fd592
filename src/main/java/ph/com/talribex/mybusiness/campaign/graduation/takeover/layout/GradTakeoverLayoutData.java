/*
 * Holds the fixed content for a takeover screen: an image resource id, a title, a description and
 * two button titles. A null button title tells GradTakeoverLayout.updateView to hide that button.
 */
package ph.com.talribex.mybusiness.campaign.graduation.takeover.layout;

public class GradTakeoverLayoutData {
    /**
     * Drawable resource id passed to ImageView.setImageResource.
     */
    private int logoId;
    private String title;
    private String description;
    private String continueButtonTitle;
    private String dismissButtonTitle;

    /**
     * The argument order is logo, title, description, continue title, dismiss title; callers pass
     * null for a button they want hidden.
     */
    public GradTakeoverLayoutData(int logoId, String title, String description, String continueButtonTitle, String dismissButtonTitle) {
        this.logoId = logoId;
        this.title = title;
        this.description = description;
        this.continueButtonTitle = continueButtonTitle;
        this.dismissButtonTitle = dismissButtonTitle;
    }

    public int getLogoId() {
        return logoId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContinueButtonTitle() {
        return continueButtonTitle;
    }

    public String getDismissButtonTitle() {
        return dismissButtonTitle;
    }
}
