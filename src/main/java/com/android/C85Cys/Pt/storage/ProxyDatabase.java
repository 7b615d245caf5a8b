/*
 * Stores proxy entries and deleted message ids in an SQLite file named favourites. addProxy and
 * clearProxies fill and empty the proxy table, getRandomProxy returns one row picked with SQLite's
 * RANDOM(), and addDeletedMessage records message ids.
 */
package com.android.C85Cys.Pt.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ProxyDatabase extends SQLiteOpenHelper {

    /**
     * Raising this number makes onUpgrade drop and recreate both tables, so stored proxies and
     * deleted ids are lost.
     */
    private static final int DATABASE_VERSION = 20;

    private static final String DATABASE_NAME = "favourites";

    public ProxyDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        String CREATE_PROXY_TABLE = "CREATE TABLE " + "tbl_proxy" + "("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT," + "adress" + " Varchar," + "port" + " Varchar , " + "secret" + " Varchar, " + "user" + " Varchar, " + "pass" + " Varchar" + ")";
        db.execSQL(CREATE_PROXY_TABLE);

        String CREATE_DELETED_MESSAGES_TABLE = "CREATE TABLE IF NOT EXISTS " + "tbl_deleted_messages"
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, message_id INTEGER)";
        db.execSQL(CREATE_DELETED_MESSAGES_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS tbl_deleted_messages");
        db.execSQL("DROP TABLE IF EXISTS tbl_proxy");
        onCreate(db);
    }


    public void addDeletedMessage(int message_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("message_id", message_id);
        // The only key is the autoincrement _id, so a message id added twice gets two rows.
        db.insertWithOnConflict("tbl_deleted_messages", null, values, SQLiteDatabase.CONFLICT_REPLACE);

        db.close();
    }


    /**
     * All five values are stored as text, including the port.
     */
    public void addProxy(String adress, String port, String secret, String user, String pass) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("adress", adress);
        values.put("port", port);
        values.put("secret", secret);
        values.put("user", user);
        values.put("pass", pass);
        db.insert("tbl_proxy", null, values);
        db.close();
    }

    public void clearProxies() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + "tbl_proxy");
        db.close();
    }

    public Cursor getRandomProxy() {
        Cursor cursor;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // Returns a cursor positioned at the chosen row; with an empty table, moveToFirst
            // fails and the cursor has no rows. The database stays open because the cursor reads
            // from it, and the caller must close the cursor.
            cursor = db.rawQuery("SELECT * FROM tbl_proxy ORDER BY RANDOM() LIMIT 1;", null);
            if (cursor != null)
                cursor.moveToFirst();

            return cursor;
        } catch (Exception e) {
            // On an exception the stack trace is printed and null is returned, so callers must
            // handle both null and an empty cursor.
            e.printStackTrace();
            return null;
        }
    }

}
