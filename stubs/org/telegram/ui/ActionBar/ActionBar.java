package org.telegram.ui.ActionBar;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

/**
 * Stand-in for the host client's action bar: a back button, a title over a subtitle, and a menu
 * whose sub items drop down below the bar. Taps reach the menu listener with the item's id, -1 for
 * the back button.
 */
public class ActionBar extends LinearLayout {
    private final LinearLayout bar;
    private final LinearLayout subItems;
    private final ImageView backButton;
    private final TextView titleView;
    private final TextView subtitleView;
    private ActionBarMenuOnItemClick menuListener;

    public static class ActionBarMenuOnItemClick {
        public void onItemClick(int id) {
        }
    }

    public ActionBar(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Theme.getColor("actionBarDefault"));
        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        addView(bar, new LayoutParams(-1, AndroidUtilities.dp(56)));
        subItems = new LinearLayout(context);
        subItems.setOrientation(VERTICAL);
        subItems.setGravity(Gravity.END);
        subItems.setVisibility(GONE);
        addView(subItems);

        backButton = new ImageView(context);
        backButton.setContentDescription("Back");
        backButton.setVisibility(GONE);
        backButton.setOnClickListener(v -> onItemClick(-1));
        bar.addView(backButton, new LayoutParams(AndroidUtilities.dp(56), -1));
        LinearLayout titles = new LinearLayout(context);
        titles.setOrientation(VERTICAL);
        titleView = addText(titles, 20);
        subtitleView = addText(titles, 14);
        bar.addView(titles, new LayoutParams(0, -2, 1.0f));
    }

    private TextView addText(LinearLayout parent, int size) {
        TextView text = new TextView(getContext());
        text.setTextSize(size);
        text.setTextColor(Theme.getColor("actionBarDefaultTitle"));
        text.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
        parent.addView(text);
        return text;
    }

    private void onItemClick(int id) {
        subItems.setVisibility(GONE);
        if (menuListener != null) {
            menuListener.onItemClick(id);
        }
    }

    public void setBackButtonImage(int resource) {
        backButton.setImageResource(resource);
        backButton.setVisibility(VISIBLE);
    }

    public void setTitle(CharSequence value) {
        titleView.setText(value);
    }

    public void setSubtitle(CharSequence value) {
        subtitleView.setText(value);
    }

    public void setActionBarMenuOnItemClick(ActionBarMenuOnItemClick listener) {
        menuListener = listener;
    }

    /**
     * There is no search field here to close.
     */
    public void closeSearchField() {
    }

    public ActionBarMenu createMenu() {
        // A new menu comes back on each call, unlike the host's, which creates one menu and
        // returns that same one again.
        return new ActionBarMenu();
    }

    public class ActionBarMenu {
        /**
         * The id is ignored here, and taps only toggle the sub items, while the host reports a tap
         * on an item without sub items to the listener by its id.
         */
        public ActionBarMenuItem addItem(int id, int icon) {
            ActionBarMenuItem item = new ActionBarMenuItem(getContext());
            item.setImageResource(icon);
            item.setContentDescription("More options");
            // Any tap toggles the drop-down list below the bar, while the host's item opens a
            // popup menu.
            item.setOnClickListener(v -> subItems.setVisibility(subItems.getVisibility() == VISIBLE ? GONE : VISIBLE));
            bar.addView(item, new LayoutParams(AndroidUtilities.dp(56), -1));
            return item;
        }
    }

    public class ActionBarMenuItem extends ImageView {
        public ActionBarMenuItem(Context context) {
            super(context);
        }

        public void addSubItem(int id, CharSequence text) {
            TextView subItem = addText(subItems, 18);
            subItem.setText(text);
            subItem.setMinHeight(AndroidUtilities.dp(48));
            subItem.setGravity(Gravity.CENTER_VERTICAL);
            subItem.setOnClickListener(v -> onItemClick(id));
        }
    }
}
