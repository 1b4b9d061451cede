/*
 * Keeps one Toast made with the application context and replaces its text, so rapid calls update
 * that toast instead of queueing several.
 */
package com.eltetor.hot.read.util;

import android.widget.Toast;

import com.eltetor.hot.read.base.BaseApplication;

public class ToastUtil {

    private static Toast toast;

    public static void show(CharSequence text) {

        if (toast == null) {
            toast = Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();

    }
}
