/*
 * Shows only a title and back arrow over an empty FrameLayout, with no messages or input field.
 */
package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.rasta.tel.messenger.R;

import org.telegram.messenger.ContactsController;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;

/**
 * Stand-in for the host client's chat screen: shows, as its title, the chat that its arguments
 * name by user_id, chat_id or enc_id.
 */
public class ChatActivity extends BaseFragment {
    private final Bundle arguments;

    public ChatActivity(Bundle args) {
        arguments = args;
    }

    @Override
    public View createView(Context context) {
        MessagesController controller = MessagesController.getInstance(currentAccount);
        if (arguments.containsKey("user_id")) {
            TLRPC.User user = controller.getUser(arguments.getInt("user_id"));
            actionBar.setTitle(ContactsController.formatName(user.first_name, user.last_name));
        } else if (arguments.containsKey("chat_id")) {
            actionBar.setTitle(controller.chats.get(arguments.getInt("chat_id")).title);
        } else {
            actionBar.setTitle("Secret chat " + arguments.getInt("enc_id"));
        }
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Any menu item closes the screen, not only the back button.
                finishFragment();
            }
        });
        fragmentView = new FrameLayout(context);
        return fragmentView;
    }
}
