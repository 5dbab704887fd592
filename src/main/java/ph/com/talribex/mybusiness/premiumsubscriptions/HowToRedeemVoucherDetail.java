package ph.com.talribex.mybusiness.premiumsubscriptions;

/**
 * One entry of the how-to-redeem list. viewType is one of HowToRedeemVoucherAdapter's view types
 * (header, step item, footer); a step also carries the drawable of its picture.
 */
public class HowToRedeemVoucherDetail {

    private final int viewType;
    private final String text;
    private final int resourceId;

    private HowToRedeemVoucherDetail(Builder builder) {
        this.viewType = builder.viewType;
        this.text = builder.text;
        this.resourceId = builder.resourceId;
    }

    public int getViewType() {
        return viewType;
    }

    public String getText() {
        return text;
    }

    public int getResourceId() {
        return resourceId;
    }

    /**
     * Every setter returns the same Builder so calls can chain. Fields never set reach build as
     * null or 0.
     */
    public static class Builder {
        private int viewType;
        private String text;
        private int resourceId;

        public Builder setViewType(int viewType) {
            this.viewType = viewType;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setResourceId(int resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public HowToRedeemVoucherDetail build() {
            return new HowToRedeemVoucherDetail(this);
        }
    }
}
