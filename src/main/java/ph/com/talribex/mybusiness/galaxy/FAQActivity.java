/*
 * Shows a static FAQ layout that can be left only through its close button, because the system
 * back key is ignored.
 */
package ph.com.talribex.mybusiness.galaxy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ph.com.talribex.mybusiness.R;

public class FAQActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        ButterKnife.bind(this);
    }
    @OnClick(R.id.btn_faq_close)
    void onClickGotoHome() {
        // Calls the superclass back handling directly, bypassing this class's empty override, so
        // the close button still dismisses the screen.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
       //do nothing
    }
}
