/*
 * Persists UserUpdateEvents in one SQLite table, user_updates, which is created the first time the
 * history database is opened. insertEvent copies an event's kind, value, user id, pending flag and
 * timestamp into a new row and then closes the database, so each insert opens it again.
 */
package com.android.history.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.online.UserUpdateEvent;

/**
 * Keeps the UserUpdateEvents of other users, one row each under an autoincrement local id.
 */
public class HistoryDatabase extends SQLiteOpenHelper {

    /**
     * onUpgrade is empty, so raising this number would run no migration and would leave the
     * existing table as it is.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "history";

    public HistoryDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id column gives rows in insertion order. pending is declared INTEGER, so the saved
        // flag reads back as 1 or 0.
        db.execSQL("CREATE TABLE user_updates (id INTEGER PRIMARY KEY AUTOINCREMENT, kind INTEGER, value TEXT, user_id INTEGER, pending INTEGER, timestamp TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertEvent(UserUpdateEvent event) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("kind", event.getKind());
        values.put("value", event.getValue());
        values.put("user_id", event.getUserId());
        values.put("pending", event.isPending());
        values.put("timestamp", event.getTimestamp());
        db.insert("user_updates", null, values);
        db.close();
    }
}
