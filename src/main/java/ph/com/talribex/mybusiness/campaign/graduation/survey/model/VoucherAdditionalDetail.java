/*
 * Common getters for titled voucher texts; terms return null for the header.
 */
package ph.com.talribex.mybusiness.campaign.graduation.survey.model;

public interface VoucherAdditionalDetail {
    String getTitle();

    String getHeader();

    String getDetail();
}
