package com.eltetor.hot.read.colorUi;

import android.content.res.Resources;
import android.view.View;

/**
 * A view that re-applies its theme-dependent attributes when the theme changes.
 */
public interface Themeable {
    /**
     * The view whose attributes are re-applied.
     */
    View getView();

    /**
     * Called with the new theme to read values from.
     */
    void setTheme(Resources.Theme theme);
}
