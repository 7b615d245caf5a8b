package org.telegram.ui.Components;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;

/**
 * Stand-in for the host client's empty list view: its text only, with no progress indicator.
 */
public class EmptyTextProgressView extends TextView {
    public EmptyTextProgressView(Context context) {
        super(context);
        setTextSize(18);
        setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
    }

    public void setShowAtCenter(boolean value) {
        setGravity(value ? Gravity.CENTER : Gravity.CENTER_HORIZONTAL | Gravity.TOP);
    }

    /**
     * The text is all this view shows, so there is no progress indicator to swap it for.
     */
    public void showTextView() {
    }
}
