package com.eltetor.hot.read.colorUi.util;

import android.content.Context;

public class ThemeInitializer {

    /**
     * Gives the context the app's style of that name as its theme, when the app has one.
     */
    public static void init(Context context, String themeName) {
        // getIdentifier returns 0 for an unknown name, so the context keeps its current theme.
        // Views inflated before this call keep the old theme.
        int themeId = context.getResources().getIdentifier(themeName, "style", context.getPackageName());
        if (themeId != 0) {
            context.setTheme(themeId);
        }
    }
}
