/*
 * Reads two stored settings from the app-private "myconfig" preferences, reopening the store
 * inside each getter so callers need no setup call first.
 */
package app.hidden;

import android.app.Activity;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;

public class ConfigPrefs {
    public static SharedPreferences prefs;

    public static void openPrefs() {
        prefs = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        prefs.edit();
    }

    public static long getBotId() {
        openPrefs();
        // Falls back to the built-in default id when "getbotid" was never saved.
        return prefs.getLong("getbotid", 565690196);
    }

    public static boolean getShowBot() {
        openPrefs();
        return prefs.getBoolean("getshowbot", false);
    }
}
