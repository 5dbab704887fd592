/*
 * Loads the current user's account details once when the fragment is created and uses them, on an
 * upgrade tap, to choose between opening the plan-upgrade screen and showing an ineligibility
 * dialog. The lookup runs in onCreate, before the view exists, and the tap reaches
 * onClickUpgradePlan through the companion binding attached in onCreateView.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.account.PlanUpgradeActivity;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

public class AccountServicesFragment extends Fragment {
    /**
     * Account details for the current user, read once in onCreate; stays null when that lookup
     * throws a NullPointerException, and then every upgrade tap shows the dialog.
     */
    private AccountDetailsData accountDetailsData;

    public static AccountServicesFragment newInstance() {
        AccountServicesFragment fragment = new AccountServicesFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            AccountDetailsDao accountDetailsDao = AccountDetailsDao.createAccountDetailsDaoInstance();
            accountDetailsData = accountDetailsDao.getAccountDetails(LoginStatePrefs.getCurrentUserId());
        } catch (NullPointerException e) {
            Log.e("printf", e.getLocalizedMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_services, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Package-private so the binding class in this package can call it on an upgrade_plan tap.
     * Only non-null data that is upgradeable and not yet upgraded opens PlanUpgradeActivity; for
     * example isUpgradeable true with isHasUpgraded true, or null data, ends in the dialog.
     */
    void onClickUpgradePlan() {
        if (accountDetailsData != null && accountDetailsData.isUpgradeable()) {
            if (!accountDetailsData.isHasUpgraded()) {
                startActivity(new Intent(getContext(), PlanUpgradeActivity.class));
            } else {
                showIneligibleDialog();
            }
        } else {
            showIneligibleDialog();
        }
    }

    private void showIneligibleDialog() {
        DialogUtils.showIneligibleDialog(getActivity(), getActivity().getSupportFragmentManager(), () -> {
        });
    }

}
