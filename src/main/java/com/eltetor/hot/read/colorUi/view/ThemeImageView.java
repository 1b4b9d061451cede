/*
 * Image view that reads its image and background resource ids from the layout attributes when it
 * is built, applies them at once, and applies them again whenever setTheme is called. Both steps
 * go through ColorUtils.resolveResourceId. A step is skipped when its attribute id is -1 or when
 * it resolves to 0.
 */
package com.eltetor.hot.read.colorUi.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.eltetor.hot.read.colorUi.Themeable;
import com.eltetor.hot.read.colorUi.util.ColorUtils;

public class ThemeImageView extends ImageView implements Themeable {
    /**
     * -1 marks an id that was not read, which is the case whenever the view is built with null
     * attrs.
     */
    private int imageResId = -1;
    private int backgroundResId = -1;

    public ThemeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            imageResId = ColorUtils.getSrcAttribute(attrs);
            backgroundResId = ColorUtils.getBackgroundAttribute(attrs);
        }

        applyTheme();
    }

    private void applyTheme() {
        if (imageResId != -1) {
            int resId = ColorUtils.resolveResourceId(getResources(), imageResId);
            // An unresolved image id leaves the image as it is; the background step still runs.
            if (resId != 0) {
                setImageResource(resId);
            }
        }

        if (backgroundResId != -1) {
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
        // The theme argument is not read; the stored ids are resolved again against the view's own
        // Resources, as in the constructor.
        applyTheme();
    }
}
