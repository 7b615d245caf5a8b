/*
 * Stores lists of chat ids in three SQLite tables (favourites, hidden chats and an ad list), and
 * user ids in a notification-exception table, all in the database file favourite4. The add, remove
 * and get methods for chats each pass a table name to one shared private helper, so the three chat
 * tables behave alike. Each write opens and closes the database itself, so the methods need no
 * call order between them.
 */
package com.android.C85Cys.Pt.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import org.telegram.messenger.FileLog;

public class FavouritesDatabase extends SQLiteOpenHelper {

    /**
     * Passed to SQLiteOpenHelper; raising it makes onUpgrade run on existing installs with the new
     * value as newVersion.
     */
    private static final int DATABASE_VERSION = 3;

    private static final String DATABASE_NAME = "favourite4";

    public FavouritesDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        String CREATE_FAV_TABLE = "CREATE TABLE " + "favorite_chat" + "("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT," + "chat_id" + " INTEGER" + ")";
        db.execSQL(CREATE_FAV_TABLE);

        String CREATE_HIDDEN_TABLE = "CREATE TABLE " + "hidden_chat" + "("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT," + "chat_id" + " INTEGER" + ")";
        db.execSQL(CREATE_HIDDEN_TABLE);

        String CREATE_ADHELPER_TABLE = "CREATE TABLE " + "TABLE_Ad_List" + "("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT," + "chat_id" + " INTEGER" + ")";
        db.execSQL(CREATE_ADHELPER_TABLE);
        // With DATABASE_VERSION at 3, this call skips its favourite and hidden tables and adds
        // only users_notifications_exceptions, so a fresh database ends up with four tables.
        createTablesForVersion(db, DATABASE_VERSION);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // SQLiteOpenHelper passes DATABASE_VERSION as newVersion, so with the value 3 nothing is
        // dropped here; the drops run only for a different version.
        if (newVersion != DATABASE_VERSION) {

            db.execSQL("DROP TABLE IF EXISTS " + "favorite_chat");
            db.execSQL("DROP TABLE IF EXISTS " + "hidden_chat");
            db.execSQL("DROP TABLE IF EXISTS " + "TABLE_Ad_List");
            db.execSQL("DROP TABLE IF EXISTS " + "users_notifications_exceptions");
        }
        // Runs on every upgrade: for newVersion 3 it creates only the notification-exception
        // table, and for any other version it also recreates the two chat tables just dropped.
        createTablesForVersion(db, newVersion);
    }

    /**
     * Shared by onCreate and onUpgrade; version 3 is the case where onCreate has already made
     * favorite_chat and hidden_chat, so only the user-id table is added.
     */
    public static void createTablesForVersion(SQLiteDatabase db, int newVersion) {
        if (newVersion != 3) {
            String CREATE_FAV_TABLE = "CREATE TABLE " + "favorite_chat" + "("
                    + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT," + "chat_id" + " INTEGER" + ")";
            db.execSQL(CREATE_FAV_TABLE);
            String CREATE_HIDDEN_TABLE = "CREATE TABLE " + "hidden_chat" + "("
                    + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT," + "chat_id" + " INTEGER" + ")";
            db.execSQL(CREATE_HIDDEN_TABLE);
        }

        String CREATE_NOTIF_EXC_TABLE = "CREATE TABLE " + "users_notifications_exceptions" + "("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT," + "user_id" + " INTEGER" + ")";
        db.execSQL(CREATE_NOTIF_EXC_TABLE);
    }

    public void addFavourite(Long chat_id) {
        insertChat("favorite_chat", chat_id);
    }

    public void addAdChat(Long chat_id) {
        insertChat("TABLE_Ad_List", chat_id);
    }

    public void addHidden(Long chat_id) {
        insertChat("hidden_chat", chat_id);
    }

    /**
     * There is no uniqueness check: adding the same id twice stores two rows, and the matching get
     * method then returns that id twice.
     */
    private void insertChat(String table, Long chat_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("chat_id", chat_id);
        db.insert(table, null, values);
        db.close();
    }

    public void removeFavourite(Long chat_id) {
        try {
            deleteChat("favorite_chat", chat_id);
        } catch (Exception e) {
            FileLog.e(e);
        }

    }

    public void removeAdChat(Long chat_id) {
        deleteChat("TABLE_Ad_List", chat_id);
    }

    public void removeHidden(Long chat_id) {
        deleteChat("hidden_chat", chat_id);
    }

    /**
     * Deletes every row whose chat_id matches, so duplicates left by repeated adds all go at once;
     * a failure is logged and not rethrown.
     */
    private void deleteChat(String chatsTable, Long chat_id) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.delete(chatsTable, "chat_id=?", new String[]{String.valueOf(chat_id)});
            db.close();
        } catch (Exception e) {
            FileLog.e(e);
        }

    }

    public ArrayList<Long> getFavourites() {
        return queryChatIds("favorite_chat");
    }

    public ArrayList<Long> getAdChats() {
        return queryChatIds("TABLE_Ad_List");
    }

    public ArrayList<Long> getHidden() {
        return queryChatIds("hidden_chat");
    }

    public ArrayList<Integer> getNotificationExceptions() {
        return queryUserIds("users_notifications_exceptions");
    }

    /**
     * Ids come back in the order the cursor yields them, and an empty table gives an empty list
     * because moveToFirst returns false. If the query or a read throws, the error is logged and
     * the ids collected so far are returned.
     */
    private ArrayList<Long> queryChatIds(String table) {
        ArrayList<Long> result = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query(table, new String[]{"chat_id"}, null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    result.add(cursor.getLong(0));
                } while (cursor.moveToNext());
            }
            db.close();
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            FileLog.e(e);
        }
        if (cursor != null) {
            cursor.close();
        }

        return result;
    }

    /**
     * Works like queryChatIds but reads the user_id column as int, for the notification-exception
     * table.
     */
    private ArrayList<Integer> queryUserIds(String table) {
        ArrayList<Integer> result = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query(table, new String[]{"user_id"}, null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    result.add(cursor.getInt(0));
                } while (cursor.moveToNext());
            }
            db.close();
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            FileLog.e(e);
        }
        if (cursor != null) {
            cursor.close();
        }

        return result;
    }
}
