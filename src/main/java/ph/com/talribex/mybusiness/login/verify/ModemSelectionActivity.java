/*
 * Lists the modems from ModemsRepo, lets the user pick one, and then shows either connection steps
 * or proceed steps for it. onCreate reads intent extras that set the title, the starting useHack
 * flag and the values passed on later. The adapter reports each pick through onSelectedModemHelp.
 * clickInstructions then swaps the selection container for the instructions container and fills
 * it. Depending on EXTRA_FROM_LANDING, the proceed button either returns the chosen modem to the
 * caller as a result or starts AutoVerifyActivity.
 */
package ph.com.talribex.mybusiness.login.verify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.login.verify.data.GeneralModemSelectListener;
import ph.com.talribex.mybusiness.login.verify.data.HelpModemSelectionAdapter;
import ph.com.talribex.mybusiness.login.verify.data.ModemsModel;
import ph.com.talribex.mybusiness.login.verify.data.ModemsRepo;
import ph.com.talribex.mybusiness.utils.MiscUtils;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class ModemSelectionActivity extends AppCompatActivity implements GeneralModemSelectListener,
        HelpModemSelectionAdapter.HelpModemSelectionListener {
    /**
     * Intent extra keys; the first ones are read in onCreate and onResume, and
     * EXTRA_SELECTED_MODEM and EXTRA_NEED_AUTH are also written when proceeding.
     */
    public static final String EXTRA_DETECTED_ADDRESS = "extra_detected_address";
    public static final String EXTRA_DISPLAY_SELECTION = "extra_display_selection";
    public static final String EXTRA_USE_HACK = "extra_use_hack";
    public static final String EXTRA_SELECTED_MODEM = "extra_selected_modem";
    public static final String EXTRA_FROM_LANDING = "extra_from_landing";
    public static final String EXTRA_NEED_AUTH = "extra_need_auth";
    public static final String THE_BOX = "The Box";
    public static final String HUAWEI = "Huawei";
    public static final String SHANGHAI_BOOST = "Shanghai Boost";
    private final int REQUEST_INSTRUCTIONS = 10001;
    /**
     * Only sent back in the result on the EXTRA_FROM_LANDING path.
     */
    private boolean needAuth = false;

    @BindView(R.id.img_modem_instructions_modem)
    ImageView imgModem;

    @BindView(R.id.img_modem_instructions_step)
    ImageView imgStep;

    @BindView(R.id.img_modem_instructions_step_tall)
    ImageView imgStepTall;

    @BindView(R.id.txt_modem_step_2)
    TextView txtStep2;

    @BindView(R.id.txt_modem_step_3)
    TextView txtStep3;

    @BindView(R.id.txt_modem_linkout)
    TextView modemLinkout;

    @BindView(R.id.ll_modem_instructions_container)
    LinearLayout llModemInstructionsContainer;

    @BindView(R.id.ll_modem_selection_container)
    LinearLayout llModemSelectionContainer;

    @BindView(R.id.rv_modems)
    RecyclerView rvModems;

    @BindView(R.id.container_how_to_connect)
    View howToConnectContainer;

    @BindView(R.id.container_proceed)
    View proceedContainer;

    @BindView(R.id.img_modem_instructions_proceed)
    ImageView ivProceed;

    @BindView(R.id.img_modem_instructions_proceed_tall)
    ImageView ivProceedTall;

    @BindView(R.id.btn_modem_instructions_change)
    TextView btnChangeModem;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.btn_viewinstructions)
    Button btn_viewinstructions;

    /**
     * Set by either populate method and sent as EXTRA_SELECTED_MODEM; it is null if proceed is
     * tapped before any instructions were filled.
     */
    private ModemsModel selectedVendor;
    private String detectedAddress;
    private String pageType;
    private String mCustomerIdentifier;
    /**
     * Starts from EXTRA_USE_HACK, but each adapter pick overwrites it; clickInstructions uses it
     * to choose proceed steps over connection steps.
     */
    private boolean useHack = false;
    private boolean fromLanding = false;
    /**
     * Last modem picked in the list; null until onSelectedModemHelp runs.
     */
    private ModemsModel modemsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modem_selection);
        ButterKnife.bind(this);

        detectedAddress = getIntent().getStringExtra(EXTRA_DETECTED_ADDRESS);
        // The title changes whenever the extra is present, even when its value is false.
        if (getIntent().hasExtra(EXTRA_USE_HACK)) {
            useHack = getIntent().getBooleanExtra(EXTRA_USE_HACK, false);
            tvTitle.setText(getString(R.string.connect_to_modem_title));
        }

        // These two values are not used here except to be forwarded unchanged to
        // AutoVerifyActivity.
        if(getIntent().hasExtra("verif_type")){
            this.pageType = getIntent().getStringExtra("verif_type");
        }
        if(getIntent().hasExtra("mob_num")){
            this.mCustomerIdentifier = getIntent().getStringExtra("mob_num");
        }
        if(getIntent().hasExtra(EXTRA_FROM_LANDING)){
            this.fromLanding = getIntent().getBooleanExtra(EXTRA_FROM_LANDING, false);
        }
        if(getIntent().hasExtra(EXTRA_NEED_AUTH)){
            this.needAuth = getIntent().getBooleanExtra(EXTRA_NEED_AUTH, false);
        }

        // A span count of 1 lays the modems out as a single column.
        rvModems.setLayoutManager(new GridLayoutManager(this, 1));

        ModemsRepo modemsRepo = ModemsRepo.create(getApplicationContext());
        // The adapter gets its own ArrayList built from the repo's modems.
        List<ModemsModel> modemList = new ArrayList<>(modemsRepo.getModems());
        rvModems.setAdapter(new HelpModemSelectionAdapter(this, modemList, this, useHack, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so coming back to this screen with the flag set returns to the
        // selection list, even if instructions were showing.
        if (getIntent().getBooleanExtra(EXTRA_DISPLAY_SELECTION, false)) {
            showModemSelection();
        }
    }

    /**
     * Left empty so the system back key does nothing; only the header back button leaves, through
     * super.onBackPressed.
     */
    @Override
    public void onBackPressed() {
    }

    @OnClick(R.id.imgbtn_back)
    void onClickBack() {
        super.onBackPressed();
    }

    @OnClick(R.id.btn_modem_instructions_change)
    void onClickChangeSelection() {
        showModemSelection();
    }

    @OnClick(R.id.btn_modem_instructions_open)
    void onClickGotoModemDashboard() {
        // Opens the fixed address only after a vendor has been set by a populate method.
        if (selectedVendor != null) {
            MiscUtils.openUrl(this, String.format("http://%s", "router.example/"));
        }
    }

    private void showModemSelection() {
        // INVISIBLE rather than GONE keeps the hidden container's layout space.
        llModemInstructionsContainer.setVisibility(View.INVISIBLE);
        llModemSelectionContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showModemInstructions() {
        llModemSelectionContainer.setVisibility(View.INVISIBLE);
        llModemInstructionsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void populateModemInstructions(int modemImgResId, int stepsImgResId, Serializable vendor) {
        // The cast needs a ModemsModel; any other Serializable throws ClassCastException.
        this.selectedVendor = (ModemsModel) vendor;
        howToConnectContainer.setVisibility(View.VISIBLE);
        proceedContainer.setVisibility(View.GONE);

        txtStep2.setText(TextUtils.getHtmlSpannedText(getString(R.string.modem_instructions_step_2_huawei)));
        // The step 3 text gets the address formatted as an http URL and is rendered as HTML.
        txtStep3.setText(TextUtils.getHtmlSpannedText(getString(R.string.modem_instructions_step_3, String.format("http://%s", "router.example/"))));
        imgStep.setVisibility(View.VISIBLE);
        imgStepTall.setVisibility(View.GONE);
        // The listener is replaced on each call, and it opens the same fixed address every time.
        modemLinkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MiscUtils.openUrl(getBaseContext(), String.format("http://%s", "router.example/"));
            }
        });
        imgModem.setImageDrawable(ContextCompat.getDrawable(this, modemImgResId));
        imgStep.setImageDrawable(ContextCompat.getDrawable(this, stepsImgResId));
    }

    @Override
    public void populateProceedInstructions(int modemImgResId, int stepsImgResId, Serializable vendor) {
        this.selectedVendor = (ModemsModel) vendor;
        // Shows the proceed panel and hides the connection panel, the reverse of
        // populateModemInstructions.
        howToConnectContainer.setVisibility(View.GONE);
        proceedContainer.setVisibility(View.VISIBLE);

        ivProceed.setImageDrawable(ContextCompat.getDrawable(this, stepsImgResId));
        ivProceed.setVisibility(View.VISIBLE);
        ivProceedTall.setVisibility(View.GONE);
        imgModem.setImageDrawable(ContextCompat.getDrawable(this, modemImgResId));
        ivProceed.setImageDrawable(ContextCompat.getDrawable(this, stepsImgResId));
    }

    @OnClick(R.id.btn_proceed)
    public void gotoAutoverifyActivity() {
        // From the landing screen the choice goes back as an OK result and this screen finishes;
        // otherwise AutoVerifyActivity is started and this screen stays beneath it.
        if(fromLanding){
            Intent intent = new Intent();
            intent.putExtra(EXTRA_SELECTED_MODEM, selectedVendor);
            intent.putExtra(EXTRA_NEED_AUTH, needAuth);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }else {
            Intent intent = new Intent(this, AutoVerifyActivity.class);
            intent.putExtra("verif_type", pageType);
            intent.putExtra("mob_num", mCustomerIdentifier);
            intent.putExtra(EXTRA_SELECTED_MODEM, selectedVendor);
            startActivity(intent);
            // Called right after startActivity so the slide animations apply to this transition.
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
        }
    }

    @Override
    public void onSelectedModemHelp(ModemsModel modemsModel, boolean isHack) {
        useHack = isHack;
        this.modemsModel = modemsModel;
        // clickInstructions reads modemsModel without a null check, relying on a pick having
        // happened before this button is used.
        btn_viewinstructions.setEnabled(true);
    }

    @OnClick(R.id.btn_viewinstructions)
    public void clickInstructions(){

        // Shows the instructions container, then fills it with the modem's main image and back
        // image as the modem and step pictures.
        if(useHack){
            showModemInstructions();
            populateProceedInstructions(modemsModel.getMain_image_id(), modemsModel.getBack_image_id(), modemsModel);
        }else{
            showModemInstructions();
            populateModemInstructions(modemsModel.getMain_image_id(), modemsModel.getBack_image_id(), modemsModel);
        }
    }
}
