/*
 * Holds the data for one entry of a voucher list: text, image, promo, catalog and count fields,
 * plus the VoucherAdapter.VoucherListener to call on a click, with viewType marking it as a header
 * or an item. Instances can be filled field by field with the setters or through the nested
 * Builder. The Builder's build method creates an instance and copies each builder field into it
 * using the public setters. The class does no checking or copying of its own, and each getter
 * returns exactly what was last set.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import ph.com.talribex.mybusiness.http.model.SubCategory;
import ph.com.talribex.mybusiness.http.model.Variant;

public class VoucherDetails {

    private String header;
    /**
     * Stored by reference, so later changes to the caller's array show through getRewardsDetails.
     */
    private String[] rewardsDetails;
    private int promoDetailsId;
    private String keyword;
    /**
     * Kept on the entry itself, so each entry can carry its own click callback; build copies it
     * from the builder.
     */
    private VoucherAdapter.VoucherListener onVoucherClickListener;

    /**
     * Filled from the builder's voucherDescription field, the only field whose name differs
     * between the two classes.
     */
    private String description;
    /**
     * Not set by Builder.build, so it stays 0 unless setImageDrawableId is called after building.
     */
    private int imageDrawableId;
    private String imageUrl;

    private SubCategory subCategory;
    private Variant variant;
    /**
     * Stays 0 when neither the setter nor the builder assigns it.
     */
    private int voucherCount;
    private String voucherLabel;

    /**
     * The two constants below are the values defined for this field. setViewType accepts any int
     * without checking, and an unset value is 0, which equals SECTION_HEADER.
     */
    private int viewType;
    public static final int SECTION_HEADER = 0;
    public static final int SECTION_ITEM = 1;

    public String getVoucherLabel() {
        return voucherLabel;
    }

    public void setVoucherLabel(String voucherLabel) {
        this.voucherLabel = voucherLabel;
    }

    public int getVoucherCount() {
        return voucherCount;
    }

    public void setVoucherCount(int voucherCount) {
        this.voucherCount = voucherCount;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public SubCategory getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(SubCategory subCategory) {
        this.subCategory = subCategory;
    }

    public Variant getVariant() {
        return variant;
    }

    public void setVariant(Variant variant) {
        this.variant = variant;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public VoucherAdapter.VoucherListener getOnVoucherClickListener() {
        return onVoucherClickListener;
    }

    public int getPromoDetailsId() {
        return promoDetailsId;
    }

    public String getHeader() {
        return header;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public String[] getRewardsDetails() {
        return rewardsDetails;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setRewardsDetails(String[] rewardsDetails) {
        this.rewardsDetails = rewardsDetails;
    }

    public void setPromoDetailsId(int promoDetailsId) {
        this.promoDetailsId = promoDetailsId;
    }

    public void setOnVoucherClickListener(VoucherAdapter.VoucherListener onVoucherClickListener) {
        this.onVoucherClickListener = onVoucherClickListener;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    public int getImageDrawableId() {
        return imageDrawableId;
    }

    public void setImageDrawableId(int imageDrawableId) {
        this.imageDrawableId = imageDrawableId;
    }

    /**
     * Collects values in mutable fields, and each setter returns the builder itself so calls can
     * be chained. build may be called more than once, each time creating a new VoucherDetails from
     * the current values.
     */
    public static class Builder {
        private String header;
        private String[] rewardsDetails;
        private int promoDetailsId;
        private String keyword;
        private SubCategory subCategory;
        private Variant variant;
        private String voucherLabel;
        private int voucherCount;
        private VoucherAdapter.VoucherListener onVoucherClickListener;
        private int viewType;

        private String voucherDescription;
        private String imageUrl;

        /**
         * The builder's getters only read back its pending values; they have no effect on build.
         */
        public SubCategory getSubCategory() {
            return subCategory;
        }

        public Builder setSubCategory(SubCategory subCategory) {
            this.subCategory = subCategory;
            return this;
        }

        public Variant getVariant() {
            return variant;
        }

        public Builder setVariant(Variant variant) {
            this.variant = variant;
            return this;
        }

        public String getVoucherLabel() {
            return voucherLabel;
        }

        public Builder setVoucherLabel(String voucherLabel) {
            this.voucherLabel = voucherLabel;
            return this;
        }

        public int getVoucherCount() {
            return voucherCount;
        }

        public Builder setVoucherCount(int voucherCount) {
            this.voucherCount = voucherCount;
            return this;
        }

        public String getKeyword() {
            return keyword;
        }

        public Builder setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Builder setHeader(String header) {
            this.header = header;
            return this;
        }

        public Builder setViewType(int viewType) {
            this.viewType = viewType;
            return this;
        }

        /**
         * Keeps the caller's array reference, which build passes on unchanged.
         */
        public Builder setRewardsDetails(String[] rewardsDetails) {
            this.rewardsDetails = rewardsDetails;
            return this;
        }

        public Builder setPromoDetailsId(int promoDetailsId) {
            this.promoDetailsId = promoDetailsId;
            return this;
        }

        public Builder setOnVoucherClickListener(VoucherAdapter.VoucherListener onVoucherClickListener) {
            this.onVoucherClickListener = onVoucherClickListener;
            return this;
        }

        public Builder setVoucherDescription(String voucherDescription) {
            this.voucherDescription = voucherDescription;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        /**
         * Every builder field is copied, with voucherDescription going into description. Fields
         * never set on the builder arrive as null or 0.
         */
        public VoucherDetails build() {
            VoucherDetails voucherDetails = new VoucherDetails();
            voucherDetails.setHeader(header);
            voucherDetails.setViewType(viewType);
            voucherDetails.setOnVoucherClickListener(onVoucherClickListener);
            voucherDetails.setPromoDetailsId(promoDetailsId);
            voucherDetails.setRewardsDetails(rewardsDetails);
            voucherDetails.setDescription(voucherDescription);
            voucherDetails.setImageUrl(imageUrl);
            voucherDetails.setKeyword(keyword);
            voucherDetails.setVoucherCount(voucherCount);
            voucherDetails.setVoucherLabel(voucherLabel);
            voucherDetails.setSubCategory(subCategory);
            voucherDetails.setVariant(variant);
            return voucherDetails;
        }
    }
}
