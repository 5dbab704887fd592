/*
 * Builds a survey submission. A Survey holds contact details, a campaign type and a list of
 * SurveyAnswerData, and it is paired with a customer identifier. Gson binds each field to its JSON
 * key. All three classes also implement Parcelable, so an instance can be carried in an Android
 * Parcel. Each writeToParcel writes fields in a fixed order, and the matching Parcel constructor
 * must read them back in that same order.
 */
package ph.com.talribex.mybusiness.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurveyRequest implements Parcelable {

    @SerializedName("survey")
    private Survey survey;
    @SerializedName("customer_identifier")
    private String customerIdentifier;

    public Survey getSurvey() {
        return survey;
    }

    public void setSurvey(Survey survey) {
        this.survey = survey;
    }

    public String getCustomerIdentifier() {
        return customerIdentifier;
    }

    public void setCustomerIdentifier(String customerIdentifier) {
        this.customerIdentifier = customerIdentifier;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the survey with its class name, and the constructor below reads
        // it back with Survey's class loader. A null survey is written as null and read back as
        // null.
        dest.writeParcelable(this.survey, flags);
        dest.writeString(this.customerIdentifier);
    }

    public SurveyRequest() {
    }

    /**
     * Reads survey and then customerIdentifier, matching the order writeToParcel used; swapping
     * the two reads would misread the parcel.
     */
    protected SurveyRequest(Parcel in) {
        this.survey = in.readParcelable(Survey.class.getClassLoader());
        this.customerIdentifier = in.readString();
    }

    /**
     * Android uses this to rebuild SurveyRequest objects and arrays from a Parcel; newArray
     * returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<SurveyRequest> CREATOR = new Parcelable.Creator<SurveyRequest>() {
        @Override
        public SurveyRequest createFromParcel(Parcel source) {
            return new SurveyRequest(source);
        }

        @Override
        public SurveyRequest[] newArray(int size) {
            return new SurveyRequest[size];
        }
    };

    /**
     * Holds the survey content, which Gson maps to email_address, mobile_number, data and
     * campaign_type.
     */
    public static class Survey implements Parcelable {
        @SerializedName("email_address")
        private String emailAddress;
        @SerializedName("mobile_number")
        private String mobileNumber;
        @SerializedName("data")
        private List<SurveyAnswerData> data;
        @SerializedName("campaign_type")
        private String campaignType;

        public String getEmailAddress() {
            return emailAddress;
        }

        public void setEmailAddress(String emailAddress) {
            this.emailAddress = emailAddress;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public List<SurveyAnswerData> getData() {
            return data;
        }

        public void setData(List<SurveyAnswerData> data) {
            this.data = data;
        }

        public String getCampaignType() {
            return campaignType;
        }

        public void setCampaignType(String campaignType) {
            this.campaignType = campaignType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.emailAddress);
            dest.writeString(this.mobileNumber);
            // writeTypedList writes the count and then each answer without class names, so the
            // reader must name SurveyAnswerData.CREATOR. A null list is written as a count of -1
            // and read back as null.
            dest.writeTypedList(this.data);
            dest.writeString(this.campaignType);
        }

        public Survey() {
        }

        /**
         * Reads the email, mobile number, answer list and campaign type in the same order
         * writeToParcel wrote them.
         */
        protected Survey(Parcel in) {
            this.emailAddress = in.readString();
            this.mobileNumber = in.readString();
            this.data = in.createTypedArrayList(SurveyAnswerData.CREATOR);
            this.campaignType = in.readString();
        }

        public static final Parcelable.Creator<Survey> CREATOR = new Parcelable.Creator<Survey>() {
            @Override
            public Survey createFromParcel(Parcel source) {
                return new Survey(source);
            }

            @Override
            public Survey[] newArray(int size) {
                return new Survey[size];
            }
        };
    }

    /**
     * One survey answer, keyed by an integer id and carrying answer and others strings.
     */
    public static class SurveyAnswerData implements Parcelable {
        @SerializedName("id")
        private int id;
        @SerializedName("answer")
        private String answer;
        @SerializedName("others")
        private String others;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getOthers() {
            return others;
        }

        public void setOthers(String others) {
            this.others = others;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The id is written as a plain int, so an unset id goes into the parcel as 0.
            dest.writeInt(this.id);
            dest.writeString(this.answer);
            dest.writeString(this.others);
        }

        public SurveyAnswerData() {
        }

        /**
         * Reads id, answer and others in the same order writeToParcel wrote them.
         */
        protected SurveyAnswerData(Parcel in) {
            this.id = in.readInt();
            this.answer = in.readString();
            this.others = in.readString();
        }

        /**
         * Survey's constructor passes this CREATOR to createTypedArrayList, so the answer list
         * cannot be read back without it.
         */
        public static final Parcelable.Creator<SurveyAnswerData> CREATOR = new Parcelable.Creator<SurveyAnswerData>() {
            @Override
            public SurveyAnswerData createFromParcel(Parcel source) {
                return new SurveyAnswerData(source);
            }

            @Override
            public SurveyAnswerData[] newArray(int size) {
                return new SurveyAnswerData[size];
            }
        };
    }
}
