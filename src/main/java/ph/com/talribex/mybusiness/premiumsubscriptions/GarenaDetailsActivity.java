/*
 * Shows one game voucher sent in the intent as a serialized VoucherData: its title, code, expiry
 * date, details text and a backdrop image. The voucher's sub-category picks one of two sets of
 * strings and images, and its opt-in keyword then picks one of three details strings from that
 * set. The copy button puts the code on the clipboard and confirms with an OK dialog.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.http.model.VoucherData;
import ph.com.talribex.mybusiness.utils.DateUtils;

public class GarenaDetailsActivity extends AppCompatActivity {

  public static final String EXTRA_VOUCHER_DATA = "extra_voucher_data";

  TextView tvRewardTitle;

  TextView tvVoucherCode;

  TextView tvExpiresOn;

  TextView tvVoucherDetails;

  ImageView ivBackdrop;

  private VoucherData mVoucherData;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_garena_details);

    ButterKnife.bind(this);

    // The extra must be present and of type VoucherData, because the lines below use it directly.
    mVoucherData = (VoucherData) getIntent().getSerializableExtra(EXTRA_VOUCHER_DATA);

    boolean isAov = mVoucherData.getSubCategory().equals("AOV");

    String title = "";

    // A sub-category other than the two handled here leaves the title empty, the details text
    // unchanged and no backdrop loaded.
    if (isAov) {
      title = getString(R.string.voucher_title_oav);
      tvVoucherDetails.setText(this.getAOVDetails(mVoucherData));

      Glide.with(this).load(R.drawable.aov_backdrop).into(ivBackdrop);
    } else if (mVoucherData.getSubCategory().equals("LOL")) {
      title = getString(R.string.voucher_title_lol);
      tvVoucherDetails.setText(this.getLOLDetails(mVoucherData));

      Glide.with(this).load(R.drawable.lol_backdrop).into(ivBackdrop);
    }

    String valuidDate = "";
    
    // If parsing throws, valuidDate stays empty and the label shows the expires_on_x string with a
    // blank date.
    try {
      valuidDate = DateUtils.formatLocalDateToString(mVoucherData.getExpirationDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMMM dd, yyyy");
      } catch (Exception e) {
      // Do nothing
    }

    tvExpiresOn.setText(getString(R.string.expires_on_x, valuidDate));
    tvRewardTitle.setText(title);
    tvVoucherCode.setText(mVoucherData.getCode());
  }

  private String getAOVDetails(VoucherData voucherData) {
    // Compares the opt-in keyword exactly against three promo strings from resources; a keyword
    // that matches none gives empty details text.
    if (voucherData.getOptinKeyword().equals(getString(R.string.promo_hs15)))
      return getString(R.string.voucher_details_aov_hs15);
    else if (voucherData.getOptinKeyword().equals(getString(R.string.promo_hs349)))
      return getString(R.string.voucher_details_aov_hs349);
    else if (voucherData.getOptinKeyword().equals(getString(R.string.promo_hs599)))
      return getString(R.string.voucher_details_aov_hs599);

    return "";
  }

  private String getLOLDetails(VoucherData voucherData) {
    // Uses the same keyword matching as getAOVDetails, but returns the other sub-category's
    // strings.
    if (voucherData.getOptinKeyword().equals(getString(R.string.promo_hs15)))
      return getString(R.string.voucher_details_lol_hs15);
    else if (voucherData.getOptinKeyword().equals(getString(R.string.promo_hs349)))
      return getString(R.string.voucher_details_lol_hs349);
    else if (voucherData.getOptinKeyword().equals(getString(R.string.promo_hs599)))
      return getString(R.string.voucher_details_lol_hs599);

    return "";
  }

  void onClickCopyCode() {
    copyVoucherCodeToClipboard();
    // The dialog has an empty title, the close string in upper case as its button label, and no
    // button listener.
    DialogUtils.showOK(this, getSupportFragmentManager(), "", "Voucher Code has been copied to clipboard", getString(R.string.close).toUpperCase(), null);
  }

  void onClickBack() {
    onBackPressed();
  }

  private void copyVoucherCodeToClipboard() {
    // Any exception is logged and swallowed; onClickCopyCode shows its confirmation either way.
    try {
      ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
      ClipData clip = ClipData.newPlainText("", mVoucherData.getCode());
      clipboard.setPrimaryClip(clip);
    } catch (Exception e) {
      Log.e("BBAPP", "Cannot copy voucher code");
    }
  }
}
