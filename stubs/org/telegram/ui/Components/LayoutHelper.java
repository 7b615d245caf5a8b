/*
 * Builds frame, relative and linear layout parameters, converting each non-negative size and every
 * margin through AndroidUtilities.dp, while a negative size, such as -1 or -2, passes through
 * unchanged.
 */
package org.telegram.ui.Components;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.telegram.messenger.AndroidUtilities;

/**
 * Stand-in for the host client's layout parameters helper: sizes and margins in dp, -1 for
 * match parent and -2 for wrap content.
 */
public class LayoutHelper {
    private static int size(float size) {
        return size < 0 ? (int) size : AndroidUtilities.dp(size);
    }

    public static FrameLayout.LayoutParams createFrame(int width, float height, int gravity, float leftMargin, float topMargin, float rightMargin, float bottomMargin) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size(width), size(height), gravity);
        params.setMargins(AndroidUtilities.dp(leftMargin), AndroidUtilities.dp(topMargin), AndroidUtilities.dp(rightMargin), AndroidUtilities.dp(bottomMargin));
        return params;
    }

    public static FrameLayout.LayoutParams createFrame(int width, float height, int gravity) {
        return createFrame(width, height, gravity, 0, 0, 0, 0);
    }

    public static FrameLayout.LayoutParams createFrame(int width, float height) {
        return createFrame(width, height, Gravity.TOP | Gravity.START);
    }

    public static RelativeLayout.LayoutParams createRelative(float width, float height) {
        return new RelativeLayout.LayoutParams(size(width), size(height));
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, float weight) {
        return new LinearLayout.LayoutParams(size(width), size(height), weight);
    }
}
