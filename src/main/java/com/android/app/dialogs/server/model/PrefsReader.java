/*
 * Looks up one string in the private mainconfig preferences and returns def when the key is
 * missing.
 */
package com.android.app.dialogs.server.model;

import android.content.Context;

import org.telegram.messenger.ApplicationLoader;

/**
 * Reads the "mainconfig" preferences file.
 */
public class PrefsReader {
    public static String getString(String key, String def) {
        return ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", Context.MODE_PRIVATE).getString(key, def);
    }
}
