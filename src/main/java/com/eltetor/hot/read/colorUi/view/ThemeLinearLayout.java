/*
 * Linear layout that reads its background attribute id when it is built and applies it only when
 * setTheme runs, through ColorUtils.applyBackground. The constructor itself themes nothing, so the
 * layout stays unthemed until a caller passes a theme.
 */
package com.eltetor.hot.read.colorUi.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.eltetor.hot.read.colorUi.Themeable;
import com.eltetor.hot.read.colorUi.util.ColorUtils;

public class ThemeLinearLayout extends LinearLayout implements Themeable {
    private int themeResId = -1;


    public ThemeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        themeResId = ColorUtils.getBackgroundAttribute(attrs);
    }


    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setTheme(Resources.Theme currentTheme) {
        // -1 means no background attribute id was read, so the existing background is kept
        // unchanged.
        if (themeResId != -1) {
            ColorUtils.applyBackground(this, currentTheme, themeResId);
        }
    }
}
