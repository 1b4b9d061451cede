/*
 * Builds intents for starting activities and for setting activity results. Single values or maps
 * of values are copied into extras through one type dispatch in putExtraValue.
 */
package com.eltetor.hot.read.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

public class IntentUtil {
    /**
     * The checks run in order, so String, Integer, Long and Double use their typed putExtra
     * overloads before the Serializable branch, which would also accept them. Other Serializable
     * values, such as Float or lists, are stored as Serializable, as is a Parcelable that is also
     * Serializable. A null value matches no branch and adds nothing.
     */
    private static Intent putExtraValue(Intent intent, String key, Object value) {
        if (intent == null) return null;
        if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (value instanceof Integer) {
            intent.putExtra(key, (int) value);
        } else if (value instanceof Long) {
            intent.putExtra(key, (long) value);
        } else if (value instanceof Double) {
            intent.putExtra(key, (double) value);
        } else if (value instanceof Serializable) {
            intent.putExtra(key, (Serializable) value);
        } else if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(key, (boolean) value);
        }
        return intent;
    }

    private static Intent putExtraMap(Intent intent, Map<String, Object> extras) {
        if (intent == null) return null;
        // Each entry goes through putExtraValue, so entries with null or unsupported values are
        // skipped. extras must not be null, and every caller checks this before calling.
        for (Map.Entry<String, Object> entry : extras.entrySet()) {
            putExtraValue(intent, entry.getKey(), entry.getValue());
        }
        return intent;
    }

    public static void setResultWithExtra(Activity activity, int resultCode, String key,
                                          Object value) {
        Intent intent = new Intent();
        putExtraValue(intent, key, value);
        // The result is set even when no extra was added, so a null value still yields resultCode
        // with an empty intent.
        activity.setResult(resultCode, intent);
    }

    /**
     * 启动Activity，需要返回result数据
     */
    public static void startActivityForResult(Activity activity, Class cls, int requestCode) {
        startActivityForResultWithExtra(activity, cls, requestCode, null, null);
    }

    /**
     * 启动activity，需要返回result数据并且需要添加额外数据
     */
    public static void startActivityForResultWithExtra(Activity activity, Class cls, int
            requestCode, String key, Object value) {
        // Explicit intent for cls. With a null value no extra is added, which is how
        // startActivityForResult reuses this method.
        Intent intent = new Intent(activity, cls);
        if (value != null) {
            putExtraValue(intent, key, value);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResultWithExtras(Activity activity, Class cls, int
            requestCode, Map<String, Object> extras) {
        // Same as the single-value form, but every map entry becomes an extra; a null map starts
        // the activity with no extras.
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            putExtraMap(intent, extras);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void setResultOkWithExtra(Activity activity, String key, Object value) {
        setResultWithExtra(activity, Activity.RESULT_OK, key, value);
    }

    public static void startActivityWithExtras(Context context, Class cls, Map<String, Object>
            extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            putExtraMap(intent, extras);
        }
        context.startActivity(intent);
    }

}
