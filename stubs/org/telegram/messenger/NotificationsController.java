package org.telegram.messenger;

import android.content.Context;

/**
 * Stand-in for the host client's notification settings: keeps each dialog's setting in the
 * account's "Notifications" settings file.
 */
public class NotificationsController {
    private final int currentAccount;

    private NotificationsController(int account) {
        currentAccount = account;
    }

    public static NotificationsController getInstance(int num) {
        return ApplicationLoader.getInstance(NotificationsController.class, num, NotificationsController::new);
    }

    public void setDialogNotificationsSettings(long dialogId, int setting) {
        // Only the setting is stored here, while the host also updates the dialog and the server.
        ApplicationLoader.applicationContext.getSharedPreferences("Notifications" + currentAccount, Context.MODE_PRIVATE)
                .edit().putInt("notify_" + dialogId, setting).commit();
    }
}
