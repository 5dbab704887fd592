/*
 * Turns incoming Firebase data messages into local broadcasts and system notifications.
 * onMessageReceived first updates the static badgeCount from the badge field, then rebroadcasts
 * every data entry on the local "sns-notification" intent, and only then routes on the category
 * field. TECH_TRACKER sets the dashboard refresh flag, sends a status broadcast and posts a
 * notification whose tap opens login or landing; CMS goes through processCMSNotif. The three
 * static notifySystem overloads share badgeCount and the timestamp id helper, differing in
 * channel, group and tap intent. A message with no category, or any other category, yields only
 * the broadcast.
 */
package ph.com.talribex.mybusiness.push.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.SplashScreenActivity;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.landing.fragment.LandingFragment;
import ph.com.talribex.mybusiness.login.LoginActivity;
import ph.com.talribex.mybusiness.notificationsinbox.NotificationsInboxDetailsActivity;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.AccountUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class BBAppMessagingService extends FirebaseMessagingService {
   // Constants
   private static final int UNIQUE_TS_LENGTH = 5;
   public static final String TAG = BBAppMessagingService.class.getSimpleName();
   /**
    * The public keys below name fields in the push data map and are reused as intent extra names,
    * so the screens opened from a notification read their extras under these same strings.
    */
   public static final String CUSTOMER_IDENTIFICATION = "customer_identifier";
   public static final String BB_MESSAGE_ID = "bbMessageId";
   public static final String FROM_CMS = "from_cms";
   public static final String NOTIFICATION_TYPE = "notification_type";
   public static final String CAMPAIGN = "Campaign";
   private static final String BADGE = "badge";
   public static final String KEY_CATEGORY = "category";
   public static final String KEY_ACCOUNT_NUMBER = "account_number";
   public static final String KEY_LANDLINE_NO = "landline_number";
   public static final String KEY_TITLE = "title";
   public static final String KEY_BODY = "body";
   public static final String CMS_CATEGORY = "CMS";
   /**
    * Prefix only: below API 26 the tech-tracker overload appends the account number, so account
    * "123" gives group "bbapp_notif_group123" and a null account gives "bbapp_notif_groupnull".
    */
   public static final String NOTIFICATION_GROUP = "bbapp_notif_group";
   public static final String EXTRA_SWITCH_ACCOUNT_NUM = "extra_switch_account_num";
   public static final String KEY_STATUS = "status";

   /**
    * Shared by all notifySystem overloads and kept across messages in the process; a message
    * without a usable badge field leaves the last value in place.
    */
   private static int badgeCount = 0;

   /**
    * Each channel id is passed as both id and user-visible name when the channel is created on API
    * 26 and up.
    */
   private static final String TECHTRACKER_CHANNEL_ID = "bbapp_techtracker_channel";
   private static final String NOTIF_ONDEMAND_CHANNEL_ID = "bbapp_ondemand_channel";
   public static final String NOTIF_ONDEMAND_GROUP = "bbapp_ondemand_notif_group";

   public static synchronized int getBadgeCount() {
      return BBAppMessagingService.badgeCount;
   }

   public static synchronized void setBadgeCount(int num) {
      BBAppMessagingService.badgeCount = 0;
   }

   @Override
   public void onMessageReceived(RemoteMessage remoteMessage) {
      super.onMessageReceived(remoteMessage);

      Log.i(TAG, "onMessageReceived");

      Map<String, String> data = remoteMessage.getData();
      String badge = data.get(BADGE);
      // An absent or empty badge leaves badgeCount unchanged; a non-numeric one such as "5a"
      // throws NumberFormatException, which is only logged, so the old count stays.
      if (!ValidationUtils.isEmpty(badge)) {
         try {
            badgeCount = Integer.parseInt(badge);
         } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
         }
      }

      // The dashboard reads each push from the local "sns-notification" broadcast, its data under "data".
      Bundle bundle = new Bundle();
      // The copy runs for every message, before the category check, so listeners also see messages
      // that raise no notification.
      for (Map.Entry<String, String> entry : data.entrySet()) {
         bundle.putString(entry.getKey(), entry.getValue());
      }
      LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("sns-notification").putExtra("data", bundle));

      String category = data.get(KEY_CATEGORY);

      // Category matching ignores case, so "tech_tracker" and "cms" match too; a null or unknown
      // category ends handling after the broadcast.
      if (category != null) {
        if (category.equalsIgnoreCase("TECH_TRACKER")) {
          // Set flag for refresh
          LandingFragment.setNeedsRefresh(true);

          // Broadcast message for tech tracker of dashboard screen
          sendTechTrackerBroadcast(remoteMessage);

          // Intent for Notifications of Tech Tracker
          Intent intent;

          // While the app is locked the tap opens the login screen instead of landing; both get
          // SINGLE_TOP plus CLEAR_TOP, so an existing instance is brought forward with the
          // activities above it removed rather than a new copy stacked.
          if (LoginStatePrefs.isLocked()) {
            intent = new Intent(getApplicationContext(), LoginActivity.class);
          } else {
            intent = new Intent(getApplicationContext(), LandingActivity.class);
          }
          intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

          String accountNum = data.get(KEY_ACCOUNT_NUMBER);
          String landlineNum = data.get(KEY_LANDLINE_NO);

          // The account number is tried first and the landline number only if no stored user
          // matches it; if neither matches, no switch extra is added.
          if (AccountDao.getUserById(accountNum) != null) {
            intent.putExtra(EXTRA_SWITCH_ACCOUNT_NUM,
                    AccountUtils.getCustomerIdentifierByKey(accountNum));
          } else if (AccountDao.getUserById(landlineNum) != null) {
            intent.putExtra(EXTRA_SWITCH_ACCOUNT_NUM,
                    AccountUtils.getCustomerIdentifierByKey(landlineNum));
          }

          String title = data.get(KEY_TITLE);
          String body = data.get(KEY_BODY);
          // A distinct request code per message keeps each notification's own account extra.
          int id = (int) (System.currentTimeMillis() & 0xfffffff);
          PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), id, intent, PendingIntent.FLAG_IMMUTABLE);
          // The raw accountNum from the message, not the resolved identifier, is passed on, so
          // below API 26 notifications are grouped by that value.
          notifySystem(getApplicationContext(), title, body, pendingIntent, accountNum);
        } else if (category.equalsIgnoreCase(CMS_CATEGORY)) {
           processCMSNotif(remoteMessage);
        }
      }
   }

   /**
    * Posts a tech-tracker notification. On API 26 and up it uses the high-importance tech-tracker
    * channel and shows badgeCount through setNumber; below that it groups by account and pushes
    * badgeCount to the launcher icon with ShortcutBadger. A null tap intent falls back to opening
    * the splash screen.
    */
   public static void notifySystem(Context context, String title, String body,
                                   PendingIntent backWorkerIntentOnTap, String accountNum) {
      Log.i(TAG, "notifySystem");

      NotificationManager notificationManager = (NotificationManager)
              context.getSystemService(NOTIFICATION_SERVICE);

      NotificationCompat.Builder notificationBuilder;
      // Below API 26 both remaining branches build the same notification; the group and
      // BigTextStyle are set only there, and on API 26 and up the builder sets neither.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         NotificationChannel techTrackerNotifChannel = new NotificationChannel(
                 TECHTRACKER_CHANNEL_ID, TECHTRACKER_CHANNEL_ID,
                 NotificationManager.IMPORTANCE_HIGH);

         notificationBuilder = new NotificationCompat.Builder(context, TECHTRACKER_CHANNEL_ID)
                 .setSmallIcon(R.mipmap.ic_launcher)
                 .setContentTitle(title)
                 .setContentText(body)
                 .setNumber(badgeCount)
                 .setAutoCancel(true)
                 .setChannelId(TECHTRACKER_CHANNEL_ID);
         // Android keeps one channel per id, so repeating this on every notification leaves a
         // single channel; the builder only needs the id, so the channel can be created after it.
         notificationManager.createNotificationChannel(techTrackerNotifChannel);
      } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
         notificationBuilder = new NotificationCompat.Builder(context)
                 .setContentTitle(title)
                 .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                 .setSmallIcon(R.mipmap.ic_launcher)
                 .setContentText(body)
                 .setGroup(NOTIFICATION_GROUP + accountNum)
                 .setAutoCancel(true); //Set notification auto cancel true
         ShortcutBadger.applyCount(context, badgeCount);
      } else { /* Lower API version */
         notificationBuilder = new NotificationCompat.Builder(context)
                 .setContentTitle(title)
                 .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                 .setSmallIcon(R.mipmap.ic_launcher)
                 .setContentText(body)
                 .setGroup(NOTIFICATION_GROUP + accountNum)
                 .setAutoCancel(true);
         ShortcutBadger.applyCount(context, badgeCount);
      }
      if (backWorkerIntentOnTap != null) {
         notificationBuilder.setContentIntent(backWorkerIntentOnTap);
      } else {
        Intent backWorkerIntentOnTap2 = new Intent(context, SplashScreenActivity.class);
        backWorkerIntentOnTap2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        backWorkerIntentOnTap2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 1 is fixed for the fallback, so every fallback notification shares one
        // PendingIntent for the same extra-free splash intent.
        PendingIntent pi = PendingIntent.getActivity(context, 1, backWorkerIntentOnTap2, PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(pi);
      }
      // The id comes from the current time, so successive calls normally post new notifications
      // instead of replacing the previous one.
      notificationManager.notify(generateUniqueNotifIdByTimestamp(), notificationBuilder.build());
   }

   /**
    * Posts an on-demand notification with the same structure as the tech-tracker overload, but on
    * the on-demand channel and, below API 26, in one fixed group for all accounts; processCMSNotif
    * calls it with the tap intent it builds.
    */
   public static void notifySystem(Context context, String title, String body,
                                   PendingIntent backWorkerIntentOnTap) {
      Log.i(TAG, "notifySystem");

      NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

      NotificationCompat.Builder notificationBuilder;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         NotificationChannel techTrackerNotifChannel = new NotificationChannel(
                 NOTIF_ONDEMAND_CHANNEL_ID, NOTIF_ONDEMAND_CHANNEL_ID,
                 NotificationManager.IMPORTANCE_HIGH);

         notificationBuilder = new NotificationCompat.Builder(context, NOTIF_ONDEMAND_CHANNEL_ID)
                 .setSmallIcon(R.mipmap.ic_launcher)
                 .setContentTitle(title)
                 .setContentText(body)
                 .setNumber(badgeCount)
                 .setAutoCancel(true)
                 .setChannelId(NOTIF_ONDEMAND_CHANNEL_ID);
         notificationManager.createNotificationChannel(techTrackerNotifChannel);
      } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
         notificationBuilder = new NotificationCompat.Builder(context)
                 .setContentTitle(title)
                 .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                 .setSmallIcon(R.mipmap.ic_launcher)
                 .setContentText(body)
                 .setGroup(NOTIF_ONDEMAND_GROUP)
                 .setAutoCancel(true);
         ShortcutBadger.applyCount(context, badgeCount);
      } else { /* Lower API version */
         notificationBuilder = new NotificationCompat.Builder(context)
                 .setContentTitle(title)
                 .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                 .setSmallIcon(R.mipmap.ic_launcher)
                 .setContentText(body)
                 .setGroup(NOTIF_ONDEMAND_GROUP)
                 .setAutoCancel(true);
         ShortcutBadger.applyCount(context, badgeCount);
      }
      if (backWorkerIntentOnTap != null) {
         notificationBuilder.setContentIntent(backWorkerIntentOnTap);
      } else {
         Intent backWorkerIntentOnTap2 = new Intent(context, SplashScreenActivity.class);
         backWorkerIntentOnTap2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
         backWorkerIntentOnTap2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         PendingIntent pi = PendingIntent.getActivity(context, 1, backWorkerIntentOnTap2, PendingIntent.FLAG_IMMUTABLE);
         notificationBuilder.setContentIntent(pi);
      }
      notificationManager.notify(generateUniqueNotifIdByTimestamp(), notificationBuilder.build());
   }

   /**
    * Builds the tap target for a CMS message and posts it through the on-demand notifySystem
    * overload. When unlocked, a Campaign type sets the refresh flag and opens landing with the
    * title and body; any other type, including null, opens the inbox details screen. Both clear
    * the task, so the chosen screen becomes the only one in it.
    */
   private void processCMSNotif(RemoteMessage remoteMessage) {
      Log.i(TAG, "processCMSNotif");

      PendingIntent pi;
      Map<String, String> data = remoteMessage.getData();
      String bbMessageId = data.get(BBAppMessagingService.BB_MESSAGE_ID);
      String customerIdentifier = data.get(CUSTOMER_IDENTIFICATION);
      String notificationType = data.get(NOTIFICATION_TYPE);
      Intent intent;
      // While locked, the login screen is opened carrying FROM_CMS, the notification type, the
      // message id and the customer, which it hands on to the details screen.
      if (LoginStatePrefs.isLocked()) {
        intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.putExtra(FROM_CMS, true);
        intent.putExtra(NOTIFICATION_TYPE, notificationType);
        intent.putExtra(BB_MESSAGE_ID, bbMessageId);
        intent.putExtra(CUSTOMER_IDENTIFICATION, customerIdentifier);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      } else {
        // Unlike the category check this comparison is case-sensitive, so only exactly "Campaign"
        // takes the landing path.
        if (notificationType != null && notificationType.equals(CAMPAIGN)) {
          LandingFragment.setNeedsRefresh(true);
          intent = new Intent(getApplicationContext(), LandingActivity.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.putExtra(FROM_CMS, true);
          intent.putExtra(KEY_TITLE, data.get(KEY_TITLE));
          intent.putExtra(KEY_BODY, data.get(KEY_BODY));
        } else {
          intent = new Intent(getApplicationContext(), NotificationsInboxDetailsActivity.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.putExtra(BB_MESSAGE_ID, bbMessageId);
          intent.putExtra(NOTIFICATION_TYPE, notificationType);
          intent.putExtra(CUSTOMER_IDENTIFICATION, customerIdentifier);
          intent.putExtra(FROM_CMS, true);
          intent.putExtra(KEY_BODY, remoteMessage.getData().get(KEY_BODY));
          intent.putExtra(KEY_TITLE, remoteMessage.getData().get(KEY_TITLE));
        }
      }

      // Masking with 0xfffffff keeps the low 28 bits of the millisecond clock, so the request code
      // is never negative and differs between messages handled in different milliseconds.
      int id = (int) (System.currentTimeMillis() & 0xfffffff);
      pi = PendingIntent.getActivity(getApplicationContext(), id, intent, PendingIntent.FLAG_IMMUTABLE);
      String title = data.get(KEY_TITLE);
      String body = data.get(KEY_BODY);
      notifySystem(getApplicationContext(), title, body, pi);
   }

   /**
    * Sends the tech tracker status to listeners of the TECHTRACKERUPDATE action. The status is
    * matched ignoring case and forwarded in upper case, so "in progress" becomes "IN PROGRESS"; a
    * status outside the listed ones is still broadcast, but without extra_techupdate, and a
    * missing status sends nothing.
    */
   private void sendTechTrackerBroadcast(RemoteMessage remoteMessage) {
      Log.i(TAG, "sendTechTrackerBroadcast");
      Intent intent = new Intent();
      intent.setAction("ph.com.talribex.mybusiness.TECHTRACKERUPDATE");
      Map<String, String> data = remoteMessage.getData();
      // Calling equalsIgnoreCase on the literal lets a null status reach the else branch without a
      // NullPointerException.
      if ("ASSIGNED".equalsIgnoreCase(data.get(KEY_STATUS))) {
         intent.putExtra("extra_techupdate", "ASSIGNED");
         LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
      } else {
         String status = data.get(KEY_STATUS);
         if (status != null) {
            if (status.equalsIgnoreCase("OPEN")) {
               intent.putExtra("extra_techupdate", "OPEN");
            } else if (status.equalsIgnoreCase("IN PROGRESS")) {
               intent.putExtra("extra_techupdate", "IN PROGRESS");
            } else if (status.equalsIgnoreCase("CANCELLED")) {
               intent.putExtra("extra_techupdate", "CANCELLED");
            } else if (status.equalsIgnoreCase("DELAYED")) {
               intent.putExtra("extra_techupdate", "DELAYED");
            } else if (status.equalsIgnoreCase("COMPLETED")) {
               intent.putExtra("extra_techupdate", "COMPLETED");
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
         }
      }
   }

   /**
    * Posts an on-demand notification with no tap intent of its own and returns the id it used, so
    * the caller can update or cancel that notification through NotificationManager. Unlike the
    * other overloads it also applies BigTextStyle on API 26 and up.
    */
   public static int notifySystem(Context context, String title, String body) {
      Log.i(TAG, "notifySystem");

      NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

      NotificationCompat.Builder notificationBuilder;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         NotificationChannel techTrackerNotifChannel = new NotificationChannel(
                 NOTIF_ONDEMAND_CHANNEL_ID, NOTIF_ONDEMAND_CHANNEL_ID,
                 NotificationManager.IMPORTANCE_HIGH);

         notificationBuilder = new NotificationCompat.Builder(context, NOTIF_ONDEMAND_CHANNEL_ID)
                 .setSmallIcon(R.mipmap.ic_launcher)
                 .setContentTitle(title)
                 .setContentText(body)
                 .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                 .setNumber(badgeCount)
                 .setAutoCancel(true)
                 .setChannelId(NOTIF_ONDEMAND_CHANNEL_ID);
         notificationManager.createNotificationChannel(techTrackerNotifChannel);
      } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
         notificationBuilder = new NotificationCompat.Builder(context)
                 .setContentTitle(title)
                 .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                 .setSmallIcon(R.mipmap.ic_launcher)
                 .setContentText(body)
                 .setGroup(NOTIF_ONDEMAND_GROUP)
                 .setAutoCancel(true);
         ShortcutBadger.applyCount(context, badgeCount);
      } else { /* Lower API version */
         notificationBuilder = new NotificationCompat.Builder(context)
                 .setContentTitle(title)
                 .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                 .setSmallIcon(R.mipmap.ic_launcher)
                 .setContentText(body)
                 .setGroup(NOTIF_ONDEMAND_GROUP)
                 .setAutoCancel(true);
         ShortcutBadger.applyCount(context, badgeCount);
      }
      int notifId = generateUniqueNotifIdByTimestamp();
      notificationManager.notify(notifId, notificationBuilder.build());

      return notifId;
   }

   /**
    * Keeps the last five decimal digits of the epoch milliseconds, so ids fall in 0 to 99999; a
    * time ending in ...04217 gives "04217", which Integer.valueOf reads as 4217.
    */
   private static int generateUniqueNotifIdByTimestamp() {
      String ts = String.valueOf(new Date().getTime());
      return Integer.valueOf(ts.substring(ts.length() - BBAppMessagingService.UNIQUE_TS_LENGTH));
   }
}
