/*
 * Shows a given dialog fragment by adding it to a given fragment transaction and committing it
 * when the learn-more click arrives. Both values are checked for null on each click rather than in
 * the constructor, so a null causes an IllegalArgumentException only when the click happens.
 */
package ph.com.talribex.mybusiness.custom.view.listener;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;

public class OnClickHomeSurf15LearnMoreListenerImpl implements OnClickHomeSurf15LearnMoreListener {

    private final DialogFragment dialogFragment;
    private final FragmentTransaction fragmentTransaction;

    public OnClickHomeSurf15LearnMoreListenerImpl(DialogFragment dialogFragment, FragmentTransaction fragmentTransaction) {
        this.fragmentTransaction = fragmentTransaction;
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onClickHomeSurf15LearnMore() {
        checkForNullValuesThenThrowIllegalArgumentException();

        onShowHomeSurf15LearnMoreDialog();
    }

    private void checkForNullValuesThenThrowIllegalArgumentException() {
        if (dialogFragment == null || fragmentTransaction == null) {
            throw new IllegalArgumentException("dialogFragment and fragmentTransaction in OnClickHomeSurf15LearnMoreListenerImpl should not be null!");
        }
    }

    private void onShowHomeSurf15LearnMoreDialog() {
        // The fragment is added with no container and a null tag; a DialogFragment shows itself in
        // its own window.
        fragmentTransaction.add(dialogFragment, null);
        // A FragmentTransaction can be committed only once, so each instance can handle a single
        // click.
        fragmentTransaction.commit();
    }
}
