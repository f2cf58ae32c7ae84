/*
 * Writes log lines under one tag; info lines appear only while the static debug flag is set, which
 * starts true, and error lines always appear.
 */
package dorvira.com.hkbloodcenter.utils;

import android.util.Log;

/**
 * 日志工具，debug 关闭时只输出错误日志
 */
public class YLog {

    private static final String TAG = "hkblood";

    private static boolean debug = true;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void i(String msg) {
        if (debug) {
            // String.valueOf turns a null message into the text "null" before it reaches Log.
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
