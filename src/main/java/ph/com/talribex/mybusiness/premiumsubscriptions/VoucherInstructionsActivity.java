/*
 * Shows voucher instructions for one variant. It reads a title, a JSON-encoded Variant and an int
 * type from the launching intent. It then shows the title and places a VoucherInstructionsFragment
 * built from the variant and type into fl_container. The back button, wired by its view binding,
 * calls onClickBack.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.Variant;

public class VoucherInstructionsActivity extends AppCompatActivity {

    public static final String TAG = VoucherInstructionsActivity.class.getSimpleName();

    FrameLayout parentContainer;
    TextView tvTitle;
    private String title = "";
    private Variant mVariant;
    private int mType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        setContentView(R.layout.activity_bballinone_started);
        // Fills tvTitle and parentContainer and wires the back button through
        // VoucherInstructionsActivity_ViewBinding. It must run before tvTitle is used below.
        ButterKnife.bind(this);

        // When an extra is absent, its field keeps its default: the initial title, a null variant
        // and type 0.
        if (getIntent().hasExtra("extra_title")) {
            title = getIntent().getStringExtra("extra_title");
        }
        if (getIntent().hasExtra("extra_variant")) {
            // Gson turns the extra's JSON text back into a Variant.
            mVariant = new Gson().fromJson(getIntent().getStringExtra("extra_variant"), Variant.class);
        }
        if (getIntent().hasExtra("extra_variant_type")) {
            mType = getIntent().getIntExtra("extra_variant_type", 0);
        }
        tvTitle.setText(title);
        // replace swaps out any fragment already in fl_container, including one restored after
        // recreation, so only one instance is shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, VoucherInstructionsFragment.createInstance(mVariant, mType)).commit();
    }

    void onClickBack() {
        onBackPressed();
    }
}
