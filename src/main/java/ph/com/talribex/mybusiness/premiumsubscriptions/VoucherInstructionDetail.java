package ph.com.talribex.mybusiness.premiumsubscriptions;

/**
 * One entry of a voucher's instructions. viewType is one of VoucherInstructionAdapter's types
 * (default text, title, header, image, numbered step); an image carries its address in src and a
 * numbered step its label, such as "1.", in number.
 */
public class VoucherInstructionDetail {

    private final int viewType;
    private final String text;
    private final String src;
    private final String number;

    private VoucherInstructionDetail(Builder builder) {
        this.viewType = builder.viewType;
        this.text = builder.text;
        this.src = builder.src;
        this.number = builder.number;
    }

    public int getViewType() {
        return viewType;
    }

    public String getText() {
        return text;
    }

    public String getSrc() {
        return src;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Every setter returns the same Builder so calls can chain. Fields never set reach build as
     * null or 0.
     */
    public static class Builder {
        private int viewType;
        private String text;
        private String src;
        private String number;

        public Builder setViewType(int viewType) {
            this.viewType = viewType;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setSrc(String src) {
            this.src = src;
            return this;
        }

        public Builder setNumber(String number) {
            this.number = number;
            return this;
        }

        public VoucherInstructionDetail build() {
            return new VoucherInstructionDetail(this);
        }
    }
}
