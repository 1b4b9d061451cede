// Stand-in for com.flyco FlycoTabLayout's MsgView, which the registry does not serve: only the members this app calls.
package com.flyco.tablayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The small badge a SlidingTabLayout tab carries (hidden until the app shows it). */
public class MsgView extends TextView {
    public MsgView(Context context) {
        super(context);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
