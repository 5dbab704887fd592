/*
 * Holds the title and detail of a voucher's terms and conditions and parcels them as two strings
 * in a fixed order. It implements VoucherAdditionalDetail but has no header of its own.
 */
package ph.com.talribex.mybusiness.campaign.graduation.survey.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CampaignVoucherTerms implements VoucherAdditionalDetail, Parcelable {

    public static final Creator<CampaignVoucherTerms> CREATOR = new Creator<CampaignVoucherTerms>() {
        @Override
        public CampaignVoucherTerms createFromParcel(Parcel in) {
            return new CampaignVoucherTerms(in);
        }

        @Override
        public CampaignVoucherTerms[] newArray(int size) {
            return new CampaignVoucherTerms[size];
        }
    };
    private String title;
    private String detail;

    CampaignVoucherTerms() {
    }

    /**
     * Reads title then detail, mirroring the order used by writeToParcel.
     */
    protected CampaignVoucherTerms(Parcel in) {
        title = in.readString();
        detail = in.readString();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Always null, since terms carry no header; code reading the header through the shared
     * interface gets null for terms.
     */
    @Override
    public String getHeader() {
        return null;
    }

    @Override
    public String getDetail() {
        return detail;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(detail);
    }
}
