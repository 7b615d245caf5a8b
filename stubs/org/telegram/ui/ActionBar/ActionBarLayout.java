package org.telegram.ui.ActionBar;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Stand-in for the host client's fragment stack: shows the top screen, each presented screen under
 * its action bar, and the launcher's main screen below them all.
 */
public class ActionBarLayout extends FrameLayout {
    public final ArrayList<BaseFragment> fragmentsStack = new ArrayList<>();

    public ActionBarLayout(Context context, View mainScreen) {
        super(context);
        addView(mainScreen);
    }

    public boolean presentFragment(BaseFragment fragment) {
        fragment.parentLayout = this;
        if (!fragment.onFragmentCreate()) {
            return false;
        }
        fragment.actionBar = new ActionBar(getContext());
        View view = fragment.createView(getContext());
        LinearLayout screen = new LinearLayout(getContext());
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        screen.addView(fragment.actionBar);
        screen.addView(view, new LinearLayout.LayoutParams(-1, -1));
        // The switch happens at once with no animation, and the screen underneath is hidden
        // without the pause call that the host makes.
        getChildAt(getChildCount() - 1).setVisibility(GONE);
        addView(screen);
        fragmentsStack.add(fragment);
        fragment.onResume();
        return true;
    }

    public void finishFragment(BaseFragment fragment) {
        int index = fragmentsStack.indexOf(fragment);
        fragment.onFragmentDestroy();
        fragmentsStack.remove(index);
        removeViewAt(index + 1);
        getChildAt(getChildCount() - 1).setVisibility(VISIBLE);
        if (!fragmentsStack.isEmpty()) {
            fragmentsStack.get(fragmentsStack.size() - 1).onResume();
        }
    }
}
