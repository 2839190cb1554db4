/*
 * Opens the SQLite database "d" at schema version 1. When the database is first created, it makes
 * table "i" with an autoincrementing _id and two text columns, w and p.
 */
package com.nornenix.future.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "d", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS leaves an existing table untouched, so running the statement again does
        // nothing.
        String sql =
                "CREATE TABLE IF NOT EXISTS " + "i" + " (" +
                        "_id" + " INTEGER primary key autoincrement," +
                        "w" + " text," +
                        "p" + " text" +
                        ")";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
