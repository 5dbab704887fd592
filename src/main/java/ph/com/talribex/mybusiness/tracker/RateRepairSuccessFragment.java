/*
 * Shows the confirmation screen after a rating and forwards its close button to the hosting
 * activity. onAttach requires the host to implement OnCloseClickListener and keeps it until
 * onDetach. A click between those points reaches the host; a click outside them is dropped.
 * RateRepairActivity is such a host and finishes itself on close.
 */
package ph.com.talribex.mybusiness.tracker;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ph.com.talribex.mybusiness.R;

public class RateRepairSuccessFragment extends Fragment {

    private OnCloseClickListener mListener;

    /**
     * Both parameters are ignored; the result is the same as calling the no-argument constructor.
     */
    public static RateRepairSuccessFragment newInstance(String param1, String param2) {
        RateRepairSuccessFragment fragment = new RateRepairSuccessFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_rate_repair_success, container, false);
        // Attaches the close button's click to onClose through
        // RateRepairSuccessFragment_ViewBinding.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.close)
    void onClose() {
        // The listener is null after onDetach, so a late click does nothing.
        if (mListener != null) {
            mListener.onClose();
        }
    }

    public interface OnCloseClickListener {
        void onClose();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnCloseClickListener) {
            mListener = (OnCloseClickListener) context;
        } else {
            // A host that lacks the interface fails at attach time rather than on the first click.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference so the detached fragment cannot call into it.
        mListener = null;
    }

}
