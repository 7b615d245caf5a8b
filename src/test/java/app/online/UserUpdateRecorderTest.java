/*
 * Robolectric tests of UserUpdateRecorder. The recorder is fed name, photo and phone updates, and
 * the test reads back the rows in the history database and counts mainUserInfoChanged posts.
 * signIn makes user 1 the signed-in account, so updates naming user 1 must leave no row and post
 * nothing. Each update about user 2 must add one pending row and one post.
 */
package app.online;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.android.history.data.db.HistoryDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;

@RunWith(RobolectricTestRunner.class)
public class UserUpdateRecorderTest {
    private final List<Integer> posted = new ArrayList<>();
    private final UserUpdateRecorder recorder = new UserUpdateRecorder();
    private final TLRPC.User other = new TLRPC.User();

    @Before
    public void signIn() {
        UserConfig.getInstance(0).clientUserId = 1;
        other.id = 2;
        other.username = "bob";
        // The observer only records notification ids, so posted.size() is the number of posts
        // since signIn.
        NotificationCenter.getInstance(0).addObserver((id, account, args) -> posted.add(id), NotificationCenter.mainUserInfoChanged);
    }

    /** Each stored event as "kind value user pending". */
    private List<String> events() {
        List<String> events = new ArrayList<>();
        try (Cursor cursor = new HistoryDatabase(ApplicationLoader.applicationContext).getReadableDatabase()
                .rawQuery("SELECT kind, value, user_id, pending FROM user_updates ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                // pending is read as an int, so a stored true shows as 1.
                events.add(cursor.getInt(0) + " " + cursor.getString(1) + " " + cursor.getInt(2) + " " + cursor.getInt(3));
            }
        }
        return events;
    }

    private TLRPC.TL_updateUserName name(int userId, String username) {
        TLRPC.TL_updateUserName update = new TLRPC.TL_updateUserName();
        update.user_id = userId;
        update.first_name = "Bob";
        update.last_name = "Lee";
        update.username = username;
        return update;
    }

    @Test
    public void anotherUsersUpdatesAreStoredAsPendingEvents() {
        // Per the expected rows, a username that differs from other's bob is stored as kind 1 with
        // the new name. An update that keeps bob is stored as kind 2, with first and last name
        // joined by a space.
        recorder.onUserNameUpdated(other, name(2, "bobby"));
        recorder.onUserNameUpdated(other, name(2, "bob"));
        TLRPC.TL_updateUserPhoto photo = new TLRPC.TL_updateUserPhoto();
        photo.user_id = 2;
        recorder.onUserPhotoUpdated(other, photo);
        TLRPC.TL_updateUserPhone phone = new TLRPC.TL_updateUserPhone();
        phone.user_id = 2;
        phone.phone = "5550100";
        recorder.onUserPhoneUpdated(other, phone);
        // The photo row, kind 3, has a null value; the phone row, kind 4, carries the number. All
        // four rows name user 2 and are pending.
        assertEquals(Arrays.asList("1 bobby 2 1", "2 Bob Lee 2 1", "3 null 2 1", "4 5550100 2 1"), events());
        // One post per stored event.
        assertEquals(4, posted.size());
    }

    @Test
    public void theOwnUsersUpdatesAreSkipped() {
        // Both updates name user 1, the signed-in account, so neither is stored or posted.
        recorder.onUserNameUpdated(other, name(1, "me"));
        TLRPC.TL_updateUserPhone phone = new TLRPC.TL_updateUserPhone();
        phone.user_id = 1;
        recorder.onUserPhoneUpdated(other, phone);
        assertEquals(0, events().size());
        assertEquals(0, posted.size());
    }
}
