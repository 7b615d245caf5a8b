/*
 * Seeds the account-0 messenger singletons and then starts LaunchActivity. The seed is one
 * contact, Alice, with a status that expires five minutes ahead so she counts as online, a dialog
 * for her that is marked hidden, and one native ad in AdLoader's stock. It prints the texts of the
 * main screen and of each entry screen, pressing Back after each one so the next tap starts from
 * the main screen.
 */
package app;

import android.view.View;
import android.widget.TextView;

import com.android.C85Cys.Pt.storage.FavouritesDatabase;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.ContactsController;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;

/**
 * Starts the app as a user would and prints what each screen shows; the README's start command.
 * One contact, online and with a hidden chat, and one ad stand in for what the messenger server
 * and the ad service would hand in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        TLRPC.User alice = new TLRPC.User();
        alice.id = 777;
        alice.first_name = "Alice";
        alice.status = new TLRPC.UserStatus();
        // expires is in Unix seconds. Adding 300 puts it in the future, which the online list
        // treats as online; an expiry 60 seconds in the past leaves a contact off it.
        alice.status.expires = (int) (System.currentTimeMillis() / 1000) + 300;
        MessagesController.getInstance(0).users.put(777, alice);
        TLRPC.TL_contact contact = new TLRPC.TL_contact();
        contact.user_id = 777;
        ContactsController.getInstance(0).contacts.add(contact);
        TLRPC.Dialog dialog = new TLRPC.Dialog();
        dialog.id = 777;
        MessagesController.getInstance(0).dialogs_dict.put(777L, dialog);
        // The dialog id must be in the hidden store for the Hidden chats screen to list it.
        new FavouritesDatabase(ApplicationLoader.applicationContext).addHidden(777L);
        // The icon, price and store are null, so the card hides those views and shows its
        // placeholder icon.
        AdLoader.stock.add(new UnifiedNativeAd("Sample ad", "Ad body", "Advertiser", "Open", null, null, null));

        View root = Screens.start().getWindow().getDecorView();
        System.out.println("Main screen: " + Screens.texts(root, TextView.class));
        for (String entry : new String[]{"Hidden chats", "Online contacts"}) {
            Screens.tap(root, entry);
            System.out.println(entry + ": " + Screens.texts(root, TextView.class));
            Screens.tap(root, "Back");
        }
    }
}
