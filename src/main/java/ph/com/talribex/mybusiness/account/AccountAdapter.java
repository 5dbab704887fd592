package ph.com.talribex.mybusiness.account;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.utils.TextUtils;

/**
 * Rows of stored accounts with avatar, display name and formatted number, used by the drawer's
 * account switcher and by AccountListActivity. In edit mode each row shows a delete button that
 * reports to the OnDeleteClickListener. In AccountListActivity a tap on an unverified postpaid
 * account starts its verification.
 */
public class AccountAdapter extends ArrayAdapter<Account> {

    private final OnDeleteClickListener onDeleteClickListener;
    private boolean editMode;

    public AccountAdapter(Context context) {
        this(context, null);
    }

    public AccountAdapter(Context context, OnDeleteClickListener onDeleteClickListener) {
        super(context, 0);
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_account, parent, false);
        final Account account = getItem(position);

        final String name = getDisplayName(account);
        String number = account.getAccountType().equalsIgnoreCase("PREPAID")
                ? TextUtils.getFormattedMobileNumber(account.getAccountNum())
                : TextUtils.getFormattedAcctNumber(account.getAccountNum());
        boolean unverifiedPostpaid = !account.isSecurityVerified()
                && account.getAccountType().equalsIgnoreCase("POSTPAID");

        ((TextView) view.findViewById(R.id.tv_name)).setText(name);
        ((TextView) view.findViewById(R.id.tv_mobtel)).setText(number);
        view.findViewById(R.id.tv_unverified).setVisibility(unverifiedPostpaid ? View.VISIBLE : View.GONE);

        // Caching is off so a photo replaced at the same path is shown; without a photo the add
        // placeholder is loaded.
        ImageView ivAvatar = view.findViewById(R.id.iv_profile_img);
        Glide.with(getContext())
                .load(account.getPhotoPath() != null ? account.getPhotoPath()
                        : getContext().getResources().getDrawable(R.drawable.sun_add))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .into(ivAvatar);

        View ivDelete = view.findViewById(R.id.iv_delete);
        ivDelete.setVisibility(editMode ? View.VISIBLE : View.GONE);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accounts are stored under their account number, so no separate landline is
                // passed and that number is the one deleted.
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onDeleteClicked(name, account.getAccountType(),
                            account.getAccountNum(), null);
                }
            }
        });

        // The drawer list handles its own item clicks, so rows only take taps in the account list.
        if (getContext() instanceof AccountListActivity) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!editMode && !account.isSecurityVerified()
                            && account.getAccountType().equalsIgnoreCase("POSTPAID")) {
                        ((AccountListActivity) getContext()).proceedVerify(account.getAccountNum());
                    }
                }
            });
        }
        return view;
    }

    /**
     * Non-empty nickname first, then a non-empty first name from the stored details, else the
     * default display name.
     */
    private String getDisplayName(Account account) {
        if (account.getNickname() != null && !account.getNickname().isEmpty()) {
            return account.getNickname();
        }
        AccountDetailsData details = AccountDetailsDao.createAccountDetailsDaoInstance()
                .getAccountDetails(account.getAccountNum());
        if (details != null && details.getFirstName() != null && !details.getFirstName().isEmpty()) {
            return details.getFirstName();
        }
        return getContext().getString(R.string.default_display_name);
    }

    public interface OnDeleteClickListener {
        void onDeleteClicked(String accntName, String accntType, String accountNum, String landlineNum);
    }
}
