package ph.com.talribex.mybusiness.tracker;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ph.com.talribex.mybusiness.R;

/**
 * Rating form for a finished repair. The host must implement OnSubmitClickListener, which the
 * submit button forwards to.
 */
public class RateRepairFragment extends Fragment {

    Button btSubmit;
    RatingBar ratingBar;

    private OnSubmitClickListener mListener;
    private Unbinder unbinder;

    public RateRepairFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rate_repair, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Bound to the submit button. mListener is null between onDetach and the next onAttach, so
     * clicks in that window are ignored.
     */
    void onClose() {
        if (mListener != null) {
            mListener.onSubmit();
        }
    }

    public interface OnSubmitClickListener {
        void onSubmit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface throws on attach, rather than failing later on the first
        // click.
        if (context instanceof OnSubmitClickListener) {
            mListener = (OnSubmitClickListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnSubmitClickListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
