/*
 * Holds the Android update settings read from the server: version strings, a force-update flag, a
 * title, message and button text, a URL and a list of excluded versions. Every value is kept as
 * received, with the flag and the versions as strings, so callers do all comparison and parsing.
 * ForceUpdateResponse reaches this object under its "ANDROID" key.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;

public class ForceUpdateData {

    @SerializedName("version")
    private String version;

    /**
     * Kept as the raw string from "force_update" and not converted to a boolean, so its meaning is
     * decided wherever it is read.
     */
    @SerializedName("force_update")
    private String forceUpdate;

    @SerializedName("force_update_message")
    private String forceUpdateMsg;

    @SerializedName("force_update_title")
    private String forceUpdateTitle;

    @SerializedName("force_update_button")
    private String forceUpdateButton;

    @SerializedName("build_version")
    private String buildVersion;

    @SerializedName("force_update_url")
    private String forceUpdateUrl;

    /**
     * Typed as org.json's JSONArray rather than a Gson type, so callers read the entries with
     * org.json methods.
     */
    @SerializedName("excluded_versions")
    private JSONArray excludedVersions;


    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getForceUpdateTitle() {
        return forceUpdateTitle;
    }

    public void setForceUpdateTitle(String forceUpdateTitle) {
        this.forceUpdateTitle = forceUpdateTitle;
    }

    public String getForceUpdateMsg() {
        return forceUpdateMsg;
    }

    public void setForceUpdateMsg(String forceUpdateMsg) {
        this.forceUpdateMsg = forceUpdateMsg;
    }

    public String getForceUpdateButton() {
        return forceUpdateButton;
    }

    public void setForceUpdateButton(String forceUpdateButton) {
        this.forceUpdateButton = forceUpdateButton;
    }

    public String getBuildVersion() {
        return buildVersion;
    }

    public void setBuildVersion(String buildVersion) {
        this.buildVersion = buildVersion;
    }

    public String getForceUpdateUrl() {
        return forceUpdateUrl;
    }

    public void setForceUpdateUrl(String forceUpdateUrl) {
        this.forceUpdateUrl = forceUpdateUrl;
    }

    public JSONArray getExcludedVersions() {
        return excludedVersions;
    }

    public void setExcludedVersions(JSONArray excludedVersions) {
        this.excludedVersions = excludedVersions;
    }
}
