/*
 * Builds the steps of a redemption guide from resources and shows them in a RecyclerView through
 * HowToRedeemVoucherAdapter. The keyword given to createInstance is kept in the fragment
 * arguments. onCreateView reads it back and picks one of two step sets, each assembled as a
 * header, numbered steps with text and image, then a shared footer.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ph.com.talribex.mybusiness.R;

public class HowToRedeemVoucherFragment extends Fragment {
    public static final String TAG = HowToRedeemVoucherFragment.class.getSimpleName();

    RecyclerView rvHowToRedeem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_how_to_redeem_voucher, container, false);
        ButterKnife.bind(this, view);

        // The key matches the one createInstance writes, so the fragment must be created through
        // createInstance.
        String type = getArguments().getString("extra_keyword");

        rvHowToRedeem.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<HowToRedeemVoucherDetail> voucherDetails = null;
        // Only an exact match with RewardsType.AOV selects the aov set; every other keyword,
        // including RewardsType.LOL, falls through to the lol set.
        if (type.equals(RewardsType.AOV)) {
            voucherDetails = getAoVHowToRedeemVoucherDetails();
        } else {
            voucherDetails = getLoLHowToRedeemVoucherDetails();
        }
        HowToRedeemVoucherAdapter adapter = new HowToRedeemVoucherAdapter(getActivity(), voucherDetails);
        rvHowToRedeem.setAdapter(adapter);

        return view;
    }

    private List<HowToRedeemVoucherDetail> getAoVHowToRedeemVoucherDetails() {
        return getHowToRedeemVoucherDetails("aov", 3);
    }

    private List<HowToRedeemVoucherDetail> getLoLHowToRedeemVoucherDetails() {
        return getHowToRedeemVoucherDetails("lol", 4);
    }

    // Header, steps and footer are looked up by resource name: <keyword>_how_to_redeem_header, <keyword>_stepN
    private List<HowToRedeemVoucherDetail> getHowToRedeemVoucherDetails(String keyword, int totalSteps) {
        List<HowToRedeemVoucherDetail> voucherDetails = new ArrayList<>();

        // getIdentifier returns 0 when no resource of that name exists, and getString(0) then
        // throws, so each named resource must be present. Lookups use the fixed package name, not
        // the running package.
        int headerStringId = getResources().getIdentifier(keyword + "_how_to_redeem_header", "string", "ph.com.talribex.mybusiness");
        HowToRedeemVoucherDetail header = new HowToRedeemVoucherDetail.Builder()
                .setViewType(HowToRedeemVoucherAdapter.VIEW_TYPE_HEADER)
                .setText(getString(headerStringId))
                .build();
        voucherDetails.add(header);

        String step_str = keyword + "_step";
        // Steps are numbered from 1. For keyword aov and totalSteps 3 this reads aov_step1 to
        // aov_step3 as both string and drawable, which with the header and footer gives five
        // entries.
        for (int i = 1; i <= totalSteps; i++) {
            int stepStringId = getResources().getIdentifier(step_str + i, "string", "ph.com.talribex.mybusiness");
            int stepResourceId = getResources().getIdentifier(step_str + i, "drawable", "ph.com.talribex.mybusiness");
            HowToRedeemVoucherDetail stepDetail = new HowToRedeemVoucherDetail.Builder()
                    .setViewType(HowToRedeemVoucherAdapter.VIEW_TYPE_ITEM)
                    .setText(getString(stepStringId))
                    .setResourceId(stepResourceId)
                    .build();
            voucherDetails.add(stepDetail);
        }

        HowToRedeemVoucherDetail footer = new HowToRedeemVoucherDetail.Builder()
                .setViewType(HowToRedeemVoucherAdapter.VIEW_TYPE_FOOTER)
                .setText(getString(R.string.garena_how_to_redeem_footer))
                .build();
        voucherDetails.add(footer);

        return voucherDetails;
    }

    public static Fragment createInstance(String keyword) {
        Fragment fragment = new HowToRedeemVoucherFragment();
        Bundle b = new Bundle();
        // The framework restores arguments when it recreates the fragment, so the keyword survives
        // that.
        b.putString("extra_keyword", keyword);
        fragment.setArguments(b);
        return fragment;
    }
}
