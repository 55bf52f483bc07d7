/*
 * Keeps strings across restarts of the app, in the library's own SharedPreferences file.
 */
package com.evlevia;

import android.content.Context;

public class Liblyt {
    private static final String NAME = "evlevia";

    public static void save(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * 读取，没有存过时返回空字符串
     */
    public static String load(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
