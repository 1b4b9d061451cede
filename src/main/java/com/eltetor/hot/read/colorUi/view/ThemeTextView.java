/*
 * Text view that themes both its background and its text color. When attributes exist, the
 * constructor reads and applies the background at once. setTheme applies the background again and,
 * if a text color id was read, passes that id with the given theme to ColorUtils.applyTextColor.
 */
package com.eltetor.hot.read.colorUi.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.eltetor.hot.read.colorUi.Themeable;
import com.eltetor.hot.read.colorUi.util.ColorUtils;

/**
 * 文字颜色主题、背景资源主题
 */
public class ThemeTextView extends TextView implements Themeable {

    private int backgroundResId = -1;
    private int reservedResId = -1; //保留
    private int textColorResId = -1;

    public ThemeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            backgroundResId = ColorUtils.getBackgroundAttribute(attrs);
            textColorResId = ColorUtils.getTextColorAttribute(attrs);

            applyBackground();
        }
    }

    private void applyBackground() {
        // Only positive ids are applied, so -1 and 0 both leave the background untouched. A
        // resolved id of 0 is skipped as well.
        if (backgroundResId > 0) {
            int resId = ColorUtils.resolveResourceId(getResources(), backgroundResId);
            if (resId != 0) {
                setBackgroundResource(resId);
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setTheme(Resources.Theme currentTheme) {
        // Logs the view's id under the COLOR tag on every theme change.
        Log.d("COLOR", "id = " + getId());
        applyBackground();

        if (textColorResId != -1) {
            ColorUtils.applyTextColor(this, currentTheme, textColorResId);
        }
    }
}
