/*
 * When the class is initialized, reads the pxlinks and bdLinks link settings from stored
 * preferences and parses each one as a LinkEntry. Also supplies an app id string with its dots
 * turned into underscores.
 */
package com.android.C85Cys.Pt.storage;

import android.content.Context;

import com.android.app.dialogs.server.model.LinkEntry;
import com.android.app.dialogs.server.model.PrefsReader;
import com.android.app.dialogs.server.model.cypersut;
import com.google.gson.Gson;

import org.telegram.messenger.ApplicationLoader;

public class LinkConfigLoader {
    // The stored link configuration is parsed once, when the class is initialized
    static {
        new LinkConfigLoader();
    }

    private LinkConfigLoader() {
        ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", Context.MODE_PRIVATE);
        cypersut cypersut = new cypersut();

        String s;
        // Only values longer than 15 characters are parsed; shorter or missing values are skipped
        // without an attempt.
        if (PrefsReader.getString("pxlinks", null) != null && PrefsReader.getString("pxlinks", null).length() > 15) {
            try {
                s = PrefsReader.getString("pxlinks", null);
                // The empty catch swallows any value Gson cannot parse, so class initialization
                // continues.
                new Gson().fromJson(s, LinkEntry.class);
            } catch (Exception ignored) {

            }
        }

        if (PrefsReader.getString("bdLinks", null) != null && PrefsReader.getString("bdLinks", null).length() > 15) {
            try {
                s = PrefsReader.getString("bdLinks", null);
                new Gson().fromJson(s, LinkEntry.class);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Returns the app id with each dot replaced by an underscore.
     */
    public static String getSanitizedAppId() {
        String appId = "com.example.relay";
        // For example, com.example.relay becomes com_example_relay.
        return appId.replace(".", "_");
    }
}
