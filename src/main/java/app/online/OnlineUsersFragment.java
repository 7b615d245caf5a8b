/*
 * Lists the users returned by AndroidUtilities.getUserArray for the current account, with their
 * count in the subtitle. createView builds the action bar, an adapter over that list, and a
 * RecyclerListView whose empty view shows a no-one-online text. Tapping a row opens that user's
 * profile. The fragment observes updateInterfaces from creation to destruction and refreshes only
 * the subtitle on it. It posts mainUserInfoChanged on every subtitle refresh and on each resume.
 */
package app.online;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rasta.tel.messenger.R;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.UserCell;
import org.telegram.ui.Components.EmptyTextProgressView;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.ProfileActivity;

public class OnlineUsersFragment extends BaseFragment implements NotificationCenter.NotificationCenterDelegate{
    private EmptyTextProgressView emptyView;
    private RecyclerListView listView;
    private OnlineUsersAdapter adapter;

    /**
     * The count is read fresh from getUserArray, so it can differ from the adapter's held list
     * until the adapter is refreshed. Example: three users give "3 user online".
     */
    private void updateSubtitle() {
        int lastOnlineCount = AndroidUtilities.getUserArray(currentAccount).size();
        actionBar.setSubtitle(lastOnlineCount + " user online" );
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.mainUserInfoChanged);
    }

    public class OnlineUsersAdapter extends RecyclerListView.SelectionAdapter {

        private Context context;
        /**
         * This is the list reference taken at construction; it is replaced only by
         * notifyDataSetChanged.
         */
        private ArrayList<TLRPC.User> users;

        public OnlineUsersAdapter(Context context){
            this.context = context ;
            users = AndroidUtilities.getUserArray(currentAccount);
        }

        /**
         * Returns null for an out-of-range position, which openUserProfile treats as nothing to
         * open.
         */
        public TLRPC.User getUser(int position){
            if(position >= 0 && position < users.size()){
                return this.users.get(position) ;
            }
            return null;
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows, which lets the empty view show.
            return users != null ? users.size() : 0;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Every row is clickable.
            return true;
        }

        @Override
        public void notifyDataSetChanged(){
            users.clear();
            users = AndroidUtilities.getUserArray(currentAccount);
            // The held list is replaced with a fresh result from getUserArray before rows are
            // rebound.
            super.notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            UserCell cell = (UserCell) holder.itemView;
            // Looks the user up by id in MessagesController, so the cell receives that
            // controller's copy rather than the list entry itself.
            TLRPC.User user = MessagesController.getInstance(currentAccount).getUser(users.get(position).id) ;
            cell.setData(user,null,null,0, true);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = new UserCell(context, 8, 1, false);
            return new RecyclerListView.Holder(view);
        }
    }

    public void openUserProfile(View view, int position){
        TLRPC.User user = adapter.getUser(position) ;
        if(user != null){
            Bundle args = new Bundle();
            args.putInt("user_id", user.id);
            // The profile screen gets only the user id in its arguments.
            presentFragment(new ProfileActivity(args));
        }
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("OnlineContact", R.string.OnlineContact));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // -1 is the action bar's back button set above; pressing it closes the fragment.
                if(id == -1){
                    finishFragment();
                }
            }
        });

        // Called before the adapter exists, since the subtitle reads the user list on its own.
        updateSubtitle();

        adapter = new OnlineUsersAdapter(context) ;

        fragmentView = new FrameLayout(context);
        emptyView = new EmptyTextProgressView(context);
        emptyView.setShowAtCenter(true);
        emptyView.setText(LocaleController.getString("NoOnline", R.string.NoOnline));
        emptyView.showTextView();
        ((FrameLayout) fragmentView).addView(emptyView, LayoutHelper.createFrame(-1, -1.0f));
        listView = new RecyclerListView(context);
        // The empty view is added beneath the list. setEmptyView lets the list switch it by item
        // count.
        listView.setEmptyView(emptyView);
        listView.setVerticalScrollBarEnabled(false);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(adapter);
        ((FrameLayout) fragmentView).addView(listView, LayoutHelper.createFrame(-1, -1.0f));
        listView.setOnItemClickListener(new RecyclerListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openUserProfile(view, position);
            }
        });

        return fragmentView;
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if(id == NotificationCenter.updateInterfaces){
            // Only the subtitle is refreshed here; the adapter's list is not reloaded.
            updateSubtitle();
        }
    }

    @Override
    public boolean onFragmentCreate() {
        // Added here and removed in onFragmentDestroy, both on the same currentAccount, so
        // registration spans the fragment's life.
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.updateInterfaces);
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.updateInterfaces);
        super.onFragmentDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Posted on each return to the screen, not only when the subtitle changes.
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.mainUserInfoChanged);
    }
}
