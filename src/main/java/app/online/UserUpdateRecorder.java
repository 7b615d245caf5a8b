/*
 * Turns profile updates about other users into UserUpdateEvent rows in a HistoryDatabase. Each of
 * the three handlers skips a null user and any update whose user_id is the selected account's own
 * id. It then builds an event marked pending, with a kind code and the current millisecond time,
 * inserts it, and posts mainUserInfoChanged. Any exception while building or inserting is caught
 * and dropped, so a failed insert posts no notification.
 */
package app.online;

import android.text.TextUtils;

import com.android.history.data.db.HistoryDatabase;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.ContactsController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;

public class UserUpdateRecorder {
    private HistoryDatabase historyStore ;
    public UserUpdateRecorder(){
        // Each recorder opens its own database object with the application context.
        historyStore = new HistoryDatabase(ApplicationLoader.applicationContext) ;
    }

    public void onUserPhoneUpdated(TLRPC.User me, TLRPC.TL_updateUserPhone updateUserPhone){
        // The check uses the update's user_id, but the stored event uses me.id, the id of the user
        // object passed in.
        if(me != null && updateUserPhone.user_id != UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId()){
            try {
                UserUpdateEvent pendingEvent = new UserUpdateEvent();
                // The value is the new phone from the update.
                pendingEvent.setUserId(me.id);
                pendingEvent.setPending(true);
                pendingEvent.setValue(updateUserPhone.phone);

                // kind 4: phone change
                pendingEvent.setKind(4);
                pendingEvent.setTimestamp(String.valueOf(System.currentTimeMillis()));

                historyStore.insertEvent(pendingEvent) ;

                NotificationCenter.getInstance(UserConfig.selectedAccount).postNotificationName(NotificationCenter.mainUserInfoChanged);
            } catch (Exception e) {
            }
        }
    }

    public void onUserPhotoUpdated(TLRPC.User me, TLRPC.TL_updateUserPhoto updateUserPhoto){
        if(me != null && updateUserPhoto.user_id != UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId()){
            try {
                UserUpdateEvent pendingEvent = new UserUpdateEvent();
                pendingEvent.setUserId(me.id);
                pendingEvent.setPending(true);
                // kind 3: photo change
                pendingEvent.setKind(3);
                pendingEvent.setTimestamp(String.valueOf(System.currentTimeMillis()));
                historyStore.insertEvent(pendingEvent) ;
                NotificationCenter.getInstance(UserConfig.selectedAccount).postNotificationName(NotificationCenter.mainUserInfoChanged);
            } catch (Exception e) {
            }
        }
    }

    public void onUserNameUpdated(TLRPC.User me, TLRPC.TL_updateUserName updateUserName){
        if(me != null && updateUserName.user_id != UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId()){
            try {
                UserUpdateEvent pendingEvent = new UserUpdateEvent();
                pendingEvent.setUserId(me.id);
                pendingEvent.setPending(true);

                // Same username means the display name changed (kind 2), otherwise the username (kind 1)
                if(TextUtils.equals(me.username, updateUserName.username)){
                    // The value is the formatted first and last name from the update, not the
                    // user's old name.
                    pendingEvent.setValue(ContactsController.formatName(updateUserName.first_name, updateUserName.last_name));
                    pendingEvent.setKind(2);
                } else {
                    // For a username change, the stored value is the new username and may be null
                    // if the update carries none.
                    pendingEvent.setValue(updateUserName.username);
                    pendingEvent.setKind(1);
                }
                pendingEvent.setTimestamp(String.valueOf(System.currentTimeMillis()));
                historyStore.insertEvent(pendingEvent) ;
                NotificationCenter.getInstance(UserConfig.selectedAccount).postNotificationName(NotificationCenter.mainUserInfoChanged);
            } catch (Exception e) {
            }
        }
    }
}
