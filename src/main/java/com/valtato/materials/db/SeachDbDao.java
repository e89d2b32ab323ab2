package com.valtato.materials.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history in the records table of SeachSQLiteOpenHelper, newest first.
 */
public class SeachDbDao {
    //保留的历史条数
    private static final int MAX_RECORDS = 10;
    /**
     * Every method opens the database and closes it before returning.
     */
    private SeachSQLiteOpenHelper helper;

    public SeachDbDao(Context context) {
        helper = new SeachSQLiteOpenHelper(context);
    }

    /**
     * The saved terms containing tempName, newest first; "" gives every term.
     */
    public List<String> queryData(String tempName) {
        List<String> data = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query("records", new String[]{"name"}, "name like ?",
                new String[]{"%" + tempName + "%"}, null, null, "id desc");
        while (cursor.moveToNext()) {
            data.add(cursor.getString(0));
        }
        // The strings are already copied into the list, so closing here is fine.
        cursor.close();
        db.close();
        return data;
    }

    /**
     * True when this exact term is already saved.
     */
    public boolean hasData(String tempName) {
        SQLiteDatabase db = helper.getReadableDatabase();
        // Exact match, unlike the LIKE match of queryData.
        Cursor cursor = db.query("records", new String[]{"id"}, "name = ?",
                new String[]{tempName}, null, null, null);
        boolean has = cursor.moveToNext();
        cursor.close();
        db.close();
        return has;
    }

    /**
     * Adds a row even when the term is already saved; hasData tells that beforehand.
     */
    public void insertData(String tempName) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", tempName);
        db.insert("records", null, values);
        db.close();
    }

    /**
     * Clears the whole history.
     */
    public void deleteData() {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("records", null, null);
        db.close();
    }

    /**
     * Keeps the ten newest terms and deletes the older ones.
     */
    public void del10() {
        SQLiteDatabase db = helper.getWritableDatabase();
        // The subquery picks the ten highest ids. With ids 1 to 13, rows 1 to 3 go; with ten rows
        // or fewer nothing is deleted.
        db.delete("records", "id not in (select id from records order by id desc limit ?)",
                new String[]{String.valueOf(MAX_RECORDS)});
        db.close();
    }
}
