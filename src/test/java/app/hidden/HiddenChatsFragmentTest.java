/*
 * Robolectric tests of the Hidden chats screen. openScreen seeds account 0 with users, chats and
 * one secret-chat dialog, marks all of them except Bob as hidden in FavouritesDatabase, starts
 * LaunchActivity and opens the screen. Each test then reads the DialogCell texts as rows, switches
 * among the six tabs, unhides a row by long press, or drives the change-password dialog from the
 * More options menu. Seeding has to come before start, because the screen builds its list from
 * these singletons and the store.
 */
package app.hidden;

import static app.Screens.find;
import static app.Screens.tap;
import static app.Screens.texts;
import static app.Screens.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.Screens;
import com.android.C85Cys.Pt.storage.FavouritesDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Cells.DialogCell;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class HiddenChatsFragmentTest {
    private final MessagesController messages = MessagesController.getInstance(0);
    private final FavouritesDatabase store = new FavouritesDatabase(ApplicationLoader.applicationContext);
    private LaunchActivity activity;
    private View root;

    @Before
    public void openScreen() {
        // Helper is a bot, so it belongs under the bots tab. Bob is not hidden and must never
        // appear.
        user(777, "Alice", false, true);
        user(778, "Bob", false, false);
        user(779, "Helper", true, true);
        // Team is neither megagroup nor broadcast, so it counts as a group; Crowd is a supergroup
        // and News a channel.
        chat(123, "Team", false, false);
        chat(124, "Crowd", true, false);
        chat(125, "News", false, true);
        // 5L << 32 is 21474836480: 5 in the high 32 bits and zero in the low bits, which the
        // screen lists as Secret chat 5.
        dialog(5L << 32, true);
        activity = Screens.start();
        root = activity.getWindow().getDecorView();
        tap(root, "Hidden chats");
    }

    /**
     * Every seeded entity gets a dialog, but only hidden ones go into the store, so Bob has a
     * dialog yet stays off the list.
     */
    private void dialog(long id, boolean hidden) {
        TLRPC.Dialog dialog = new TLRPC.Dialog();
        dialog.id = id;
        messages.dialogs_dict.put(id, dialog);
        if (hidden) {
            store.addHidden(id);
        }
    }

    private void user(int id, String name, boolean bot, boolean hidden) {
        TLRPC.User user = new TLRPC.User();
        user.id = id;
        user.first_name = name;
        user.bot = bot;
        messages.users.put(id, user);
        dialog(id, hidden);
    }

    private void chat(int id, String title, boolean megagroup, boolean broadcast) {
        TLRPC.Chat chat = new TLRPC.Chat();
        chat.title = title;
        chat.megagroup = megagroup;
        chat.broadcast = broadcast;
        messages.chats.put(id, chat);
        // A chat is stored under its positive id, but its dialog id is the negative, so Team is
        // dialog -123, the id the removal test checks.
        dialog(-id, true);
    }

    private List<String> rows() {
        return texts(root, DialogCell.class);
    }

    /** The tabs in their order: all, contacts, groups, supergroups, channels, bots. */
    private List<ImageView> tabs() {
        List<ImageView> tabs = new ArrayList<>();
        for (ImageView view : views(root, ImageView.class)) {
            // Tab icons are told apart from other ImageViews by having a RelativeLayout as their
            // direct parent.
            if (view.getParent() instanceof RelativeLayout) {
                tabs.add(view);
            }
        }
        return tabs;
    }

    private void longPressAndConfirm(String row) {
        // The long press opens a confirmation AlertDialog whose negative button confirms the
        // removal; idling afterwards lets the list refresh.
        find(root, row).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
    }

    @Test
    public void listsTheHiddenChatsByName() {
        assertEquals("Hidden Chats", texts(root, TextView.class).get(0));
        // The expected order is the order in which the ids were added to the hidden store, and Bob
        // is absent.
        assertEquals(Arrays.asList("Alice", "Helper", "Team", "Crowd", "News", "Secret chat 5"), rows());
        assertFalse(texts(root, TextView.class).contains("You don't have any hidden Message!"));
    }

    @Test
    public void eachTabShowsItsKindAndIsHighlighted() {
        // Contacts holds Alice and the secret chat but not the bot Helper, which only the bots tab
        // shows.
        List<List<String>> expected = Arrays.asList(
                Arrays.asList("Alice", "Helper", "Team", "Crowd", "News", "Secret chat 5"),
                Arrays.asList("Alice", "Secret chat 5"), Arrays.asList("Team"), Arrays.asList("Crowd"),
                Arrays.asList("News"), Arrays.asList("Helper"));
        // Tab 0 is visited last, so returning to the full list after the filtered tabs is tested
        // too.
        for (int tab : new int[]{1, 2, 3, 4, 5, 0}) {
            tabs().get(tab).performClick();
            Screens.idle();
            assertEquals(expected.get(tab), rows());
            for (int other = 0; other < 6; other++) {
                // Only the selected tab has a background. All six tabs are checked after each
                // switch, so a highlight left on the previous tab fails.
                assertEquals(other == tab, tabs().get(other).getBackground() != null);
            }
        }
    }

    @Test
    public void aTapOpensTheChatThatTheDialogIdNames() {
        // a user's id, minus a chat's id, and a secret chat's id in the high 32 bits
        for (String name : new String[]{"Alice", "Team", "Secret chat 5"}) {
            tap(root, name);
            // Index 1 of the stack is the pushed chat, above the Hidden chats fragment, and its
            // title is the first text shown.
            assertEquals(ChatActivity.class, activity.actionBarLayout.fragmentsStack.get(1).getClass());
            assertEquals(name, texts(root, TextView.class).get(0));
            tap(root, "Back");
        }
    }

    @Test
    public void removingAChatUnhidesItForGood() {
        // Removal changes three things: it drops the row, deletes -123 from the store and writes
        // the Notifications0 entry keyed by that dialog id.
        longPressAndConfirm("Team");
        assertFalse(rows().contains("Team"));
        assertFalse(store.getHidden().contains(-123L));
        assertEquals(4, ApplicationLoader.applicationContext.getSharedPreferences("Notifications0", Context.MODE_PRIVATE).getInt("notify_-123", 0));
        // Reopening rebuilds the list from the store, which proves the removal was saved and not
        // only taken out of the shown rows.
        tap(root, "Back");
        tap(root, "Hidden chats");
        assertEquals(Arrays.asList("Alice", "Helper", "Crowd", "News", "Secret chat 5"), rows());
    }

    @Test
    public void removingUnderATabTakesTheChatFromThatTabAndFromAll() {
        // Tab 2 is groups, whose only row is Team.
        tabs().get(2).performClick();
        Screens.idle();
        longPressAndConfirm("Team");
        // The filtered list empties and shows the empty text; the full list under tab 0 has lost
        // Team too.
        assertTrue(rows().isEmpty());
        assertNotNull(find(root, "You don't have any hidden Message!"));
        tabs().get(0).performClick();
        Screens.idle();
        assertEquals(Arrays.asList("Alice", "Helper", "Crowd", "News", "Secret chat 5"), rows());
    }

    @Test
    public void showsTheEmptyTextWhenNothingIsHidden() {
        // The store is emptied while the screen is closed, so reopening builds the list from no
        // hidden ids.
        tap(root, "Back");
        for (Long id : store.getHidden()) {
            store.removeHidden(id);
        }
        tap(root, "Hidden chats");
        assertTrue(rows().isEmpty());
        assertNotNull(find(root, "You don't have any hidden Message!"));
    }

    /**
     * Fills the dialog's first two EditTexts, in view order, with the password and its repeat,
     * submits, and returns the text of the latest toast.
     */
    private String changePassword(String password, String repeat) {
        tap(root, "More options");
        tap(root, "Change Password");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> fields = views(dialog.getWindow().getDecorView(), EditText.class);
        fields.get(0).setText(password);
        fields.get(1).setText(repeat);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private String savedPassword() {
        return ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Context.MODE_PRIVATE).getString("hiddenpassword", null);
    }

    @Test
    public void changePasswordRefusesAMismatchOrAShortPasswordAndSavesAGoodOne() {
        // Mismatch is checked first: abcd against abce reports it. abc twice passes that check but
        // fails on length. Neither attempt saves anything, and abcd is accepted, so four
        // characters is the minimum.
        assertEquals("Password have to be the same", changePassword("abcd", "abce"));
        assertEquals("Password length must be at list 4", changePassword("abc", "abc"));
        assertNull(savedPassword());
        assertEquals("Password changed successfully", changePassword("abcd", "abcd"));
        assertEquals("abcd", savedPassword());
    }

    @Test
    public void theBackButtonClosesTheScreen() {
        // With only this screen open, Back empties the stack and leaves the two main-screen
        // entries as the only texts.
        tap(root, "Back");
        assertTrue(activity.actionBarLayout.fragmentsStack.isEmpty());
        assertEquals(Arrays.asList("Hidden chats", "Online contacts"), texts(root, TextView.class));
    }
}
