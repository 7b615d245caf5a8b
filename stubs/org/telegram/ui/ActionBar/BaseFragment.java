package org.telegram.ui.ActionBar;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.NotificationsController;
import org.telegram.messenger.UserConfig;

/**
 * Stand-in for the host client's screen base class: a screen that the launcher's ActionBarLayout
 * presents under its own action bar.
 */
public class BaseFragment {
    protected ActionBar actionBar;
    protected View fragmentView;
    protected int currentAccount = UserConfig.selectedAccount;
    protected ActionBarLayout parentLayout;

    public View createView(Context context) {
        return null;
    }

    public boolean onFragmentCreate() {
        return true;
    }

    public void onFragmentDestroy() {
    }

    public void onResume() {
    }

    /**
     * There is no null check here: a call before this screen is presented throws, while the host
     * returns false.
     */
    public boolean presentFragment(BaseFragment fragment) {
        return parentLayout.presentFragment(fragment);
    }

    public void finishFragment() {
        parentLayout.finishFragment(this);
    }

    public NotificationsController getNotificationsController() {
        return NotificationsController.getInstance(currentAccount);
    }
}
