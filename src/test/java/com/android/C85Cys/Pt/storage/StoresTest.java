/*
 * Robolectric tests of the app's local stores: FavouritesDatabase lists and their upgrade,
 * ProxyDatabase proxies and deleted messages, the two hidden-channel preference stores with their
 * static in-memory state, LinkConfigLoader and ConfigPrefs. restart resets that static state by
 * reflection, so a test can check what a store reads back from its preferences file.
 */
package com.android.C85Cys.Pt.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.hidden.ConfigPrefs;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.ApplicationLoader;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    private final Context context = ApplicationLoader.applicationContext;

    /**
     * Sorting makes the comparison independent of the order getHidden returns.
     */
    private static ArrayList<Long> sorted(ArrayList<Long> ids) {
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void aFreshFavouritesStoreKeepsItsListsAndNotificationExceptions() {
        FavouritesDatabase store = new FavouritesDatabase(context);
        store.addFavourite(1L);
        store.addHidden(2L);
        // Adding the same id twice gives two rows, and removeHidden(2L) later drops both, leaving
        // only 3.
        store.addHidden(2L);
        store.addHidden(3L);
        store.addAdChat(4L);
        assertEquals(Arrays.asList(1L), store.getFavourites());
        assertEquals(Arrays.asList(2L, 2L, 3L), sorted(store.getHidden()));
        assertEquals(Arrays.asList(4L), store.getAdChats());
        store.removeHidden(2L);
        store.removeFavourite(1L);
        store.removeAdChat(4L);
        assertEquals(Arrays.asList(3L), store.getHidden());
        assertTrue(store.getFavourites().isEmpty());
        assertTrue(store.getAdChats().isEmpty());
        // The row is inserted with raw SQL. getNotificationExceptions must return the user_id
        // values as Integers, because the expected list is built from the int 9.
        store.getWritableDatabase().execSQL("INSERT INTO users_notifications_exceptions (user_id) VALUES (?)", new Object[]{9});
        assertEquals(Arrays.asList(9), store.getNotificationExceptions());
    }

    @Test
    public void theUpgradeToVersion3KeepsTheRowsAndAddsNotificationExceptions() {
        // Builds a version-2 favourite4 file by hand, with each of the three list tables holding
        // chat 7. Opening FavouritesDatabase then upgrades the file, and the rows must survive
        // while the exceptions table becomes usable.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("favourite4"), null);
        for (String table : new String[]{"favorite_chat", "hidden_chat", "TABLE_Ad_List"}) {
            old.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, chat_id INTEGER)");
            old.execSQL("INSERT INTO " + table + " (chat_id) VALUES (?)", new Object[]{7L});
        }
        old.setVersion(2);
        old.close();
        FavouritesDatabase store = new FavouritesDatabase(context);
        assertEquals(Arrays.asList(7L), store.getHidden());
        assertEquals(Arrays.asList(7L), store.getFavourites());
        assertEquals(Arrays.asList(7L), store.getAdChats());
        store.getWritableDatabase().execSQL("INSERT INTO users_notifications_exceptions (user_id) VALUES (?)", new Object[]{9});
        assertEquals(Arrays.asList(9), store.getNotificationExceptions());
    }

    @Test
    public void proxiesAreAddedPickedAndCleared() {
        ProxyDatabase store = new ProxyDatabase(context);
        // Columns are read by name, and the address column is spelled adress.
        store.addProxy("127.0.0.1", "443", "secret", "user", "pass");
        // getString is called without moving the cursor, so getRandomProxy must return it already
        // on a row.
        try (Cursor proxy = store.getRandomProxy()) {
            assertEquals("127.0.0.1", proxy.getString(proxy.getColumnIndex("adress")));
            assertEquals("443", proxy.getString(proxy.getColumnIndex("port")));
            assertEquals("pass", proxy.getString(proxy.getColumnIndex("pass")));
        }
        store.clearProxies();
        try (Cursor proxy = store.getRandomProxy()) {
            // After clearProxies the cursor is returned with no rows.
            assertEquals(0, proxy.getCount());
        }
        store.addDeletedMessage(42);
        // The same message id added twice is kept twice.
        store.addDeletedMessage(42);
        try (Cursor deleted = store.getReadableDatabase().rawQuery("SELECT message_id FROM tbl_deleted_messages", null)) {
            assertEquals(2, deleted.getCount());
        }
        store.close();
    }

    /** Drops the static state that a store keeps in memory, as a new process would start. */
    private static void restart(Class<?> store) throws ReflectiveOperationException {
        // Both store classes must declare static fields with exactly these four names, or
        // getDeclaredField throws. loaded is reset to false, prefs to null and the two lists to
        // empty.
        for (String name : new String[]{"loaded", "prefs", "hiddenIds", "hiddenUsernames"}) {
            Field field = store.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("loaded") ? false : name.equals("prefs") ? null : new ArrayList<String>());
        }
    }

    @Test
    public void hiddenChannelsAreKeptAcrossARestart() throws ReflectiveOperationException {
        restart(HiddenChannelStore.class);
        assertFalse(HiddenChannelStore.isHidden(10L));
        // hide and unhide each rewrite the file, so after a restart 10 is gone and 11 remains. Ids
        // are saved with a % after each one, so 11 gives 11%.
        HiddenChannelStore.hide(10L);
        HiddenChannelStore.hide(11L);
        HiddenChannelStore.unhide(10L);
        restart(HiddenChannelStore.class);
        assertFalse(HiddenChannelStore.isHidden(10L));
        assertTrue(HiddenChannelStore.isHidden(11L));
        assertEquals("11%", context.getSharedPreferences("hidenchannel", 0).getString("ids", null));
    }

    @Test
    public void theProxyStoreReadsItsFileOnce() throws ReflectiveOperationException {
        restart(HiddenChannelProxyStore.class);
        context.getSharedPreferences("hidenchannelprox", 0).edit().putString("ids", "12%34%").commit();
        // The first isHidden loads 12%34% from the file. The later 56% write goes unseen, because
        // loaded stays true until a restart.
        assertTrue(HiddenChannelProxyStore.isHidden(34L));
        assertFalse(HiddenChannelProxyStore.isHidden(56L));
        context.getSharedPreferences("hidenchannelprox", 0).edit().putString("ids", "56%").commit();
        assertFalse(HiddenChannelProxyStore.isHidden(56L));
    }

    @Test
    public void linkConfigParsesTheStoredLinksAndIgnoresShortOrBrokenOnes() {
        // pxlinks holds an object and bdLinks an array; parsing must not throw, and the sanitized
        // app id still comes back.
        context.getSharedPreferences("mainconfig", 0).edit()
                .putString("pxlinks", "{\"server\": \"proxy.example\", \"port\": 443}")
                .putString("bdLinks", "[\"not\", \"an\", \"object\"]").commit();
        assertEquals("com_example_relay", LinkConfigLoader.getSanitizedAppId());
    }

    @Test
    public void configPrefsHasDefaultsAndReadsItsFile() {
        // The defaults apply while myconfig has no getbotid or getshowbot entries; once both are
        // written, the getters return the stored values.
        assertEquals(565690196L, ConfigPrefs.getBotId());
        assertFalse(ConfigPrefs.getShowBot());
        context.getSharedPreferences("myconfig", 0).edit().putLong("getbotid", 5L).putBoolean("getshowbot", true).commit();
        assertEquals(5L, ConfigPrefs.getBotId());
        assertTrue(ConfigPrefs.getShowBot());
    }
}
