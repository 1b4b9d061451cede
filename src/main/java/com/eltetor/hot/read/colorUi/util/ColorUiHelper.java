/*
 * Pushes a theme change down a view tree: each view is visited depth-first and each Themeable
 * updates itself.
 */
package com.eltetor.hot.read.colorUi.util;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.eltetor.hot.read.colorUi.Themeable;

public class ColorUiHelper {

    /**
     * Calls setTheme on every Themeable view of the tree under root.
     */
    public static void apply(View root, Resources.Theme theme) {
        if (root instanceof Themeable) {
            ((Themeable) root).setTheme(theme);
        }
        // Recursion covers nested groups, and a group that is itself Themeable is themed before
        // its children.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i), theme);
            }
        }
    }
}
