package ph.com.talribex.mybusiness.landing;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ph.com.talribex.mybusiness.AppRun;
import ph.com.talribex.mybusiness.R;

/** What the dashboard tests share: taps on shown texts and on the app's dialogs, and the fragments on screen. */
public final class Screens {

    private Screens() {
    }

    /** Taps the first shown view whose text is the given one (or its clickable parent). */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialogs (DialogFragments) the activity and its fragments show, oldest first. */
    public static List<DialogFragment> dialogs(Activity activity) {
        List<DialogFragment> out = new ArrayList<>();
        collect(((FragmentActivity) activity).getSupportFragmentManager(), out);
        return out;
    }

    private static void collect(FragmentManager manager, List<DialogFragment> out) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof DialogFragment && f.isAdded() && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                out.add((DialogFragment) f);
            }
            if (f.isAdded()) {
                collect(f.getChildFragmentManager(), out);
            }
        }
    }

    /** Texts of the newest dialog shown. */
    public static List<String> dialogTexts(Activity activity) {
        List<DialogFragment> dialogs = dialogs(activity);
        List<String> texts = new ArrayList<>();
        if (!dialogs.isEmpty()) {
            collectTexts(dialogs.get(dialogs.size() - 1).getDialog().getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the positive button of the newest dialog shown. */
    public static void confirm(Activity activity) {
        List<DialogFragment> dialogs = dialogs(activity);
        if (dialogs.isEmpty()) {
            throw new AssertionError("no dialog shown");
        }
        dialogs.get(dialogs.size() - 1).getDialog().findViewById(R.id.btn_positive).performClick();
    }

    /** The fragment the dashboard shows in its content frame. */
    public static Fragment content(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.flcontent);
    }

    /** Edits the account details' nickname: pencil, the new name, Done. */
    public static void editNickname(Activity screen, String nickname) throws InterruptedException {
        screen.findViewById(R.id.sptxt_account_details_edit_nickname).performClick();
        AppRun.idle(100);
        ((EditText) screen.findViewById(R.id.et_account_details_nickname)).setText(nickname);
        screen.findViewById(R.id.pb_account_details_done).performClick();
        AppRun.idle(100);
    }
}
