package org.telegram.messenger;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.function.IntFunction;

/**
 * Stand-in for the host client's application class: sets applicationContext at start and keeps
 * the host's per-account objects.
 */
public class ApplicationLoader extends Application {
    public static volatile Context applicationContext;
    private static final HashMap<String, Object> instances = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
        // A new application starts with no host state, as a new process does.
        instances.clear();
    }

    static synchronized <T> T getInstance(Class<T> type, int account, IntFunction<T> create) {
        String key = type.getName() + account;
        if (!instances.containsKey(key)) {
            instances.put(key, create.apply(account));
        }
        return type.cast(instances.get(key));
    }
}
