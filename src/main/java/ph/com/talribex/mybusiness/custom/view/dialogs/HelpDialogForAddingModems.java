/*
 * Shows help for adding modems as two tabs whose headers switch the message text. Clicking a
 * header, wired through the _ViewBinding class, gives it a blue bottom border and the brand color,
 * greys out the other header and loads that tab's text. The starting state comes from the layout.
 * The dialog has no title, ignores back presses and outside taps, and closes through its positive
 * button.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;

public class HelpDialogForAddingModems extends DialogFragment {

    TextView tv_dialog_message;
    TextView tv_first_header;
    TextView tv_second_header;
    TextView btn_positive;


    /**
     * Creates the dialog with no arguments; all its content comes from the layout and string
     * resources.
     */
    public static HelpDialogForAddingModems newInstance(Context context) {
        HelpDialogForAddingModems helpDialogForAddingModems = new HelpDialogForAddingModems();
        return helpDialogForAddingModems;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_help_for_adding_modems, container, false);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Each tab handler sets both headers, so the result does not depend on which tab was active
     * before.
     */
    public void tv_first_header() {

        tv_first_header.setBackground(getResources().getDrawable(R.drawable
                .modal_rectangle_border_below_blue_only));
        tv_first_header.setTextColor(getResources().getColor(R.color.bb_brand_blue));
        tv_second_header.setBackground((getResources().getDrawable(R.drawable
                .modal_rectangle_border_below_gray_only)));
        tv_second_header.setTextColor((getResources().getColor(R.color.bb_light_grey)));

        // Loads the first tab's message, replacing whatever text the second tab set.
        tv_dialog_message.setText(this.getString(R.string.multiple_accounts_dialog_add_new_modem_p1));

    }


    /**
     * Mirrors tv_first_header with the two headers' roles swapped.
     */
    public void tv_second_header() {

        tv_second_header.setBackground(getResources().getDrawable(R.drawable
                .modal_rectangle_border_below_blue_only));
        tv_second_header.setTextColor(getResources().getColor(R.color.bb_brand_blue));
        tv_first_header.setBackground((getResources().getDrawable(R.drawable
                .modal_rectangle_border_below_gray_only)));
        tv_first_header.setTextColor((getResources().getColor(R.color.bb_light_grey)));

        tv_dialog_message.setText(this.getString(R.string.multiple_accounts_dialog_add_new_modem_p2));

    }

    public void dismissDialog() {
        dismiss();
    }

}
