/*
 * Lists saved accounts as tappable rows, each showing a display name, a formatted number and an
 * avatar. Binding reads stored account details for the first name and, for non-prepaid accounts,
 * the account number, and falls back to the Account's own fields when a lookup throws. A tap
 * either opens the exhaustion screen, when every postpaid verification medium for that account is
 * used up, or passes the number to ChooseAccountActivity.proceedVerify. Taps do nothing unless the
 * adapter's context is that activity.
 */
package ph.com.talribex.mybusiness.login.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.login.ChooseAccountActivity;
import ph.com.talribex.mybusiness.login.exhaust.ExhaustVerifPostpaidAllActivity;
import ph.com.talribex.mybusiness.login.util.ExhaustionUtil;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class ChooseAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Account> accounts;

    public ChooseAccountAdapter(Context context, List<Account> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_choose_account, parent, false);
        return new ChooseAccountViewHolder(item);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChooseAccountViewHolder) {
            ChooseAccountViewHolder vh = (ChooseAccountViewHolder) holder;
            Account account = accounts.get(position);
            // Starts as the default display name, which is also the fallback first name.
            String name = context.getString(R.string.default_display_name);
            String mobileNumber = "";

            // Stored on the holder so its click listener acts on the account most recently bound
            // to it.
            vh.mobileNum = account.getAccountNum();

            String firstName;
            // use account details to get first name
            try {
                firstName = AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails(account.getAccountNum()).getFirstName();
            } catch (Exception e) {
                // Any exception from the details lookup falls back to the default name.
                firstName = name;
            }


            // if user has not set user name, use first name
            if (account.getNickname() != null && !account.getNickname().isEmpty()) {
                name = account.getNickname();
            } else if (firstName != null && !firstName.isEmpty()) {
                name = firstName;
            }


            // display the number depending on account type
            if (account.getAccountType().equals("PREPAID")) {
                // if prepaid, display mobile number
                mobileNumber = TextUtils.getFormattedMobileNumber(account.getAccountNum());
            } else {
                // if postpaid, use account number (must retrieve the account details)
                try {
                    mobileNumber = AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails(account.getAccountNum()).getAccountNumber();
                    mobileNumber = TextUtils.getFormattedAcctNumber(mobileNumber);
                } catch (Exception e) {
                    // Falls back to formatting the Account's own number, or to an empty string
                    // when that number is null.
                    mobileNumber = account.getAccountNum() != null ? TextUtils.getFormattedAcctNumber(account.getAccountNum()) : "";
                }
            }

            vh.tvName.setText(name);
            vh.tvMobtel.setText(mobileNumber);

            // Both caches are bypassed, so each bind reloads the image from its source instead of
            // showing a cached copy for the same path.
            if (account.getPhotoPath() != null) {
                Glide
                        .with(context)
                        .load(account.getPhotoPath())
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                        .apply(RequestOptions.skipMemoryCacheOf(true))
                        .into(vh.ivAvatar);

            } else {
                Glide
                        .with(context)
                        .load(context.getResources().getDrawable(R.drawable.sun_add))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                        .apply(RequestOptions.skipMemoryCacheOf(true))
                        .into(vh.ivAvatar);
            }
        }
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so RecyclerView only reuses a
        // holder at the position it was created for.
        return position;
    }

    /**
     * Non-static so the click listener can reach the adapter's context.
     */
    class ChooseAccountViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_profile_img)
        CircularImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_mobtel)
        TextView tvMobtel;
        String mobileNum;

        public ChooseAccountViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (context instanceof ChooseAccountActivity) {
                        if(ExhaustionUtil.isAllPostpaidVerMediumExhausted(mobileNum)) {
                            // The two extras pass a redirect marker and the account number to the
                            // exhaustion screen.
                            Intent intent = new Intent(context, ExhaustVerifPostpaidAllActivity.class);
                            intent.putExtra("exhaust_redirect", "choose_acnnt");
                            intent.putExtra("exhaust_accountnum", mobileNum);

                            context.startActivity(intent);
                        } else {
                            ((ChooseAccountActivity) context).proceedVerify(mobileNum);
                        }
                    }
                }
            });
        }
    }
}
