/*
 * Shows the dialogs that MessagesController keeps in its hidden lists, split by kind through a row
 * of tab icons, and lets the user open one, unhide one by long press, or change the hidden-chat
 * password. The public `filter` field is the shared state: tab clicks set it and rebuild the
 * adapter, getDialogsForFilter maps it to one list, and the adapter asks for that list again on
 * every count and bind. updateTabColors highlights the tab that matches the current filter.
 * Unhiding removes the dialog from DialogCache and from the hidden lists that the current filter
 * selects, then updates its notification settings.
 */
package app.hidden;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rasta.tel.messenger.R;

import app.proxy.PasscodeManager;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.ContactsController;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.DialogCell;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.EmptyTextProgressView;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

public class HiddenChatsFragment extends BaseFragment {
    private RecyclerListView hiddenList;
    private DialogsAdapter adapter;
    private FrameLayout tabsContainer;
    private LinearLayout tabLayout;
    private ImageView allTab;
    private ImageView contactTab;
    private ImageView groupTab;
    private ImageView botTab;
    private ImageView channelTab;
    private ImageView supergroupTab;
    /**
     * Selects the list shown: tabs set 0 (dialogsHideUser), 3 (users), 4 (groups), 5 (channels), 6
     * (bots) or 7 (supergroups). getDialogsForFilter and updateTabColors also handle 8, 9 and 15,
     * but no tab in this class sets those values.
     */
    public int filter = 0;

