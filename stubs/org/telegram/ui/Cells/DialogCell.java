/*
 * Shows only the dialog's name as text, without avatar, message preview or counters; the
 * constructor's flags and setDialog's index and type are ignored.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ContactsController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

/**
 * Stand-in for the host client's dialog row: shows the name of the dialog's user or chat, with a
 * separator below when useSeparator is set.
 */
public class DialogCell extends TextView {
    public boolean useSeparator;
    private final Paint separatorPaint = new Paint();

    public DialogCell(BaseFragment fragment, Context context, boolean needCheck, boolean forceThreeLines) {
        super(context);
        setTextSize(17);
        setTextColor(Theme.getColor("chats_name"));
        setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(20), AndroidUtilities.dp(16), AndroidUtilities.dp(20));
        separatorPaint.setColor(Theme.getColor("divider"));
    }

    public void setDialog(TLRPC.Dialog dialog, int index, int type) {
        MessagesController controller = MessagesController.getInstance(UserConfig.selectedAccount);
        int lower_id = (int) dialog.id;
        if (lower_id > 0) {
            TLRPC.User user = controller.getUser(lower_id);
            setText(user != null ? ContactsController.formatName(user.first_name, user.last_name) : "");
        } else if (lower_id < 0) {
            TLRPC.Chat chat = controller.chats.get(-lower_id);
            setText(chat != null ? chat.title : "");
        } else {
            // A fixed label with the id's upper 32 bits, not the secret chat partner's name.
            setText("Secret chat " + (int) (dialog.id >> 32));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (useSeparator) {
            canvas.drawRect(AndroidUtilities.dp(16), getHeight() - 1, getWidth(), getHeight(), separatorPaint);
        }
    }
}
