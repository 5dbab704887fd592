/*
 * Lists the voucher codes for one reward keyword. onCreate reads the intent: subcategory, variant
 * and the voucher codes response arrive as Gson JSON strings, while keyword, title and description
 * arrive as plain strings. It shows the terms and how-to buttons according to the variant's
 * voucher detail types and picks a header image from the keyword. It then keeps only unexpired
 * codes whose key matches the keyword and lists them, showing the empty-state container when none
 * remain. Tapping a code copies it or, for keywords matched by isGarena, opens a details screen;
 * the two buttons open instruction screens.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.SubCategory;
import ph.com.talribex.mybusiness.http.model.Variant;
import ph.com.talribex.mybusiness.http.model.VoucherCode;
import ph.com.talribex.mybusiness.http.model.VoucherCodeGroup;
import ph.com.talribex.mybusiness.http.model.VoucherCodesResponse;
import ph.com.talribex.mybusiness.http.model.VoucherData;
import ph.com.talribex.mybusiness.http.model.VoucherDetail;
import ph.com.talribex.mybusiness.utils.DateUtils;
import ph.com.talribex.mybusiness.utils.MiscUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class VoucherCodeActivity extends AppCompatActivity {

    private static final String TAG = VoucherCodeActivity.class.getSimpleName();

    @BindView(R.id.btn_terms)
    Button btnTerms;

    @BindView(R.id.btn_how_to)
    Button btnHowTo;

    @BindView(R.id.rv_voucher_codes)
    RecyclerView rvVoucherCodes;

    @BindView(R.id.img_voucher_header)
    ImageView imgVoucherHeader;

    @BindView(R.id.tv_header)
    TextView tvHeader;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_no_voucher_container)
    LinearLayout llNoVoucherContainer;

    @BindView(R.id.tv_no_voucher_msg)
    TextView tvNoVoucherMsg;

    private VoucherCodesAdapter mVoucherCodesAdapter;

    /**
     * Intent keys shared with the screens started from here. EXTRA_SUBCATEGORY, EXTRA_VARIANT and
     * EXTRA_VOUCHERS carry Gson JSON strings, EXTRA_VARIANT_TYPE carries an int and
     * EXTRA_VOUCHER_HEADER a drawable resource id.
     */
    public static final String EXTRA_SUBCATEGORY = "extra_subcategory";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_DESCRIPTION = "extra_description";
    public static final String EXTRA_VARIANT = "extra_variant";
    public static final String EXTRA_VARIANT_TYPE = "extra_variant_type";
    public static final String EXTRA_VOUCHERS = "extra_vouchers";
    public static final String EXTRA_KEYWORD = "extra_keyword";
    public static final String EXTRA_VOUCHER_HEADER = "extra_vouchers_header";

    private SubCategory mSubCategory;
    private Variant mVariant;
    private String keyword;
    private String description;
    private String title;

    private VoucherCodesResponse mVoucherCodesResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        setContentView(R.layout.activity_voucher_code);
        ButterKnife.bind(this);

        // Each JSON extra is optional; a missing one leaves its field null, and later code checks
        // the variant and the response for null before using them.
        if (getIntent().hasExtra(EXTRA_SUBCATEGORY)) {
            mSubCategory = new Gson().fromJson(getIntent().getStringExtra(EXTRA_SUBCATEGORY),
                    SubCategory.class);
        }

        if (getIntent().hasExtra(EXTRA_VARIANT)) {
            mVariant = new Gson().fromJson(getIntent().getStringExtra(EXTRA_VARIANT),
                    Variant.class);
        }

        if (getIntent().hasExtra(EXTRA_VOUCHERS)) {
            mVoucherCodesResponse = new Gson().fromJson(getIntent()
                    .getStringExtra(EXTRA_VOUCHERS), VoucherCodesResponse.class);
        }

        if (getIntent().hasExtra(EXTRA_KEYWORD)) {
            keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        }

        // Title and description may be absent; their views keep the layout text unless a non-empty
        // value arrives.
        title = getIntent().getStringExtra(EXTRA_TITLE);

        description = getIntent().getStringExtra(EXTRA_DESCRIPTION);

        if (!ValidationUtils.isEmpty(description)) {
            tvHeader.setText(description);
        }

        if (!ValidationUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // Both buttons start hidden. A voucher detail of type 1 shows how-to and one of type 0
        // shows terms, the same numbers gotoInstructions passes on.
        btnHowTo.setVisibility(View.GONE);
        btnTerms.setVisibility(View.GONE);

        if (mVariant != null) {
            if (!mVariant.getVoucherDetails().isEmpty()) {
                if (mVariant.getVoucherDetails().size() > 0) {
                    for (VoucherDetail voucherDetail : mVariant.getVoucherDetails()) {
                        if (voucherDetail.getType() == 1) {
                            btnHowTo.setVisibility(View.VISIBLE);
                        }

                        if (voucherDetail.getType() == 0) {
                            btnTerms.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }

        // The empty-state container is shown up front and is hidden later only if at least one
        // code passes the filter.
        empty(true);

        // The drawable id from the intent sets the header, defaulting to the first case below. A
        // non-empty keyword then replaces it through Glide, and a keyword outside the four cases
        // falls back to that same default drawable.
        imgVoucherHeader.setImageResource(getIntent()
                .getIntExtra(EXTRA_VOUCHER_HEADER, R.drawable.img_graduation_foodpanda));


        if (!ValidationUtils.isEmpty(keyword)) {
            int drawable = R.drawable.img_graduation_foodpanda;
            switch (keyword) {
                case "foodpanda":
                    drawable = R.drawable.img_graduation_foodpanda;
                    break;
                case "winery":
                    drawable = R.drawable.img_graduation_winery;
                    break;
                case "AOV":
                    drawable = R.drawable.voucher_code_header_aov;
                    break;
                case "LOL":
                    drawable = R.drawable.voucher_code_header_lol;
                    break;
            }

            Glide.with(this)
                    .load(drawable)
                    .into(imgVoucherHeader);
        }

        if (mVoucherCodesResponse != null) {
            List<VoucherCode> vouchers = new ArrayList<>();

            for (VoucherCodeGroup voucherCodeGroup : mVoucherCodesResponse.getVoucherCodeGroups()) {
                for (VoucherCode voucherCode : voucherCodeGroup.getVoucherCodes()) {
                    try {
                        // Parsing to epoch time and formatting back with the same pattern gives
                        // checkExpired a string in exactly the form it parses. Any exception here,
                        // including one from a null key in the check below, skips only this code.
                        String expiry = DateUtils.getDate(DateUtils.getEpochTime(voucherCode
                                .getExpiry(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

                        Log.i(TAG, "EXPIRY :: " + expiry);

                        // Codes for other keywords in the same response are dropped here.
                        if (checkExpired(expiry) && voucherCode.getKey().equals(keyword)) {
                            Log.i(TAG, "CODE ADDED");

                            vouchers.add(voucherCode);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
            }

            // Tapping a code copies it to the clipboard and confirms with a toast; a Garena code
            // opens its details page, which has its own copy button.
            mVoucherCodesAdapter = new VoucherCodesAdapter(this, voucherCode -> {
                if (isGarena()) {
                    gotoGarenaDetails(voucherCode);
                    return;
                }
                MiscUtils.copyTextToClipboard(getBaseContext(), voucherCode.getCode());
                Toast.makeText(getBaseContext(), getBaseContext()
                        .getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
            }, vouchers);

            rvVoucherCodes.setAdapter(mVoucherCodesAdapter);
            rvVoucherCodes.setLayoutManager(new LinearLayoutManager(this));

            // Shows the empty state when no code passed the filter and hides it otherwise.
            empty(vouchers.size() == 0);
        } else {
            empty(true);
        }
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        this.onBackPressed();
    }

    @OnClick(R.id.btn_terms)
    void onClickTermsAndConditions() {
        gotoInstructions(0);
    }

    @OnClick(R.id.btn_how_to)
    void onClickHowToRedeemListener() {
        // For keywords matched by isGarena, the how-to screen gets the keyword and the whole
        // unfiltered response as JSON instead of the variant's instructions.
        if (isGarena()) {
            Intent intent = new Intent(this, HowToRedeemVoucherActivity.class);
            intent.putExtra(EXTRA_KEYWORD, keyword);
            intent.putExtra(EXTRA_VOUCHERS, new Gson().toJson(mVoucherCodesResponse));
            startActivity(intent);
            return;
        }
        gotoInstructions(1);
    }

    /**
     * equals is called on the RewardsType constants, so a null keyword returns false.
     */
    private boolean isGarena() {
        return RewardsType.AOV.equals(keyword) || RewardsType.LOL.equals(keyword);
    }

    /**
     * Passes the code, the keyword and the raw expiry string to the details screen in a
     * VoucherData extra.
     */
    private void gotoGarenaDetails(VoucherCode voucherCode) {
        VoucherData voucherData = new VoucherData();
        voucherData.setCode(voucherCode.getCode());
        voucherData.setSubCategory(keyword);
        voucherData.setExpirationDate(voucherCode.getExpiry());
        Intent intent = new Intent(this, GarenaDetailsActivity.class);
        intent.putExtra(GarenaDetailsActivity.EXTRA_VOUCHER_DATA, voucherData);
        startActivity(intent);
    }

    /**
     * Returns true while the given expiry date is still in the future.
     */
    private boolean checkExpired(String date) {
        Log.i(TAG, "checkExpired");
        boolean before;
        try {
            // The quoted Z is a literal, so SimpleDateFormat reads the time in the device's
            // default time zone. A parse failure returns false below, so that code is left out of
            // the list.
            Date expiryDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(date);

            Log.i(TAG, "DATE ::" + new Date());
            Log.i(TAG, "DATE ::" + expiryDate);

            before = new Date().before(expiryDate);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return false;
        }
        return (before) ? true : false;
    }

    /**
     * type tells the instructions screen which section to show: 0 comes from the terms button and
     * 1 from the how-to button. The variant is always sent as JSON.
     */
    private void gotoInstructions(int type) {
        Intent intent = new Intent(this, VoucherInstructionsActivity.class);
        Gson gson = new Gson();

        // The subcategory extra is optional, so its name is passed only when it is present.
        if (mSubCategory != null) {
            intent.putExtra(EXTRA_TITLE, mSubCategory.getName());
        }

        intent.putExtra(EXTRA_VARIANT_TYPE, type);
        intent.putExtra(EXTRA_VARIANT, gson.toJson(mVariant));

        startActivity(intent);
    }

    private void empty(boolean isEmpty) {
        try {
            // INVISIBLE hides the container but keeps its space in the layout; the catch only logs
            // the exception.
            llNoVoucherContainer.setVisibility(isEmpty ? View.VISIBLE : View.INVISIBLE);
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
    }

}
