/*
 * Knows only these seven light-theme colors; any other key here gives opaque black.
 */
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import org.telegram.messenger.AndroidUtilities;

import java.util.HashMap;

/**
 * Stand-in for the host client's theme: a light theme's colors by key, the edit text underline
 * and the tab bar's size and place.
 */
public class Theme {
    public static int plusTabsHeight = 40;
    public static boolean plusTabsToBottom = false;
    private static final HashMap<String, Integer> colors = new HashMap<>();

    static {
        colors.put("actionBarDefault", 0xff527da3);
        colors.put("actionBarDefaultTitle", 0xffffffff);
        colors.put("windowBackgroundWhite", 0xffffffff);
        colors.put("windowBackgroundWhiteBlackText", 0xff222222);
        colors.put("chats_name", 0xff222222);
        colors.put("dialogTextBlue", 0xff2f8cc9);
        colors.put("divider", 0xffd9d9d9);
    }

    public static int getColor(String key) {
        Integer color = colors.get(key);
        return color != null ? color : 0xff000000;
    }

    public static Drawable createEditTextDrawable(Context context, boolean alert) {
        GradientDrawable drawable = new GradientDrawable();
        // This stroke borders all four sides, not only the bottom edge.
        drawable.setStroke(AndroidUtilities.dp(1), getColor(alert ? "dialogTextBlue" : "divider"));
        return drawable;
    }
}
