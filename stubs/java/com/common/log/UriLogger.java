// Stand-in for the outside logger com.common.log.UriLogger: only the member this app calls.
package com.common.log;

import android.util.Log;

/** Writes the app's trace messages to Logcat under the tag "UriLogger". */
public class UriLogger {
    private static final String TAG = "UriLogger";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
