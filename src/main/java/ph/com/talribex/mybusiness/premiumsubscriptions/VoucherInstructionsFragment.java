/*
 * Shows a variant's voucher detail entries as a vertical list. createInstance turns the Variant
 * into a JSON string with Gson and stores it, along with an int type, in the fragment arguments.
 * onCreateView inflates the layout, binds views and reads both values back from those arguments.
 * onActivityCreated then builds the list through init. init reads rvItems and mVariant, so it
 * relies on onCreateView having run first, which the fragment lifecycle orders before
 * onActivityCreated.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.Variant;

public class VoucherInstructionsFragment extends Fragment{

    public static final String TAG = VoucherInstructionsFragment.class.getSimpleName();

    RecyclerView rvItems;

    private VoucherInstructionAdapter adapter;

    private Variant mVariant;

    private int mType;

    /**
     * The Variant is stored as a JSON string in the arguments Bundle, and onCreateView turns it
     * back into an object, so the fragment works from its arguments alone.
     */
    public static Fragment createInstance(Variant variant, int type) {
        Log.i(TAG, "createInstance");
        VoucherInstructionsFragment instance = new VoucherInstructionsFragment();

        Bundle args = new Bundle();
        args.putInt("extra_variant_type", type);
        args.putString("extra_variant", new Gson().toJson(variant));
        instance.setArguments(args);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_voucher_instructions, container, false);
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        if(args != null) {
            if(args.containsKey("extra_variant")) {
                mVariant = new Gson().fromJson(args.getString("extra_variant"), Variant.class);
            }
            if (args.containsKey("extra_variant_type")) {
                // When the key is absent, mType keeps its field default of 0; the fallback 0 here
                // only applies if the stored value can't be read as an int.
                mType = args.getInt("extra_variant_type", 0);
            }
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i(TAG, "onActivityCreated");
        init();
    }

    /**
     * The adapter is installed with an empty list first, so the RecyclerView always has an adapter
     * even when the variant has no details. setData then fills it with the detail list and the
     * type that came through createInstance.
     */
    private void init() {

        rvItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new VoucherInstructionAdapter(getActivity(), new ArrayList<>());
        rvItems.setAdapter(adapter);

        if (mVariant != null &&
                !mVariant.getVoucherDetails().isEmpty() && mVariant.getVoucherDetails().size() > 0) {


            adapter.setData(mVariant.getVoucherDetails(), mType);
        }
    }
}
