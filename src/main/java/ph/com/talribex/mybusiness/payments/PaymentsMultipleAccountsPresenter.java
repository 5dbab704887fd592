/*
 * Holds the branch-manager selection for the multiple-accounts payment screen as two parallel
 * lists, nicknames and customer identifiers, kept at matching indexes. After attachView the
 * activity calls init, which triggers instantiateUI. It then calls checkChildrenCount, which
 * deserializes the cached branch list with Gson and hands it to the view. handleMSISDNList toggles
 * entries as the user taps, and the two getters save the current lists to AccessTokenPrefs every
 * time they are read.
 */
package ph.com.talribex.mybusiness.payments;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Type;
import java.util.ArrayList;

import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsBranchManagerListResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.http.util.MultipleAccountsPrefs;
import ph.com.talribex.mybusiness.kyc.base.BasePresenter;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;

public class PaymentsMultipleAccountsPresenter extends BasePresenter<PaymentsMultipleAccountsPresenter.View> {
    private ArrayList<String> msisdnNicknames = new ArrayList<>();
    private ArrayList<String> msisdnNumbers = new ArrayList<>();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void checkChildrenCount(Context context) {
        Log.e("multiple accounts", "PAYMENTS");
        // Branch managers are read from the JSON cached in preferences
        Type type = new TypeToken<ArrayList<MultipleAccountsBranchManagerListResponse.Results>>() {
        }.getType();
        // The TypeToken keeps the generic element type, so Gson builds Results objects rather than
        // generic maps.
        getView().showBranchManagerList((ArrayList) new Gson().fromJson(MultipleAccountsPrefs.getBranchManagerObjects(), type));
        getView().showHideLoading(false);
    }

    /**
     * Returns true when either verification flag is true and false only when both are false. For
     * example, an unverified intermediary with a verified account gives true.
     */
    public boolean setVerifiedMainBranch() {
        boolean isVerifiedA = IntermediaryDataUtil.getIntermediaryData().isVerified();
        boolean isVerifiedB = AccountDao
                .getUserById(LoginStatePrefs.getCurrentUserId())
                .isVerified();
        if (isVerifiedA && isVerifiedB) {
            return true;
        } else if (!isVerifiedA && isVerifiedB) {
            return true;
        } else if (isVerifiedA && !isVerifiedB) {
            return true;
        } else if (isVerifiedB) {
            return true;
        } else
            return false;
    }

    /**
     * Returns the live list rather than a copy, after saving it to preferences, so a caller that
     * modifies it changes the presenter's selection.
     */
    public ArrayList<String> getMsisdnNicknames() {
        AccessTokenPrefs.saveMSISDNNickname(msisdnNicknames);
        return msisdnNicknames;
    }

    public ArrayList<String> getMsisdnNumbers() {
        AccessTokenPrefs.saveMSISDNList(msisdnNumbers);
        return msisdnNumbers;
    }

    // Toggles the given branch in the selection and returns the number of selected branches
    public int handleMSISDNList(MultipleAccountsBranchManagerListResponse.Results results) {
        // Example: tapping A gives [A] and returns 1, tapping B gives [A, B] and returns 2, and
        // tapping A again removes index 0, leaving [B] and returning 1. Both lists change
        // together, so an index from checkDuplicate is valid in each.
        if (msisdnNicknames.size() == 0) {
            msisdnNicknames.add(results.getNickname());
            msisdnNumbers.add(results.getCustomer_identifier());
        } else {
            int index = checkDuplicate(results);
            if (index == -1) {
                msisdnNicknames.add((results.getNickname()));
                msisdnNumbers.add(results.getCustomer_identifier());
            } else {
                msisdnNicknames.remove(index);
                msisdnNumbers.remove(index);
            }
        }
        if (msisdnNicknames.size() > 0)
            Log.e("paymentsMultipleAc", msisdnNicknames.size() + " " + msisdnNumbers.size() + " " + msisdnNicknames.get(0));

        return msisdnNicknames.size();
    }

    /**
     * Matches on customer identifier, ignoring case, not on nickname, and returns the index of the
     * first match or -1.
     */
    private int checkDuplicate(MultipleAccountsBranchManagerListResponse.Results results) {
        int index = -1;
        for (int i = 0; i < msisdnNicknames.size(); i++) {
            if (results.getCustomer_identifier().equalsIgnoreCase(msisdnNumbers.get(i))) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * getView() needs an attached view, so attachView must be called first.
     */
    public void init() {
        getView().instantiateUI();
    }

    @Override
    public void dettach() {
        super.dettach();
        if (null != compositeDisposable) compositeDisposable.dispose();
    }

    interface View extends MvpView {

        void showBranchManagerList(ArrayList<MultipleAccountsBranchManagerListResponse.Results> results);

        void showErrorAndGoBack(String msg);

        void instantiateUI();

        void goToActivity(int identifier);

        void showHideLoading(boolean isLoading);
    }
}
