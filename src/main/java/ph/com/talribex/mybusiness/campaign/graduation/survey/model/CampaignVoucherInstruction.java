/*
 * Holds the header, title and detail texts of a voucher's instructions and exposes them through
 * the VoucherAdditionalDetail getters. The class and its no-arg constructor are package-private,
 * so here CampaignVoucherData creates and fills it through the setters, and it travels inside that
 * object's Parcel.
 */
package ph.com.talribex.mybusiness.campaign.graduation.survey.model;

import android.os.Parcel;
import android.os.Parcelable;

class CampaignVoucherInstruction implements VoucherAdditionalDetail, Parcelable {

    public static final Creator<CampaignVoucherInstruction> CREATOR = new Creator<CampaignVoucherInstruction>() {
        @Override
        public CampaignVoucherInstruction createFromParcel(Parcel in) {
            return new CampaignVoucherInstruction(in);
        }

        @Override
        public CampaignVoucherInstruction[] newArray(int size) {
            return new CampaignVoucherInstruction[size];
        }
    };
    private String instructionHeader;
    private String instructionTitle;
    private String instructionDetail;

    CampaignVoucherInstruction() {
    }

    /**
     * Reads header, title and detail in the same order writeToParcel writes them; swapping either
     * order would put texts into the wrong fields.
     */
    protected CampaignVoucherInstruction(Parcel in) {
        instructionHeader = in.readString();
        instructionTitle = in.readString();
        instructionDetail = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setInstructionHeader(String instructionHeader) {
        this.instructionHeader = instructionHeader;
    }

    public void setInstructionTitle(String instructionTitle) {
        this.instructionTitle = instructionTitle;
    }

    public void setInstructionDetail(String instructionDetail) {
        this.instructionDetail = instructionDetail;
    }

    /**
     * Maps the interface's title, header and detail onto the instruction fields; any field never
     * set returns null.
     */
    @Override
    public String getTitle() {
        return instructionTitle;
    }

    @Override
    public String getHeader() {
        return instructionHeader;
    }

    @Override
    public String getDetail() {
        return instructionDetail;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(instructionHeader);
        parcel.writeString(instructionTitle);
        parcel.writeString(instructionDetail);
    }
}
