package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One dashboard announcement of POST v2/advisory/list, or a custom one the dashboard builds. Dates
 * are yyyy-MM-dd'T'HH:mm:ss.SSS'Z' strings; custom announcements have no end date.
 */
public class MultipleAccountsAnnouncementsDetailsResponse implements Serializable {

    /**
     * What a tap on the announcement does; set by the app, never part of the JSON or of Java
     * serialization.
     */
    public interface AnnouncementsResponseInterface {
        String onClickAnnouncementInterface();
    }

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    @SerializedName("footer")
    private String footer;

    @SerializedName("start_date")
    private String start_date;

    @SerializedName("end_date")
    private String end_date;

    @SerializedName("html_content")
    private String html_content;

    @SerializedName("created_by")
    private String created_by;

    private transient AnnouncementsResponseInterface announcementsResponseInterface;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getHtml_content() {
        return html_content;
    }

    public String getCreated_by() {
        return created_by;
    }

    public AnnouncementsResponseInterface getAnnouncementsResponseInterface() {
        return announcementsResponseInterface;
    }

    public void setAnnouncementsResponseInterface(AnnouncementsResponseInterface announcementsResponseInterface) {
        this.announcementsResponseInterface = announcementsResponseInterface;
    }

    /**
     * The same announcement when id and title match. The dashboard merges its lists through sets,
     * so a custom announcement built again on a refresh replaces the earlier copy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MultipleAccountsAnnouncementsDetailsResponse)) return false;
        MultipleAccountsAnnouncementsDetailsResponse other = (MultipleAccountsAnnouncementsDetailsResponse) o;
        return id == other.id && (title == null ? other.title == null : title.equals(other.title));
    }

    @Override
    public int hashCode() {
        return 31 * id + (title == null ? 0 : title.hashCode());
    }
}
