/*
 * Displays a static empty-inbox page, created through createInstance with no arguments or state.
 */
package ph.com.talribex.mybusiness.notificationsinbox;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ph.com.talribex.mybusiness.R;

public class YourInBoxIsEmptyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false leaves attaching the view to container to the fragment manager.
        return inflater.inflate(R.layout.fragment_your_in_box_is_empty, container, false);
    }

    public static YourInBoxIsEmptyFragment createInstance() {
        return new YourInBoxIsEmptyFragment();
    }
}
