/*
 * Saves and loads one object of the given class as Gson JSON in a private preferences file, keyed
 * by the class's simple name. Two classes with the same simple name therefore share one slot in
 * the same file.
 */
package com.td.transdr.tools.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class SharedPreferencesManager<T> {
    private Class<T> mClazz;
    private String mFileName;

    public SharedPreferencesManager(Class clazz, String fileName) {
        mClazz = clazz;
        mFileName = fileName;
    }

    public void saveData(Context context, T obj) {
        SharedPreferences.Editor editor = context.getSharedPreferences(mFileName, Context.MODE_PRIVATE).edit();// 存入数据

        Gson gson = new Gson();
        String objStr = gson.toJson(obj);

        editor.putString(mClazz.getSimpleName(), objStr);
        // commit writes synchronously before returning.
        editor.commit();
    }

    public T getData(Context context) {// 获得数据
        SharedPreferences sharedPreferences = context.getSharedPreferences(mFileName, Context.MODE_PRIVATE);
        String objStr = sharedPreferences.getString(mClazz.getSimpleName(), null);

        // When nothing is stored, or the stored value is an empty string, null is returned instead
        // of parsing.
        if (objStr == null || "".equals(objStr)) {
            return null;
        } else {
            Gson gson = new Gson();
            return gson.fromJson(objStr, mClazz);
        }
    }
}
