package org.telegram.messenger;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * Stand-in for the host client's locale handling: the text direction of the default locale and
 * the app's string resources.
 */
public class LocaleController {
    public static boolean isRTL = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

    public static String getString(String key, int res) {
        // Only the resource is read here, while the host tries the key in its loaded language
        // first.
        return ApplicationLoader.applicationContext.getString(res);
    }
}
