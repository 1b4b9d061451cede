/*
 * Stores and reads single values in the private share_date preferences file. The typed
 * SharedPreferences method is picked from the value's simple class name.
 */
package com.eltetor.hot.read.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {

    public static void put(Context context, String key, Object object) {
        String type = object.getClass().getSimpleName();

        SharedPreferences sharedPreferences = context.getSharedPreferences("share_date", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Only String, Integer, Boolean, Float and Long are written. For any other type nothing is
        // put, but commit still runs.
        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, ((Float) object).floatValue());
        } else if ("Long".equals(type)) {
            editor.putLong(key, ((Long) object).longValue());
        }
        // commit writes synchronously on the calling thread, and its success result is discarded.
        editor.commit();
    }

    /**
     * The third argument is both the default and the type selector: get(ctx, "n", 0) returns an
     * Integer, or 0 when the key is absent. An unsupported default type returns null.
     */
    public static Object get(Context context, String key, Object object) {
        String type = object.getClass().getSimpleName();

        SharedPreferences sharedPreferences = context.getSharedPreferences("share_date", Context.MODE_PRIVATE);

        if ("String".equals(type)) {
            return sharedPreferences.getString(key, (String) object);
        } else if ("Integer".equals(type)) {
            return sharedPreferences.getInt(key, ((Integer) object).intValue());
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, ((Boolean) object).booleanValue());
        } else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(key, ((Float) object).floatValue());
        } else if ("Long".equals(type)) {
            return sharedPreferences.getLong(key, ((Long) object).longValue());
        }

        return null;
    }

}
