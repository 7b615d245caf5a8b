package org.telegram.messenger;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the host client's notification center, one per account: delivers each posted
 * notification at once to the observers registered for its id.
 */
public class NotificationCenter {
    public static final int NativesLoaded = 1;
    public static final int dialogsNeedReload = 2;
    public static final int mainUserInfoChanged = 3;
    public static final int updateInterfaces = 4;

    private final int currentAccount;
    private final HashMap<Integer, ArrayList<NotificationCenterDelegate>> observers = new HashMap<>();

    public interface NotificationCenterDelegate {
        void didReceivedNotification(int id, int account, Object... args);
    }

    private NotificationCenter(int account) {
        currentAccount = account;
    }

    public static NotificationCenter getInstance(int num) {
        return ApplicationLoader.getInstance(NotificationCenter.class, num, NotificationCenter::new);
    }

    public void addObserver(NotificationCenterDelegate observer, int id) {
        ArrayList<NotificationCenterDelegate> list = observers.computeIfAbsent(id, key -> new ArrayList<>());
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    public void removeObserver(NotificationCenterDelegate observer, int id) {
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list != null) {
            list.remove(observer);
        }
    }

    public void postNotificationName(int id, Object... args) {
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list != null) {
            // Delivery is always immediate here, while the host can hold notifications back while
            // its animations run.
            for (NotificationCenterDelegate observer : new ArrayList<>(list)) {
                observer.didReceivedNotification(id, currentAccount, args);
            }
        }
    }
}
