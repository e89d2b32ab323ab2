/*
 * Keeps a single JSON string in a private SharedPreferences file: putNewsJson writes it,
 * getNewsJson reads it back, and DelNewsJson wipes the file. Every call opens the file through the
 * given Context, so no state is held here.
 */
package com.valtato.materials.spCache;

import android.content.Context;
import android.content.SharedPreferences;

import com.valtato.materials.baseBean.NullBean;

import java.util.List;

public class NewDataManager {
    private static List<NullBean> newsBean;
    private final static String News_KEY = "sp_news_data";
    private final static String Json_Data = "json_data";
    public static void putNewsJson(Context mContext, String json ){
        SharedPreferences sp = mContext.getSharedPreferences(News_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString( Json_Data,json );
        editor.commit();
    }
    public static String getNewsJson(Context mContext){
        SharedPreferences sp = mContext.getSharedPreferences(News_KEY, Context.MODE_PRIVATE);
        return sp.getString(Json_Data,"");
    }
    public static void DelNewsJson(Context mContext){
        SharedPreferences sp = mContext.getSharedPreferences(News_KEY, Context.MODE_PRIVATE);
        // Clears every key in the file, not just the JSON entry; commit writes synchronously.
        sp.edit().clear().commit();
    }
}
