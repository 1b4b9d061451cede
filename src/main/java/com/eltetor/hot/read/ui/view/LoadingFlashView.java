/*
 * A FrameLayout that inflates the loading_flash_view layout into itself and offers start and stop
 * hooks plus a night-mode tint for two images. startAnimation and stopAnimation have empty bodies,
 * and setVisibility calls stopAnimation whenever the view leaves VISIBLE.
 */
package com.eltetor.hot.read.ui.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.eltetor.hot.read.R;

/**
 * 加载动画
 *
 */
public class LoadingFlashView extends FrameLayout {

    private View loadingView;
    private ImageView flashImageOne;
    private ImageView flashImageTwo;

    public LoadingFlashView(Context context) {
        this(context, null);
    }

    public LoadingFlashView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingFlashView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        // inflate with this as root attaches the layout's views to this FrameLayout and returns
        // the root, so loadingView refers to this view rather than to the inflated child.
        loadingView = LayoutInflater.from(context).inflate(R.layout.loading_flash_view, this);
    }

    public void startAnimation() {
    }

    public void stopAnimation() {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setLoadingTheme(boolean isNight) {
        if (isNight) {
            // SRC_ATOP paints the night color over the images' opaque pixels and keeps their
            // transparent areas, so both images keep their shape but take a single color; they
            // share one filter.
            PorterDuffColorFilter filter = new PorterDuffColorFilter(getResources().getColor(R.color.subscribe_category_bar_bg_night), PorterDuff.Mode.SRC_ATOP);
            flashImageOne.setColorFilter(filter);
            flashImageTwo.setColorFilter(filter);
        } else {
            // A null filter restores the images' own colors.
            flashImageOne.setColorFilter(null);
            flashImageTwo.setColorFilter(null);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // INVISIBLE and GONE both stop the animation, but becoming VISIBLE does not start it, so
        // callers have to call startAnimation themselves.
        if (visibility != VISIBLE) {
            stopAnimation();
        }
    }
}
