/*
 * Keeps the whole notifications inbox as one NotificationsInboxResponse JSON under the
 * "notifications_inbox" preference key and answers per-customer queries over it. Every read goes
 * through getNotifications, which reparses the stored JSON on each call and substitutes an empty
 * response when nothing comes back, so callers never get a null response. Three queries collapse
 * notifications that share a bbMessageId and keep the first one met. Because they gather results
 * in a HashMap, the arrays and lists they return have no guaranteed order. saveNotifications
 * replaces the entire inbox at once.
 */
package ph.com.talribex.mybusiness.dao;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ph.com.talribex.mybusiness.dao.model.NotificationsInboxResponse;
import ph.com.talribex.mybusiness.dao.model.NotificationsInboxResult;
import ph.com.talribex.mybusiness.http.model.NotificationsInbox;
import ph.com.talribex.mybusiness.notificationsinbox.NotiticationInboxAccount;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class NotificationsInboxDao extends AbstractDao<NotificationsInboxResponse> {


    private final static String NOTIFICATION_INBOX = "notifications_inbox";

    private NotificationsInboxDao() {}

    /**
     * Returns a new instance on each call; instances hold only the inherited Gson, and all data
     * lives in preferences.
     */
    public static NotificationsInboxDao createInstance () {
        return new NotificationsInboxDao();
    }

    /**
     * Only the first result whose user equals customerId is used. Example: notifications A and C,
     * both with bbMessageId "m1", and B with "m2" yield A and B, in either order. An unknown
     * customer gets an empty array.
     */
    public NotificationsInbox[] getNotificationsInbox(String customerId) {
        getNotifications();
        List<NotificationsInboxResult> notificationsInboxResultList = Arrays.asList(getNotifications().getResults());
        for (NotificationsInboxResult notificationsInboxResult : notificationsInboxResultList) {
            if (notificationsInboxResult.getUser().equals(customerId)) {
                List<NotificationsInbox> notificationsInboxList = Arrays.asList(notificationsInboxResult.getNotifications());
                Map<String, NotificationsInbox> notifMap = new HashMap<>();
                for (NotificationsInbox notificationsInbox:notificationsInboxList) {
                    String bbMessageId = notificationsInbox.getBbMessageId();

                    // Checks for a missing entry rather than calling put alone, so a later
                    // duplicate cannot replace the first one.
                    if (notifMap.get(notificationsInbox.getBbMessageId()) == null) {
                        notifMap.put(bbMessageId, notificationsInbox);
                    }
                }
                NotificationsInbox[] notifArr = new NotificationsInbox[notifMap.values().size()];
                return notifMap.values().toArray(notifArr);
            }
        }

        return new NotificationsInbox[0];
    }

    public NotificationsInboxResponse getNotifications () {
        NotificationsInboxResponse notificationsInboxResponse = getPrefDataByKey(NOTIFICATION_INBOX, new TypeToken<NotificationsInboxResponse>(){}.getType());

        if (notificationsInboxResponse == null) {
            notificationsInboxResponse = new NotificationsInboxResponse();
        }

        return notificationsInboxResponse;
    }

    /**
     * Returns null on a null or empty argument without reading preferences.
     */
    public NotificationsInbox getNotificationsInboxByBBMessageId(String bbMessageId, String customerId) {
        if (bbMessageId == null || bbMessageId.isEmpty() || customerId == null || customerId.isEmpty()) {
            return null;
        }

        // Searches every user's result, not just one, and matches on the customerId stored on each
        // notification. The first notification that matches both ids wins; otherwise the method
        // returns null.
        List<NotificationsInboxResult> notificationsInboxResultList = Arrays.asList(getNotifications().getResults());
        for (NotificationsInboxResult notificationsInboxResult:notificationsInboxResultList) {
            NotificationsInbox[] notificationsInboxList = notificationsInboxResult.getNotifications();
            if (notificationsInboxList.length != 0) {
                for (NotificationsInbox notificationsInbox:notificationsInboxList) {
                    if (!ValidationUtils.isEmpty(notificationsInbox.getBbMessageId())
                            && notificationsInbox.getBbMessageId().equals(bbMessageId)
                            && !ValidationUtils.isEmpty(notificationsInbox.getCustomerId())
                            && notificationsInbox.getCustomerId().equals(customerId)) {
                        return notificationsInbox;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the customer's notifications of the given type, keeping only the first entry per bbMessageId.
     */
    public NotificationsInbox[] getNotificationsInboxByNotifType(String notifType, String customerId) {

        List<NotificationsInboxResult> notificationsInboxResultList = Arrays.asList(getNotifications().getResults());

        for (NotificationsInboxResult notificationsInboxResult: notificationsInboxResultList) {
            if (notificationsInboxResult.getUser().equals(customerId)) {
                List<NotificationsInbox> notificationsInboxList = Arrays.asList(notificationsInboxResult.getNotifications());
                Map<String, NotificationsInbox> notifMap = new HashMap<>();
                for (NotificationsInbox notificationsInbox:notificationsInboxList) {
                    String bbMessageId = notificationsInbox.getBbMessageId();
                    // Filtering runs before the duplicate check. With X (type "a") and Y (type
                    // "b") both under bbMessageId "m1", asking for "b" returns Y, because X never
                    // enters the map to block it.
                    if (notificationsInbox.getNotificationType().equals(notifType)) {
                        if (notifMap.get(bbMessageId) == null) {
                            notifMap.put(bbMessageId, notificationsInbox);
                        }
                    }
                }
                NotificationsInbox[] notifArr = new NotificationsInbox[notifMap.values().size()];
                return notifMap.values().toArray(notifArr);
            }
        }
        return new NotificationsInbox[0];
    }


    /**
     * Collects messageId, not bbMessageId, in input order; duplicates are kept, and an empty list
     * gives an empty list.
     */
    public List<String> getNotificationsIdList(List<NotificationsInbox> notificationsInbox) {
        List<String> notifIds = new ArrayList<>();
        for (NotificationsInbox i : notificationsInbox) {
            notifIds.add(i.getMessageId());
        }
        return notifIds;
    }

    /**
     * Overwrites the stored inbox and refreshes its "notifications_inbox_timestamp" entry.
     */
    public void saveNotifications(NotificationsInboxResponse notificationsInboxResponse) {
        Type type = new TypeToken<NotificationsInboxResponse>(){}.getType();
        save(notificationsInboxResponse, type, NOTIFICATION_INBOX);
    }

    /**
     * Maps each result's user to that user's deduplicated notifications. If two results share a
     * user, the later put replaces the earlier list, so only the last one is kept.
     */
    public Map<String, List<NotificationsInbox>> getNotificationsInboxAccounts() {
        List<NotificationsInboxResult> notificationsInboxResultList = Arrays.asList(getNotifications().getResults());

        Map<String, List<NotificationsInbox>> notificationsInboxAccntMap = new HashMap<>();
        for (NotificationsInboxResult notificationsInboxResult:notificationsInboxResultList) {
            Map<String, NotificationsInbox> notificationsInboxMap = new HashMap<>();
            NotificationsInbox[] notificationsInbox = notificationsInboxResult.getNotifications();
            for (NotificationsInbox inbox:notificationsInbox) {
                String bbMessageId = inbox.getBbMessageId();
                if (notificationsInboxMap.get(bbMessageId) == null) {
                    notificationsInboxMap.put(bbMessageId, inbox);
                }
            }
            notificationsInboxAccntMap.put(notificationsInboxResult.getUser(), new ArrayList<>(notificationsInboxMap.values()));
        }

        return notificationsInboxAccntMap;
    }

    private List<String> getNotificationsCustomerIdList(List<NotiticationInboxAccount> notificationsInboxAccounts) {
        List<String> customerIds = new ArrayList<>();
        for (NotiticationInboxAccount a : notificationsInboxAccounts) {
            customerIds.add(a.getCustomerId());
        }
        return customerIds;
    }
}
