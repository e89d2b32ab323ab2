/*
 * Manages the searchs.db SQLite file at version 1 with one records table, an auto-increment id
 * plus a name text column, which onCreate builds the first time the helper opens a missing file.
 */
package com.valtato.materials.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SeachSQLiteOpenHelper extends SQLiteOpenHelper {
    //数据库名称
    private static String name = "searchs.db";
    //版本号
    private static Integer version = 1;

    /**
     * The file is opened by a later getWritableDatabase or getReadableDatabase call, not by this
     * constructor.
     */
    public SeachSQLiteOpenHelper(Context context) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //创建数据表，SQL语句
        String sql = "create table records(" +
                "id integer primary key autoincrement," +
                "name varchar(200)" +
                ")";
        //执行SQL语句
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //当数据库版本发送改变时调用
    }
}
