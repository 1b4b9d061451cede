/*
 * Checks that the theme-aware views resolve ?attr references against the activity theme when they
 * are built. It also checks that ColorUiHelper.apply resolves them again across a view tree for a
 * second theme. The views are built from attribute sets made in code, and some sit under a plain
 * LinearLayout, which shows that apply reaches past views that are not theme-aware.
 */
package com.eltetor.hot.read.colorUi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.eltetor.hot.read.R;
import com.eltetor.hot.read.colorUi.util.ColorUiHelper;
import com.eltetor.hot.read.colorUi.view.ThemeImageView;
import com.eltetor.hot.read.colorUi.view.ThemeLinearLayout;
import com.eltetor.hot.read.colorUi.view.ThemeTextView;
import com.eltetor.hot.read.colorUi.view.ThemeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeViewsTest {

    @Test
    public void themeViewsShowTheThemeValuesAndFollowANewTheme() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Resources res = activity.getResources();
        // This is the colour the activity theme's colorPrimary is expected to resolve to.
        int appPrimary = res.getColor(R.color.colorPrimary);

        ThemeLinearLayout root = new ThemeLinearLayout(activity, attrs(activity, android.R.attr.background, "?attr/colorPrimary"));
        ThemeView view = new ThemeView(activity, attrs(activity, android.R.attr.background, "?attr/colorPrimary"));
        ThemeTextView text = new ThemeTextView(activity, attrs(activity, android.R.attr.textColor, "?attr/colorAccent"));
        ThemeImageView image = new ThemeImageView(activity, attrs(activity, android.R.attr.src, "?attr/colorPrimary"));
        LinearLayout inner = new LinearLayout(activity);
        root.addView(view);
        root.addView(inner);
        inner.addView(text);
        inner.addView(image);
        assertEquals(appPrimary, ((ColorDrawable) view.getBackground()).getColor());
        // The image is checked by the resource its drawable was built from, which is the colour
        // resource colorPrimary points at.
        assertEquals(R.color.colorPrimary, shadowOf(image.getDrawable()).getCreatedFromResId());

        // another theme re-applied across the tree, nested views included
        Resources.Theme dark = res.newTheme();
        // The second theme is built from AppCompat's dark base theme; its colorPrimary and
        // colorAccent give the dark material colours asserted below.
        dark.applyStyle(android.support.v7.appcompat.R.style.Theme_AppCompat, true);
        ColorUiHelper.apply(root, dark);
        int darkPrimary = res.getColor(android.support.v7.appcompat.R.color.primary_material_dark);
        assertEquals(darkPrimary, ((ColorDrawable) root.getBackground()).getColor());
        assertEquals(darkPrimary, ((ColorDrawable) view.getBackground()).getColor());
        // The text view sits inside the plain LinearLayout, so this holds only if apply walks into
        // the children of views that are not theme-aware.
        assertEquals(res.getColor(android.support.v7.appcompat.R.color.accent_material_dark), text.getCurrentTextColor());
    }

    private static AttributeSet attrs(Activity activity, int attr, String value) {
        // Each set carries one attribute whose value is a ?attr reference string, which the view
        // resolves itself.
        return Robolectric.buildAttributeSet().addAttribute(attr, value).build();
    }
}