    @Override
    public View createView(final Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("HiddenCahts", R.string.HiddenCahts));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Id -1 is the back arrow and closes the fragment. Id 1 is the "Change Password"
                // sub-item added to the menu below, and it opens a dialog with two password
                // fields.
                if (id == -1) {
                    finishFragment();
                } else if (id == 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Change password for hidden chats");
                    FrameLayout layout = new FrameLayout(context);
                    final EditTextBoldCursor passwordField = new EditTextBoldCursor(context);
                    passwordField.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                    passwordField.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
                    passwordField.setBackgroundDrawable(Theme.createEditTextDrawable(context, false));
                    passwordField.setMaxLines(1);
                    passwordField.setLines(1);
                    passwordField.setHint("Enter password");

                    passwordField.setGravity(Gravity.CENTER_HORIZONTAL);
                    passwordField.setSingleLine(true);
                    // Both fields share one FrameLayout and each is 36dp tall. The second field
                    // has a 52dp top margin, so after the first field's 8dp margin and 36dp height
                    // (44dp) an 8dp gap separates them.
                    layout.addView(passwordField, LayoutHelper.createFrame(-1, 36, Gravity.CENTER_HORIZONTAL, 40, 8, 40, 0));

                    final EditTextBoldCursor repeatField = new EditTextBoldCursor(context);
                    repeatField.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                    repeatField.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
                    repeatField.setBackgroundDrawable(Theme.createEditTextDrawable(context, false));
                    repeatField.setMaxLines(1);
                    repeatField.setLines(1);
                    repeatField.setHint("repeat password");

                    repeatField.setGravity(Gravity.CENTER_HORIZONTAL);
                    repeatField.setSingleLine(true);
                    layout.addView(repeatField, LayoutHelper.createFrame(-1, 36, Gravity.CENTER_HORIZONTAL, 40, 52, 40, 0));

                    builder.setView(layout);
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The checks run in order. A mismatch clears both fields. Otherwise a
                            // password of 3 or fewer characters is refused. Only a matching
                            // password of 4 or more characters reaches PasscodeManager. For
                            // example, "abc" twice is refused for length, while "abcd" twice is
                            // saved. Every branch ends in a toast.
                            final String pass = passwordField.getText().toString();
                            String res = "";
                            if (!pass.equals(repeatField.getText().toString())) {
                                res = "Password have to be the same";
                                passwordField.setText("");
                                repeatField.setText("");
                            } else if (pass.length() <= 3) {
                                res = "Password length must be at list 4";
                            } else {
                                PasscodeManager.setPassword(pass);
                                res = "Password changed successfully";
                            }
                            Toast.makeText(context, res, Toast.LENGTH_SHORT).show();
                        }
                    });
                    builder.setNegativeButton("Cancel", new CloseClickListener());
                    builder.create().show();
                }
            }

            class CloseClickListener implements DialogInterface.OnClickListener {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }
        });


        // The overflow icon gets item id 0, and its sub-item uses id 1, which is the id the click
        // handler above checks to open the password dialog.
        actionBar.createMenu().addItem(0, R.drawable.ic_ab_other).addSubItem(1, "Change Password");

        adapter = new DialogsAdapter(context);

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        // The adapter reads lists owned by MessagesController, so the dialogs are re-sorted and
        // dialogsNeedReload is posted before the list view is created.
        MessagesController.getInstance(currentAccount).sortDialogs(null);
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.dialogsNeedReload);

        tabsContainer = new FrameLayout(context);
        tabsContainer.setBackgroundColor(Theme.getColor("actionBarDefault"));
        setupTabs(context);

        // The tab strip is Theme.plusTabsHeight tall and sits at the top or bottom as
        // Theme.plusTabsToBottom says. The empty view and the list below use fixed top margins of
        // 50dp and 40dp, not that height.
        frameLayout.addView(tabsContainer, LayoutHelper.createFrame(-1, Theme.plusTabsHeight, Theme.plusTabsToBottom ? Gravity.BOTTOM : Gravity.TOP));

        EmptyTextProgressView progressView = new EmptyTextProgressView(context);
        progressView.setShowAtCenter(true);
        progressView.setText("You don't have any hidden Message!");
        progressView.showTextView();
        // Set below as the list's empty view, so its text appears whenever the current filter's
        // list has no entries.
        frameLayout.addView(progressView, LayoutHelper.createFrame(-1, -1, 0, 0, 50, 0, 0));

        hiddenList = new RecyclerListView(context);
        hiddenList.setEmptyView(progressView);
        hiddenList.setVerticalScrollBarEnabled(false);
        hiddenList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        hiddenList.setAdapter(adapter);
        frameLayout.addView(hiddenList, LayoutHelper.createFrame(-1, -1, 0, 0, 40, 0, 0));

        // A tap opens the dialog's chat through DialogClickListener. A long press, handled next,
        // offers to unhide it.
        hiddenList.setOnItemClickListener(new DialogClickListener());

        hiddenList.setOnItemLongClickListener(new RecyclerListView.OnItemLongClickListener() {
            @Override
            public boolean onItemClick(View view, final int position) {
                if (hiddenList == null || hiddenList.getAdapter() == null) {
                    return false;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Remove from hidden chats");
                // The removal runs from the button labelled "Ok", which is placed in the negative
                // slot. "Cancel" takes the positive slot and only closes the alert.
                builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The position is captured when the alert opens. If the list has shrunk by
                        // the time "Ok" is pressed, getDialogAt returns null and the handler stops
                        // without removing anything.
                        long selectedDialog = 0;
                        if (hiddenList.getAdapter() == adapter) {
                            TLRPC.Dialog dialog = adapter.getDialogAt(position);
                            if (dialog == null) {
                                return;
                            }
                            selectedDialog = dialog.id;
                        }
                        if (selectedDialog != 0) {
                            // The dialog leaves DialogCache and the combined dialogsHideUser list,
                            // then the per-kind list for the current tab. Each list lookup passes
                            // the object from dialogs_dict, and ArrayList.remove(Object) has no
                            // effect when that object is absent from the list.
                            DialogCache.getInstance().removeDialog(selectedDialog);
                            adapter.notifyDataSetChanged();
                            MessagesController.getInstance(currentAccount).dialogsHideUser.remove(MessagesController.getInstance(currentAccount).dialogs_dict.get(selectedDialog));
                            getNotificationsController().setDialogNotificationsSettings(selectedDialog, 4);

                            // Tab 0 mixes every kind, so the kind is unknown there and all six
                            // hidden lists are tried. Each other tab removes from dialogsHideUser
                            // and from its own list only.
                            if (filter == 0) {
                                MessagesController.getInstance(currentAccount).dialogsHideUser.remove(MessagesController.getInstance(currentAccount).dialogs_dict.get(selectedDialog));
                                MessagesController.getInstance(currentAccount).dialogsUsersHide.remove(MessagesController.getInstance(currentAccount).dialogs_dict.get(selectedDialog));
                                MessagesController.getInstance(currentAccount).dialogsGroupsHide.remove(MessagesController.getInstance(currentAccount).dialogs_dict.get(selectedDialog));
                                MessagesController.getInstance(currentAccount).dialogsChannelsHide.remove(MessagesController.getInstance(currentAccount).dialogs_dict.get(selectedDialog));
                                MessagesController.getInstance(currentAccount).dialogsBotsHide.remove(MessagesController.getInstance(currentAccount).dialogs_dict.get(selectedDialog));
                                MessagesController.getInstance(currentAccount).dialogsMegaGroupsHide.remove(MessagesController.getInstance(currentAccount).dialogs_dict.get(selectedDialog));
                            } else if (filter == 3) {
                                MessagesController.getInstance(currentAccount).dialogsHideUser.remove(MessagesController.getInstance(currentAccount).dialogs_dict.get(selectedDialog));
                                MessagesController.getInstance(currentAccount).dialogsUsersHide.remove(MessagesController.getInstance(currentAccount).dialogs_dict.get(selectedDialog));
                            } else if (filter == 4) {
                                MessagesController.getInstance(currentAccount).dialogsHideUser.remove(MessagesController.getInstance(currentAccount).dialogs_dict.get(selectedDialog));
                                MessagesController.getInstance(currentAccount).dialogsGroupsHide.remove(MessagesController.getInstance(currentAccount).dialogs_dict.get(selectedDialog));
                            } else if (filter == 5) {
                                MessagesController.getInstance(currentAccount).dialogsHideUser.remove(MessagesController.getInstance(currentAccount).dialogs_dict.get(selectedDialog));
                                MessagesController.getInstance(currentAccount).dialogsChannelsHide.remove(MessagesController.getInstance(currentAccount).dialogs_dict.get(selectedDialog));
                            } else if (filter == 6) {
                                MessagesController.getInstance(currentAccount).dialogsHideUser.remove(MessagesController.getInstance(currentAccount).dialogs_dict.get(selectedDialog));
                                MessagesController.getInstance(currentAccount).dialogsBotsHide.remove(MessagesController.getInstance(currentAccount).dialogs_dict.get(selectedDialog));
                            } else if (filter == 7) {
                                MessagesController.getInstance(currentAccount).dialogsHideUser.remove(MessagesController.getInstance(currentAccount).dialogs_dict.get(selectedDialog));
                                MessagesController.getInstance(currentAccount).dialogsMegaGroupsHide.remove(MessagesController.getInstance(currentAccount).dialogs_dict.get(selectedDialog));
                            }

                            // Closes the alert once the lists and notification settings are
                            // updated.
                            dialogInterface.cancel();
                        }
                    }
                });

                builder.setPositiveButton("Cancel", new CancelClickListener());
                builder.create().show();
                return false;
            }

            class CancelClickListener implements DialogInterface.OnClickListener {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }
        });
        return fragmentView;
    }

    @Override
    public boolean onFragmentCreate() {
        return true;
    }

    /**
     * Installs a fresh adapter, refreshes it and re-highlights the tabs. reloadAdapter calls this
     * after each tab change, so `filter` must already hold the new value.
     */
    private void applyAdapter(DialogsAdapter ad, Context ctx) {
        this.adapter = ad;
        hiddenList.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
        updateTabColors(ctx);
    }

    private void updateTabColors(Context ctx) {
        // Colors come from the "theme" preferences. The icon color defaults to opaque white, and
        // the selected color defaults to the icon color. The unselected color defaults to what
        // getIntAlphaColor derives from the icon color with factor 0.3.
        SharedPreferences sp = ApplicationLoader.applicationContext.getSharedPreferences("theme", Context.MODE_PRIVATE);
        int iconColor = sp.getInt("chatsHeaderIconsColor", 0xffffffff);
        int selectedColor = sp.getInt("chatsHeaderTabIconColor", iconColor);
        int unselectedColor = sp.getInt("chatsHeaderTabUnselectedIconColor", AndroidUtilities.getIntAlphaColor("chatsHeaderTabIconColor", iconColor, 0.3f));

        // Every tab is reset to no background and the unselected tint first, so the switch below
        // only has to mark a single tab as selected.
        allTab.setBackgroundResource(0);
        contactTab.setBackgroundResource(0);
        groupTab.setBackgroundResource(0);
        supergroupTab.setBackgroundResource(0);
        channelTab.setBackgroundResource(0);
        botTab.setBackgroundResource(0);

        allTab.setColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN);
        contactTab.setColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN);
        groupTab.setColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN);
        supergroupTab.setColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN);
        channelTab.setColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN);
        botTab.setColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN);

        // A single tinted drawable is enough because the switch gives it to one tab at most.
        final Drawable selectedTabDrawable = ctx.getResources().getDrawable(R.drawable.tab_selected);
        selectedTabDrawable.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);

        // filter 9 is shown under the group tab; filter 15 highlights no tab
        int uFilter = filter;
        if (uFilter == 9) uFilter = 4;
        // Any value without a case falls to default and lights the all tab. For example, 0 and 8
        // both do, so filter 8 shows dialogsFavs under the all tab.
        switch (uFilter) {
            default: {
                allTab.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
                allTab.setBackgroundDrawable(selectedTabDrawable);
                break;
            }
            case 3:
                contactTab.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
                contactTab.setBackgroundDrawable(selectedTabDrawable);
                break;
            case 4:
                groupTab.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
                groupTab.setBackgroundDrawable(selectedTabDrawable);
                break;
            case 7:
                supergroupTab.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
                supergroupTab.setBackgroundDrawable(selectedTabDrawable);
                break;
            case 5:
                channelTab.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
                channelTab.setBackgroundDrawable(selectedTabDrawable);
                break;
            case 6:
                botTab.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
                botTab.setBackgroundDrawable(selectedTabDrawable);
                break;
            case 15:
                break;
        }
    }

    /**
     * Builds six tab icons in the order all, contact, group, supergroup, channel and bot. Each
     * drawable is first tinted with chatHeaderIconsColor in MULTIPLY mode, and updateTabColors
     * then sets SRC_IN filters on the ImageViews themselves.
     */
    private void setupTabs(final Context ctx) {
        tabLayout = new LinearLayout(ctx);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        tabLayout.setGravity(Gravity.CENTER);
        allTab = new ImageView(ctx);
        Drawable allDrawable = ctx.getResources().getDrawable(R.drawable.ic_tab_all);
        allDrawable.setColorFilter(AndroidUtilities.getIntDef("chatHeaderIconsColor", 0xffffffff), PorterDuff.Mode.MULTIPLY);
        allTab.setImageDrawable(allDrawable);
        addTabIcon(ctx, allTab);

        Drawable contactDrawable = ctx.getResources().getDrawable(R.drawable.ic_tab_contact);
        contactDrawable.setColorFilter(AndroidUtilities.getIntDef("chatHeaderIconsColor", 0xffffffff), PorterDuff.Mode.MULTIPLY);
        contactTab = new ImageView(ctx);
        contactTab.setImageDrawable(contactDrawable);
        addTabIcon(ctx, contactTab);

        Drawable groupDrawable = ctx.getResources().getDrawable(R.drawable.ic_tab_group);
        groupDrawable.setColorFilter(AndroidUtilities.getIntDef("chatHeaderIconsColor", 0xffffffff), PorterDuff.Mode.MULTIPLY);
        groupTab = new ImageView(ctx);
        groupTab.setImageDrawable(groupDrawable);
        addTabIcon(ctx, groupTab);

        Drawable supergroupDrawable = ctx.getResources().getDrawable(R.drawable.ic_tab_supergroup);
        supergroupDrawable.setColorFilter(AndroidUtilities.getIntDef("chatHeaderIconsColor", 0xffffffff), PorterDuff.Mode.MULTIPLY);
        supergroupTab = new ImageView(ctx);
        supergroupTab.setImageDrawable(supergroupDrawable);
        addTabIcon(ctx, supergroupTab);

        Drawable channelDrawable = ctx.getResources().getDrawable(R.drawable.ic_tab_channel);
        channelDrawable.setColorFilter(AndroidUtilities.getIntDef("chatHeaderIconsColor", 0xffffffff), PorterDuff.Mode.MULTIPLY);
        channelTab = new ImageView(ctx);
        channelTab.setImageDrawable(channelDrawable);
        addTabIcon(ctx, channelTab);

        Drawable botDrawable = ctx.getResources().getDrawable(R.drawable.ic_tab_bot);
        botDrawable.setColorFilter(AndroidUtilities.getIntDef("chatHeaderIconsColor", 0xffffffff), PorterDuff.Mode.MULTIPLY);
        botTab = new ImageView(ctx);
        botTab.setImageDrawable(botDrawable);
        addTabIcon(ctx, botTab);

        // The strip fills tabsContainer, which createView adds to the fragment after this method
        // returns.
        tabsContainer.addView(tabLayout, LayoutHelper.createFrame(-1, -1.0f));
        // Runs only after all six ImageViews are assigned, because updateTabColors touches every
        // one of those fields.
        updateTabColors(ctx);

        // Each tab handler changes `filter` and rebuilds the adapter only when the value differs,
        // so tapping the active tab again does nothing.
        allTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filter != 0) {
                    filter = 0;
                    reloadAdapter(ctx);
                }
            }
        });

        contactTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filter != 3) {
                    filter = 3;
                    reloadAdapter(ctx);
                }
            }
        });

        groupTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filter != 4) {
                    filter = 4;
                    reloadAdapter(ctx);
                }
            }
        });

        supergroupTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filter != 7) {
                    filter = 7;
                    reloadAdapter(ctx);
                }
            }
        });

        channelTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filter != 5) {
                    filter = 5;
                    reloadAdapter(ctx);
                }
            }
        });

        botTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filter != 6) {
                    filter = 6;
                    reloadAdapter(ctx);
                }
            }
        });

    }

    /**
     * Each icon is wrapped in a RelativeLayout with width 0 and weight 1, so the six tabs split
     * the strip's width equally.
     */
    private void addTabIcon(Context ctx, ImageView tabImageView) {
        tabImageView.setScaleType(ImageView.ScaleType.CENTER);
        RelativeLayout localLayout = new RelativeLayout(ctx);
        localLayout.addView(tabImageView, LayoutHelper.createRelative(-1, -1));
        tabLayout.addView(localLayout, LayoutHelper.createLinear(0, -1, 1.0f));
    }

    /**
     * For most values this returns the MessagesController list itself, not a copy. Filter 9 reuses
     * the groups list. Filter 15 builds a new list of bare Dialogs that carry only contact user
     * ids. Any other value yields null.
     */
    public ArrayList<TLRPC.Dialog> getDialogsForFilter() {
        ArrayList<TLRPC.Dialog> dialogs = null;
        if (filter == 0)
            dialogs = MessagesController.getInstance(currentAccount).dialogsHideUser;
        else if (filter == 3)
            dialogs = MessagesController.getInstance(currentAccount).dialogsUsersHide;
        else if (filter == 4)
            dialogs = MessagesController.getInstance(currentAccount).dialogsGroupsHide;
        else if (filter == 5)
            dialogs = MessagesController.getInstance(currentAccount).dialogsChannelsHide;
        else if (filter == 6)
            dialogs = MessagesController.getInstance(currentAccount).dialogsBotsHide;
        else if (filter == 7)
            dialogs = MessagesController.getInstance(currentAccount).dialogsMegaGroupsHide;
        else if (filter == 8)
            dialogs = MessagesController.getInstance(currentAccount).dialogsFavs;
        else if (filter == 9)
            dialogs = MessagesController.getInstance(currentAccount).dialogsGroupsHide;
        else if (filter == 15) {
            // These Dialog objects are created on every call, so they are not the instances stored
            // in dialogs_dict.
            dialogs = new ArrayList<>();
            for(TLRPC.TL_contact c: ContactsController.getInstance(currentAccount).contacts) {
                final TLRPC.Dialog d = new TLRPC.Dialog();
                d.id =  c.user_id;
                dialogs.add(d);
            }
        }
        return dialogs;
    }

    public void reloadAdapter(Context ctx) {
        applyAdapter(new DialogsAdapter(ctx), ctx);
    }

    /**
     * Keeps no list of its own: every method asks getDialogsForFilter, so the adapter follows
     * `filter` and the controller's lists, and notifyDataSetChanged is enough to show changes.
     */
    private class DialogsAdapter extends RecyclerListView.SelectionAdapter {
        private Context context;

        public DialogsAdapter(Context context) {
            this.context = context;
        }

        public TLRPC.Dialog getDialogAt(int pos) {
            ArrayList<TLRPC.Dialog> dialogs = getDialogsForFilter();
            // An out-of-range position gives null instead of throwing, and both click handlers
            // check for that null.
            return (pos >= 0 && pos < dialogs.size()) ? dialogs.get(pos) : null;
        }

        @Override
        public int getItemCount() {
            return getDialogsForFilter().size();
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            return true;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DialogCell view = (DialogCell) holder.itemView;
            // Only the last row has no separator. With 5 rows, positions 0 to 3 get one and
            // position 4 does not.
            view.useSeparator = position != getItemCount() - 1;
            view.setDialog(getDialogAt(position), position, 12);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            // Every row is a DialogCell, so the view type argument is ignored.
            return new RecyclerListView.Holder(new DialogCell(null, context, false, false));
        }
    }

    /**
     * Converts a tapped dialog id into the bundle keys ChatActivity takes, then opens the chat if
     * MessagesController allows it.
     */
    class DialogClickListener implements RecyclerListView.OnItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            if (hiddenList == null || hiddenList.getAdapter() == null) {
                return;
            }
            long selectedDialog = 0;
            // Only rows from the current adapter are resolved. Otherwise selectedDialog stays 0,
            // and the check below skips navigation.
            if (hiddenList.getAdapter() == adapter) {
                TLRPC.Dialog dialog = adapter.getDialogAt(position);
                if (dialog == null) {
                    return;
                }
                selectedDialog = dialog.id;
            }
            if (selectedDialog != 0) {
                Bundle args = new Bundle();
                // low 32 bits: peer id; high 32 bits: encrypted chat id
                int lower_part = (int) selectedDialog;
                int high_part = (int) (selectedDialog >> 32);
                // A lower part of 0 marks an encrypted chat. Otherwise a high part of 1 means the
                // lower part is a chat id. Failing both, the sign of the lower part decides. For
                // example, id -42 as a long has lower -42 and high -1 (sign extension), so it
                // becomes chat_id 42, while id 42 becomes user_id 42.
                if (lower_part == 0) {
                    args.putInt("enc_id", high_part);
                } else {
                    if (high_part == 1) {
                        args.putInt("chat_id", lower_part);
                    } else {
                        if (lower_part > 0) {
                            args.putInt("user_id", lower_part);
                        } else if (lower_part < 0) {
                            args.putInt("chat_id", -lower_part);
                        }
                    }
                }
                // Any open search field is closed before leaving this screen.
                if (actionBar != null) {
                    actionBar.closeSearchField();
                }
                // ChatActivity is pushed with the built bundle only when checkCanOpenChat returns
                // true.
                if (MessagesController.getInstance(currentAccount).checkCanOpenChat(args, HiddenChatsFragment.this)) {
                    presentFragment(new ChatActivity(args));
                }
            }
        }
    }
}
