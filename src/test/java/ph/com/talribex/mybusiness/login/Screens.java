package ph.com.talribex.mybusiness.login;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** What the login tests read off the dialogs a screen shows, and clicking a dialog's button by its text. */
final class Screens {

    private Screens() {
    }

    /** Texts of every dialog the screen shows. */
    static List<String> dialogTexts(AppCompatActivity activity) {
        List<String> texts = new ArrayList<>();
        for (View root : dialogs(activity)) {
            find(root, null, texts);
        }
        return texts;
    }

    /** Clicks the view in a shown dialog whose text is the given one. */
    static void clickDialog(AppCompatActivity activity, String text) {
        for (View root : dialogs(activity)) {
            View view = find(root, text, new ArrayList<>());
            if (view != null) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no dialog shows " + text + ": " + dialogTexts(activity));
    }

    private static List<View> dialogs(AppCompatActivity activity) {
        List<View> roots = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                roots.add(((DialogFragment) f).getDialog().getWindow().getDecorView());
            }
        }
        return roots;
    }

    private static View find(View view, String text, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String shown = ((TextView) view).getText().toString();
            texts.add(shown);
            if (shown.equals(text)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, texts);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
