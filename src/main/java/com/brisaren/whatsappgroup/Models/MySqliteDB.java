/*
 * Keeps favourite groups in a one-table SQLite database keyed by group id. open() stores a
 * writable handle in db, and check_exist_, insert_record and delete_record all use that handle, so
 * open() must run before any of them.
 */
package com.brisaren.whatsappgroup.Models;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Favourite groups, kept by group id. Call open() before the queries and close() after them.
 */
public class MySqliteDB extends SQLiteOpenHelper {
    private SQLiteDatabase db;

    public MySqliteDB(Context context) {
        // Database version 1; onUpgrade is empty, so raising the version would leave the existing
        // table exactly as it is.
        super(context, "favourites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favourites (grp_id INTEGER PRIMARY KEY, grp_title TEXT, grp_link TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        db = getWritableDatabase();
    }

    /**
     * Counts the rows with this id, passed as a string bind argument, and returns true for one or
     * more.
     */
    public boolean check_exist_(int grp_id) {
        return DatabaseUtils.queryNumEntries(db, "favourites", "grp_id = ?", new String[]{"" + grp_id}) > 0;
    }

    public void insert_record(int grp_id, String grp_title, String grp_link) {
        // grp_id is the primary key, so inserting an id that is already stored makes execSQL throw
        // SQLException.
        db.execSQL("INSERT INTO favourites VALUES (?, ?, ?)", new Object[]{grp_id, grp_title, grp_link});
    }

    /**
     * Deleting an id that is not stored changes nothing.
     */
    public void delete_record(int grp_id) {
        db.execSQL("DELETE FROM favourites WHERE grp_id = ?", new Object[]{grp_id});
    }
}
