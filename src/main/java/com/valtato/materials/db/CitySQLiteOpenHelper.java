/*
 * Creates and opens the citys.db SQLite file at version 1; the platform helper runs onCreate only
 * when the file does not exist yet, and that creates one records table.
 */
package com.valtato.materials.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CitySQLiteOpenHelper extends SQLiteOpenHelper {

    //数据库名称
    private static String name = "citys.db";
    //版本号
    private static Integer version = 1;

    public CitySQLiteOpenHelper(Context context) {
        super(context, name, null, version);
    }

    /**
     * SQLite does not enforce the varchar(200) length on name.
     */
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
