/*
 * Builds a request that names a business owner and a list of branch managers to invite; Gson
 * writes these under business_owner and branch_manager. Each BranchManager entry carries an
 * identifier, a nickname and three permission flags, set through its five-argument constructor or
 * its setters.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MultipleAccountsInviteBranchManagersRequest {

    public String getBusinessOwner() {
        return businessOwner;
    }

    public void setBusinessOwner(String businessOwner) {
        this.businessOwner = businessOwner;
    }

    /**
     * Under Gson's default settings a null owner is left out of the output.
     */
    @SerializedName("business_owner")
    private String businessOwner;

    public List<BranchManager> getBranchManager() {
        return branchManager;
    }

    public void setBranchManager(List<BranchManager> branchManager) {
        this.branchManager = branchManager;
    }

    /**
     * Null by default and never created here, so a caller sets a list before adding entries
     * through getBranchManager.
     */
    @SerializedName("branch_manager")
    private List<BranchManager> branchManager;

    /**
     * Non-static inner class: code outside this file creates an entry with request.new
     * BranchManager(...), which ties the entry to a request object.
     */
    public class BranchManager {

        /**
         * Only this field is annotated, so it goes out as customer_identifier, while under Gson's
         * default naming the other fields keep their camelCase names as JSON keys, such as
         * promoSubscription and buyLoad.
         */
        @SerializedName("customer_identifier")
        private String customerIdentifier;

        private String nickname;

        private boolean promoSubscription;

        private boolean buyLoad;

        private boolean savePaymentInformation;

        /**
         * Leaves the identifier and nickname null and all three flags false until the setters run.
         */
        public BranchManager() {
        }

        /**
         * Stores the arguments in order without checks, so null or empty strings pass straight
         * into the JSON.
         */
        public BranchManager(String customerIdentifier, String nickname, boolean promoSubscription, boolean buyLoad, boolean savePaymentInformation) {
            this.customerIdentifier = customerIdentifier;
            this.nickname = nickname;
            this.promoSubscription = promoSubscription;
            this.buyLoad = buyLoad;
            this.savePaymentInformation = savePaymentInformation;
        }
        public String getCustomerIdentifier() {
            return customerIdentifier;
        }

        public void setCustomerIdentifier(String customerIdentifier) {
            this.customerIdentifier = customerIdentifier;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public boolean isPromoSubscription() {
            return promoSubscription;
        }

        public void setPromoSubscription(boolean promoSubscription) {
            this.promoSubscription = promoSubscription;
        }

        public boolean isBuyLoad() {
            return buyLoad;
        }

        public void setBuyLoad(boolean buyLoad) {
            this.buyLoad = buyLoad;
        }

        public boolean isSavePaymentInformation() {
            return savePaymentInformation;
        }

        public void setSavePaymentInformation(boolean savePaymentInformation) {
            this.savePaymentInformation = savePaymentInformation;
        }
    }
}
