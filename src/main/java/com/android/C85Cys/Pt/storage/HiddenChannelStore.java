/*
 * Keeps a set of hidden chat ids, plus a username list, in the hidenchannel preferences file and
 * mirrors them in static lists. ensureLoaded fills the lists once; hide and unhide change the id
 * list and then write both lists back together. Reads and writes share one preferences object and
 * one editor, both created on first use.
 */
package com.android.C85Cys.Pt.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;

import org.telegram.messenger.ApplicationLoader;

public class HiddenChannelStore {
    private static String prefsName = "hidenchannel";
    static Context context;
    static SharedPreferences prefs;
    static SharedPreferences.Editor editor;
    static int prefsMode;

    private static ArrayList<String> hiddenIds = new ArrayList<>();
    private static ArrayList<String> hiddenUsernames = new ArrayList<>();
    private static boolean loaded = false;

    public static boolean isHidden(Long chatId) {
        ensureLoaded();
        if (hiddenIds.size() == 0) {
            return false;
        }
        return hiddenIds.contains(String.valueOf(chatId));
    }

    public static void ensureLoaded() {
        if (!loaded) {
            hiddenIds = loadHiddenIds();
            hiddenUsernames = loadHiddenUsernames();
            loaded = true;
        }
    }

    /**
     * Works on the in-memory list; if ensureLoaded has not run first, the write in saveHidden
     * replaces the stored ids with only the ones in memory.
     */
    public static void unhide(Long chatId) {
        if (hiddenIds.contains(String.valueOf(chatId))) {
            hiddenIds.remove(String.valueOf(chatId));
            saveHidden();
        }
    }

    private static void saveHidden() {
        writePref("ids", join(hiddenIds));
        writePref("usernames", join(hiddenUsernames));
    }

    /**
     * Puts % after every entry, including the last: 12 and 34 give 12%34%, which loadHiddenIds
     * splits back into the same two ids.
     */
    private static String join(ArrayList<String> hiddenIds) {
        String result = "";
        for (String s : hiddenIds) {
            result += s + "%";
        }
        return result;
    }

    public static void hide(Long chatId) {

        // The contains check keeps each id stored once, and nothing is written when the id is
        // already present.
        if (!hiddenIds.contains(String.valueOf(chatId))) {
            hiddenIds.add(String.valueOf(chatId));
            saveHidden();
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

    private static void writePref(String key, String value) {
        ensureInitialized();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }

    private static void ensureInitialized() {
        if (prefs == null) {
            context = ApplicationLoader.applicationContext;
            prefs = context.getSharedPreferences(prefsName, prefsMode);
            // This single editor is kept for all later writes.
            editor = prefs.edit();
        }
    }
}
