/*
 * A HorizontalScrollView with no behaviour of its own, built only through the constructor that
 * layout inflation uses.
 */
package com.eltetor.hot.read.ui.view.colortrackview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Tab strip of BasePagerFragment's layout.
 */
public class ColorTrackTabViewIndicator extends HorizontalScrollView {

    public ColorTrackTabViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
