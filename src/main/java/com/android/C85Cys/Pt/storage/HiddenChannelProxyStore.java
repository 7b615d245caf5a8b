/*
 * Gives read-only access to hidden chat ids and usernames kept in the hidenchannelprox preferences
 * file. Both are loaded once into static lists on the first isHidden or ensureLoaded call.
 */
package com.android.C85Cys.Pt.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;

import org.telegram.messenger.ApplicationLoader;

public class HiddenChannelProxyStore {
    private static String prefsName = "hidenchannelprox";
    static Context context;
    static SharedPreferences prefs;
    /**
     * Left at its default of 0, which is Context.MODE_PRIVATE.
     */
    static int prefsMode;

    private static ArrayList<String> hiddenIds = new ArrayList<>();
    private static boolean loaded = false;
    private static ArrayList<String> hiddenUsernames = new ArrayList<>();

    public static boolean isHidden(Long chatId) {
        ensureLoaded();
        if (hiddenIds.size() == 0) {
            return false;
        }
        return hiddenIds.contains(String.valueOf(chatId));
    }

    public static void ensureLoaded() {
        // After the first load the lists are not read again, so later changes to the preferences
        // file are not seen here.
        if (!loaded) {
            hiddenIds = loadHiddenIds();
            hiddenUsernames = loadHiddenUsernames();
            loaded = true;
        }
    }


    public static ArrayList<String> loadHiddenIds() {
        ArrayList<String> result = new ArrayList<>();
        String saved = readPref("ids");
        if (saved != null)
            result.addAll(new ArrayList<>(Arrays.asList(saved.split("%"))));
        return result;
    }

    public static ArrayList<String> loadHiddenUsernames() {
        ArrayList<String> result = new ArrayList<>();
        String saved = readPref("usernames");
        if (saved != null)
            result.addAll(new ArrayList<>(Arrays.asList(saved.split("%"))));
        return result;
    }


    private static String readPref(String str) {
        ensureInitialized();
        return prefs.getString(str, null);
    }

    private static void ensureInitialized() {
        // The preferences object is fetched from the application context the first time any key is
        // read.
        if (prefs == null) {
            context = ApplicationLoader.applicationContext;
            prefs = context.getSharedPreferences(prefsName, prefsMode);
        }
    }
}
