package ph.com.talribex.mybusiness.notificationsinbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.NotificationsInboxDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.model.NotificationsInbox;
import ph.com.talribex.mybusiness.utils.TextUtils;

/**
 * Inbox entry for users with more than one enrolled account: one row per account with its unread
 * count from the cached inbox. A row opens that account's inbox, whose back returns here.
 */
public class MultipleEnrolledAccntsNotificationsInboxActivity extends AppCompatActivity {

    private AccountsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications_inbox_multiple_accounts);

        findViewById(R.id.imgbtn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        adapter = new AccountsAdapter(this);
        ListView lvAccounts = findViewById(R.id.lv_accounts);
        lvAccounts.setAdapter(adapter);
        lvAccounts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MultipleEnrolledAccntsNotificationsInboxActivity.this,
                        NotificationsInboxMasterActivity.class);
                intent.putExtra(NotificationsInboxMasterActivity.CUSTOMER_ID,
                        adapter.getItem(position).getCustomerId());
                startActivity(intent);
            }
        });
    }

    /**
     * Counts are rebuilt on every resume, so notifications read in an account's inbox are no
     * longer counted when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        NotificationsInboxDao notificationsInboxDao = NotificationsInboxDao.createInstance();
        adapter.clear();
        for (Account account : AccountDao.createInstance().getAllEnrolledAccounts()) {
            int unreadCount = 0;
            for (NotificationsInbox notification : notificationsInboxDao.getNotificationsInbox(account.getAccountNum())) {
                if ("UNREAD".equals(notification.getStatus())) {
                    unreadCount++;
                }
            }
            adapter.add(new NotiticationInboxAccount(null, unreadCount, account));
        }
        adapter.notifyDataSetChanged();
    }

    private static class AccountsAdapter extends ArrayAdapter<NotiticationInboxAccount> {

        AccountsAdapter(Context context) {
            super(context, 0);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.item_notifications_inbox_account, parent, false);
            NotiticationInboxAccount item = getItem(position);

            String name = item.getUsername() == null || item.getUsername().isEmpty()
                    ? getContext().getString(R.string.default_display_name) : item.getUsername();
            ((TextView) view.findViewById(R.id.tv_name)).setText(name);
            ((TextView) view.findViewById(R.id.tv_mobtel)).setText(TextUtils.getFormattedIdentifier(item.getCustomerId()));

            TextView tvCount = view.findViewById(R.id.tv_notifs_count);
            tvCount.setText(String.valueOf(item.getUnreadNotificationsCount()));
            tvCount.setVisibility(item.getUnreadNotificationsCount() > 0 ? View.VISIBLE : View.GONE);

            ImageView ivAvatar = view.findViewById(R.id.iv_profile_img);
            if (item.getPhotoPath() != null) {
                Glide.with(getContext()).load(item.getPhotoPath()).into(ivAvatar);
            } else {
                ivAvatar.setImageResource(R.drawable.sun_add);
            }
            return view;
        }
    }
}
