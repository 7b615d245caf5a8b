/*
 * Saves a new hidden-chats password, replacing any earlier one under the same key.
 */
package app.proxy;

import android.app.Activity;

import org.telegram.messenger.ApplicationLoader;

/**
 * Keeps the hidden-chats password in the "myconfig" preferences file.
 */
public class PasscodeManager {
    public static void setPassword(String pass) {
        // commit() writes synchronously, so a read made right after this call sees the new value.
        ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE)
                .edit().putString("hiddenpassword", pass).commit();
    }
}
