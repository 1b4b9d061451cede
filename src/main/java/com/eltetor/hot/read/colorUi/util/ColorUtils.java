package com.eltetor.hot.read.colorUi.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.eltetor.hot.read.R;
import com.eltetor.hot.read.base.BaseApplication;

/**
 * Reads layout attributes that refer to a theme attribute ("?attr/name") and applies a theme's
 * value for them.
 */
public class ColorUtils {

    /**
     * These return -1 when the attribute is absent or holds a direct value rather than a theme
     * reference.
     */
    public static int getBackgroundAttribute(AttributeSet attrs) {
        return getThemeAttribute(attrs, android.R.attr.background);
    }

    public static int getTextColorAttribute(AttributeSet attrs) {
        return getThemeAttribute(attrs, android.R.attr.textColor);
    }

    public static int getSrcAttribute(AttributeSet attrs) {
        return getThemeAttribute(attrs, android.R.attr.src);
    }

    /**
     * The theme attribute id that the layout attribute refers to, or -1 when it refers to none.
     */
    private static int getThemeAttribute(AttributeSet attrs, int attr) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String value = attrs.getAttributeValue(i);
            // Only values starting with "?" count; "@" resource references and literal colours are
            // skipped.
            if (attrs.getAttributeNameResource(i) == attr && value != null && value.startsWith("?")) {
                // Compiled layouts give "?<id>"; a value that kept its text gives "?attr/name".
                String reference = value.substring(1);
                Context context = BaseApplication.getInstance();
                // getIdentifier gives 0 when this package has no attr of that name, so callers can
                // get 0 as well as -1.
                return TextUtils.isDigitsOnly(reference) ? Integer.parseInt(reference)
                        : context.getResources().getIdentifier(reference, "attr", context.getPackageName());
            }
        }
        return -1;
    }

    /**
     * The resource the app theme gives the attribute, or 0 when it gives none.
     */
    public static int resolveResourceId(Resources resources, int attrId) {
        // A fresh theme with AppTheme applied, not the activity's current theme, so the result is
        // always AppTheme's value.
        Resources.Theme theme = resources.newTheme();
        theme.applyStyle(R.style.AppTheme, true);
        TypedValue value = new TypedValue();
        // With resolveRefs true, resourceId is 0 when the attribute holds a literal rather than a
        // resource.
        return theme.resolveAttribute(attrId, value, true) ? value.resourceId : 0;
    }

    public static void applyBackground(View view, Resources.Theme theme, int attrId) {
        // getDrawable returns null when the theme lacks the attribute, and setting null removes
        // the background.
        TypedArray array = theme.obtainStyledAttributes(new int[]{attrId});
        view.setBackgroundDrawable(array.getDrawable(0));
        array.recycle();
    }

    public static void applyTextColor(TextView view, Resources.Theme theme, int attrId) {
        TypedArray array = theme.obtainStyledAttributes(new int[]{attrId});
        ColorStateList color = array.getColorStateList(0);
        // The colour list is read before recycling; a null colour leaves the text colour
        // unchanged, unlike applyBackground.
        array.recycle();
        if (color != null) {
            view.setTextColor(color);
        }
    }
}
