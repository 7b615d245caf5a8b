package org.telegram.messenger;

import android.os.Bundle;

import com.android.C85Cys.Pt.storage.FavouritesDatabase;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the host client's messages controller, one per account: holds the dialogs, users
 * and chats as the messenger server would hand them in (tests and tries fill them), and sorts the
 * hidden dialogs into their lists.
 */
public class MessagesController {
    public final LinkedHashMap<Long, TLRPC.Dialog> dialogs_dict = new LinkedHashMap<>();
    public final HashMap<Integer, TLRPC.User> users = new HashMap<>();
    public final HashMap<Integer, TLRPC.Chat> chats = new HashMap<>();
    public ArrayList<TLRPC.Dialog> dialogsHideUser = new ArrayList<>();
    public ArrayList<TLRPC.Dialog> dialogsUsersHide = new ArrayList<>();
    public ArrayList<TLRPC.Dialog> dialogsBotsHide = new ArrayList<>();
    public ArrayList<TLRPC.Dialog> dialogsGroupsHide = new ArrayList<>();
    public ArrayList<TLRPC.Dialog> dialogsMegaGroupsHide = new ArrayList<>();
    public ArrayList<TLRPC.Dialog> dialogsChannelsHide = new ArrayList<>();
    public ArrayList<TLRPC.Dialog> dialogsFavs = new ArrayList<>();

    public static MessagesController getInstance(int num) {
        return ApplicationLoader.getInstance(MessagesController.class, num, account -> new MessagesController());
    }

    public TLRPC.User getUser(Integer id) {
        return users.get(id);
    }

    /**
     * Rebuilds the hidden lists from the ids in the hidden store and the favourites from the
     * favourite store, in the order of dialogs_dict.
     */
    public void sortDialogs(Map<Integer, TLRPC.Chat> chatsDict) {
        Map<Integer, TLRPC.Chat> chatMap = chatsDict != null ? chatsDict : chats;
        FavouritesDatabase store = new FavouritesDatabase(ApplicationLoader.applicationContext);
        ArrayList<Long> hidden = store.getHidden();
        ArrayList<Long> favourites = store.getFavourites();
        dialogsHideUser.clear();
        dialogsUsersHide.clear();
        dialogsBotsHide.clear();
        dialogsGroupsHide.clear();
        dialogsMegaGroupsHide.clear();
        dialogsChannelsHide.clear();
        dialogsFavs.clear();
        for (TLRPC.Dialog dialog : dialogs_dict.values()) {
            if (favourites.contains(dialog.id)) {
                dialogsFavs.add(dialog);
            }
            if (!hidden.contains(dialog.id)) {
                continue;
            }
            dialogsHideUser.add(dialog);
            int lower_id = (int) dialog.id;
            if (lower_id >= 0) {
                // a user, or a secret chat with one (lower part 0)
                TLRPC.User user = users.get(lower_id);
                (user != null && user.bot ? dialogsBotsHide : dialogsUsersHide).add(dialog);
            } else {
                TLRPC.Chat chat = chatMap.get(-lower_id);
                if (chat != null && chat.megagroup) {
                    dialogsMegaGroupsHide.add(dialog);
                } else if (chat != null && chat.broadcast) {
                    dialogsChannelsHide.add(dialog);
                } else {
                    dialogsGroupsHide.add(dialog);
                }
            }
        }
    }

    /**
     * A chat can be opened when this account holds the user or chat that the arguments name; a
     * secret chat always can.
     */
    public boolean checkCanOpenChat(Bundle args, BaseFragment fragment) {
        if (args.containsKey("user_id")) {
            return users.containsKey(args.getInt("user_id"));
        }
        if (args.containsKey("chat_id")) {
            return chats.containsKey(args.getInt("chat_id"));
        }
        return args.containsKey("enc_id");
    }
}
