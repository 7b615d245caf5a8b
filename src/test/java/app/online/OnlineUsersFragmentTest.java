/*
 * Robolectric tests of the Online contacts screen. contact seeds account 0 with a user whose
 * status expires secondsOnline from now and adds that user as a contact; open starts
 * LaunchActivity and taps the entry. A contact counts as online while its expiry lies in the
 * future, the subtitle shows how many are online, and it is recounted when updateInterfaces is
 * posted.
 */
package app.online;

import static app.Screens.find;
import static app.Screens.tap;
import static app.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.Screens;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.ContactsController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Cells.UserCell;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.ProfileActivity;

@RunWith(RobolectricTestRunner.class)
public class OnlineUsersFragmentTest {
    private View root;

    private TLRPC.User contact(int id, String name, int secondsOnline) {
        TLRPC.User user = new TLRPC.User();
        user.id = id;
        user.first_name = name;
        user.status = new TLRPC.UserStatus();
        // Worked example: at now = 1000000, 60 gives 1000060, still ahead, so the contact is
        // online; -60 gives 999940, already past, so it is not.
        user.status.expires = (int) (System.currentTimeMillis() / 1000) + secondsOnline;
        MessagesController.getInstance(0).users.put(id, user);
        TLRPC.TL_contact contact = new TLRPC.TL_contact();
        contact.user_id = id;
        ContactsController.getInstance(0).contacts.add(contact);
        return user;
    }

    private LaunchActivity open() {
        LaunchActivity activity = Screens.start();
        root = activity.getWindow().getDecorView();
        tap(root, "Online contacts");
        return activity;
    }

    @Test
    public void listsTheOnlineContactsWithTheirCount() {
        contact(1, "Alice", 60);
        contact(2, "Bob", -60);
        open();
        // The title and subtitle are the first two texts shown; only Alice's expiry lies ahead, so
        // the count is 1.
        assertEquals(Arrays.asList("Online Contacts", "1 user online"), texts(root, TextView.class).subList(0, 2));
        // Bob's expired status keeps his cell off the list.
        assertEquals(Arrays.asList("Alice"), texts(root, UserCell.class));
    }

    @Test
    public void showsNoOnlineWhenNobodyIsOnline() {
        contact(2, "Bob", -60);
        open();
        assertTrue(texts(root, UserCell.class).isEmpty());
        // With nobody online, the subtitle reads 0 and the empty text shows in place of cells.
        assertNotNull(find(root, "0 user online"));
        assertNotNull(find(root, "No contacts online"));
    }

    @Test
    public void theSubtitleFollowsUpdateInterfaces() {
        contact(1, "Alice", 60);
        TLRPC.User bob = contact(2, "Bob", -60);
        open();
        // Bob's expiry moves from 60 seconds past to 60 seconds ahead, and the posted
        // updateInterfaces makes the open screen recount to 2 without reopening.
        bob.status.expires += 120;
        NotificationCenter.getInstance(0).postNotificationName(NotificationCenter.updateInterfaces);
        assertNotNull(find(root, "2 user online"));
    }

    @Test
    public void aTapOpensTheProfileAndBackCloses() {
        contact(1, "Alice", 60);
        LaunchActivity activity = open();
        tap(root, "Alice");
        // The tap pushes ProfileActivity above the online screen; two Backs pop both and return to
        // the main screen.
        assertEquals(ProfileActivity.class, activity.actionBarLayout.fragmentsStack.get(1).getClass());
        assertEquals("Alice", texts(root, TextView.class).get(0));
        tap(root, "Back");
        tap(root, "Back");
        assertTrue(activity.actionBarLayout.fragmentsStack.isEmpty());
        assertEquals(Arrays.asList("Hidden chats", "Online contacts"), texts(root, TextView.class));
    }
}
