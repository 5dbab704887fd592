/*
 * Holds a voucher's id plus its instruction and terms texts, and carries them between Android
 * components as a Parcelable. The only public way to create one is the nested Builder, which fills
 * a single instance through the private setters. Those setters forward each text to the owned
 * CampaignVoucherInstruction or CampaignVoucherTerms rather than storing it here. Parcelling
 * writes the id and then the two nested Parcelables, and the Parcel constructor reads them back in
 * that same order.
 */
package ph.com.talribex.mybusiness.campaign.graduation.survey.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CampaignVoucherData implements Parcelable {

    /**
     * Android uses this to rebuild instances and arrays from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<CampaignVoucherData> CREATOR = new Creator<CampaignVoucherData>() {
        @Override
        public CampaignVoucherData createFromParcel(Parcel in) {
            return new CampaignVoucherData(in);
        }

        @Override
        public CampaignVoucherData[] newArray(int size) {
            return new CampaignVoucherData[size];
        }
    };
    private int id;

    private CampaignVoucherInstruction instruction;
    private CampaignVoucherTerms termsAndConditions;

    /**
     * Creates both nested objects up front, so the forwarding getters and setters of a
     * builder-made instance never reach a null holder.
     */
    private CampaignVoucherData() {
        instruction = new CampaignVoucherInstruction();
        termsAndConditions = new CampaignVoucherTerms();
    }

    /**
     * Must read in exactly the order writeToParcel wrote; the class loaders let the nested
     * Parcelables be resolved when unmarshalling.
     */
    protected CampaignVoucherData(Parcel in) {
        id = in.readInt();
        instruction = in.readParcelable(CampaignVoucherInstruction.class.getClassLoader());
        termsAndConditions = in.readParcelable(CampaignVoucherTerms.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeParcelable(instruction, i);
        parcel.writeParcelable(termsAndConditions, i);
    }

    public int getId() {
        return id;
    }

    private void setId(int id) {
        this.id = id;
    }

    public String getInstructionHeader() {
        return instruction.getHeader();
    }

    private void setInstructionHeader(String instructionHeader) {
        this.instruction.setInstructionHeader(instructionHeader);
    }

    public String getInstructionTitle() {
        return instruction.getTitle();
    }

    private void setInstructionTitle(String instructionNumberedItems) {
        this.instruction.setInstructionTitle(instructionNumberedItems);
    }

    public String getInstructionDetail() {
        return instruction.getDetail();
    }

    private void setInstructionDetail(String instructionDetail) {
        instruction.setInstructionDetail(instructionDetail);
    }

    /**
     * Returns the held terms object itself, so changes made through its public setters show up in
     * this voucher.
     */
    public CampaignVoucherTerms getTermsAndConditions() {
        return termsAndConditions;
    }

    private void setTermsTitle(String title) {
        termsAndConditions.setTitle(title);
    }

    private void setTermsDetail(String detail) {
        termsAndConditions.setDetail(detail);
    }

    /**
     * Keeps one instance and mutates it on each call. build() returns that same object, so later
     * set calls still change an instance already handed out until reset() swaps in a fresh one.
     * The id and instruction setters return the instance being filled, not the Builder.
     */
    public static class Builder {

        CampaignVoucherData campaignVoucherData = new CampaignVoucherData();

        public CampaignVoucherData setId(int id) {
            campaignVoucherData.setId(id);
            return campaignVoucherData;
        }

        public CampaignVoucherData setInstructionHeader(String instructionHeader) {
            campaignVoucherData.setInstructionHeader(instructionHeader);
            return campaignVoucherData;
        }

        public CampaignVoucherData setInstructionTitle(String instructionTitle) {
            campaignVoucherData.setInstructionTitle(instructionTitle);
            return campaignVoucherData;
        }

        public CampaignVoucherData setInstructionDetail(String instructionDetail) {
            campaignVoucherData.setInstructionDetail(instructionDetail);
            return campaignVoucherData;
        }

        public void setTermsTitle(String title) {
            campaignVoucherData.setTermsTitle(title);
        }

        public void setTermsDetail(String detail) {
            campaignVoucherData.setTermsDetail(detail);
        }

        public CampaignVoucherData build() {
            return campaignVoucherData;
        }

        public CampaignVoucherData reset() {
            campaignVoucherData = new CampaignVoucherData();
            return campaignVoucherData;
        }
    }
}
