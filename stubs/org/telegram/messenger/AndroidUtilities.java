package org.telegram.messenger;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import org.telegram.tgnet.TLRPC;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the host client's utilities: sizes, the "theme" settings, asset fonts and the
 * online contacts.
 */
public class AndroidUtilities {
    private static final HashMap<String, Typeface> typefaceCache = new HashMap<>();

    public static int dp(float value) {
        return (int) Math.ceil(ApplicationLoader.applicationContext.getResources().getDisplayMetrics().density * value);
    }

    public static int getIntDef(String key, int def) {
        return ApplicationLoader.applicationContext.getSharedPreferences("theme", Context.MODE_PRIVATE).getInt(key, def);
    }

    /**
     * The stored color, or def, with its alpha scaled by factor.
     */
    public static int getIntAlphaColor(String key, int def, float factor) {
        int color = getIntDef(key, def);
        int alpha = Math.round(Color.alpha(color) * factor);
        return (color & 0x00ffffff) | (alpha << 24);
    }

    public static Typeface getTypeface(String assetPath) {
        synchronized (typefaceCache) {
            if (!typefaceCache.containsKey(assetPath)) {
                typefaceCache.put(assetPath, Typeface.createFromAsset(ApplicationLoader.applicationContext.getAssets(), assetPath));
            }
            return typefaceCache.get(assetPath);
        }
    }

    /**
     * A new list of the account's contacts whose status expires after the current time.
     */
    public static ArrayList<TLRPC.User> getUserArray(int account) {
        ArrayList<TLRPC.User> online = new ArrayList<>();
        int now = (int) (System.currentTimeMillis() / 1000);
        for (TLRPC.TL_contact contact : ContactsController.getInstance(account).contacts) {
            TLRPC.User user = MessagesController.getInstance(account).getUser(contact.user_id);
            if (user != null && user.status != null && user.status.expires > now) {
                online.add(user);
            }
        }
        return online;
    }
}
