/*
 * Shows only a name; status, resId, divider, checkbox and admin are ignored, and no avatar is
 * drawn.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ContactsController;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;

/**
 * Stand-in for the host client's user row: shows the given name, or else the user's name.
 */
public class UserCell extends TextView {
    public UserCell(Context context, int padding, int checkbox, boolean admin) {
        super(context);
        setTextSize(17);
        setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        setPadding(AndroidUtilities.dp(16 + padding), AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16));
    }

    public void setData(TLRPC.User user, CharSequence name, CharSequence status, int resId, boolean divider) {
        setText(name != null ? name : user != null ? ContactsController.formatName(user.first_name, user.last_name) : "");
    }
}
