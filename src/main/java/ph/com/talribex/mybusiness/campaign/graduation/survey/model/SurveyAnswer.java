/*
 * One selectable survey choice: a label, a drawable resource id and a selected flag that the
 * public constructor leaves false. It is Parcelable, writing and reading its three fields in the
 * same order.
 */
package ph.com.talribex.mybusiness.campaign.graduation.survey.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SurveyAnswer implements Parcelable {

    public static final Creator<SurveyAnswer> CREATOR = new Creator<SurveyAnswer>() {
        @Override
        public SurveyAnswer createFromParcel(Parcel in) {
            return new SurveyAnswer(in);
        }

        @Override
        public SurveyAnswer[] newArray(int size) {
            return new SurveyAnswer[size];
        }
    };
    private String title;
    private int imageId;
    private boolean selected;

    public SurveyAnswer(String title, int imageId) {
        this.title = title;
        this.imageId = imageId;
    }

    private SurveyAnswer(Parcel in) {
        title = in.readString();
        imageId = in.readInt();
        // The flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(imageId);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public int getImageId() {
        return imageId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns only the title, so an answer's string form is its label.
     */
    @Override
    public String toString() {
        return title;
    }

}
