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
 * Stand-in for the host client's profile screen: shows, as its title, the name of the user that
 * its user_id argument names.
 */
public class ProfileActivity extends BaseFragment {
    private final Bundle arguments;

    public ProfileActivity(Bundle args) {
        arguments = args;
    }

    @Override
    public View createView(Context context) {
        TLRPC.User user = MessagesController.getInstance(currentAccount).getUser(arguments.getInt("user_id"));
        actionBar.setTitle(ContactsController.formatName(user.first_name, user.last_name));
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                finishFragment();
            }
        });
        fragmentView = new FrameLayout(context);
        return fragmentView;
    }
}
