/*
 * Links a header view to a RecyclerView inside a CoordinatorLayout. Vertical nested scrolls from
 * the list move the header's translationY between 0 (open) and a hidden offset that leaves a
 * collapsed strip showing, and the list follows the header's bottom edge. layoutDependsOn stores
 * the header in a weak reference that every other handler reads, so it must run before any layout
 * or scroll callback. Each Behavior override casts the child and delegates to a handle method. A
 * gesture that ends between the two positions is animated to one end by a Scroller that a
 * Handler-posted runnable steps forward.
 */
package com.eltetor.hot.read.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import com.common.log.UriLogger;
import com.eltetor.hot.read.R;

import java.lang.ref.WeakReference;

public class HeaderScrollingBehavior extends CoordinatorLayout.Behavior {
    /**
     * Set when a snap animation ends: true if the header stopped at a nonzero translation.
     */
    private boolean headerCollapsed = false;
    /**
     * True while a snap animation runs. It stops onStopNestedScroll from starting a second one,
     * and it is cleared when the animation ends or a new nested scroll is accepted.
     */
    private boolean scrolling;
    private Scroller scroller;
    private Handler handler;
    private WeakReference<View> dependentViewRef;

    public HeaderScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        handler = new Handler();
    }

    /**
     * Each step applies the scroller's current Y to the header and reposts itself until
     * computeScrollOffset reports the end, then records the final state.
     */
    private Runnable scrollRunnable = new Runnable() {
        @Override public void run() {
            if(scroller.computeScrollOffset()) {
                getDependentView().setTranslationY(scroller.getCurrY());
                handler.post(this);
            } else {
                headerCollapsed = getDependentView().getTranslationY() != 0;
                scrolling = false;
            }
        }
    };

    /**
     * Pixel height of the strip that stays visible when collapsed; the hidden offset is the header
     * height minus this.
     */
    private float getCollapsedHeaderHeight() {
        return getDependentView().getResources().getDimension(R.dimen.collapsed_header_height);
    }

    /**
     * Only when the header sits strictly between open and hidden does it start a snap and return
     * true, consuming the fling; at either end it returns false and leaves the header alone.
     */
    private boolean fling(float velocityY) {
        View dependentView = getDependentView();
        float currentTransY = dependentView.getTranslationY();
        float hiddenTransY = -(dependentView.getHeight() - getCollapsedHeaderHeight());
        if(currentTransY != 0f && currentTransY != hiddenTransY) {
            boolean shouldHidden = false;
            // Above 800 px/s the direction decides, and a positive velocity hides the header. At
            // or below that the nearer end wins, and the speed is taken as 800.
            if(Math.abs(velocityY) > 800) {
                shouldHidden = velocityY > 0;
            } else {
                velocityY = 800;
                // Example: header 300, strip 100, so hidden is -200. At -120, 120 >= |-120 + 200|
                // = 80, so the header hides.
                shouldHidden = Math.abs(currentTransY) >= Math.abs(currentTransY - hiddenTransY);
            }
            float endY = shouldHidden ? hiddenTransY : 0;
            // The duration in ms is 1,000,000 / |velocity|, so 800 gives 1250 ms and 2000 gives
            // 500 ms.
            scroller.startScroll(
                    0, (int)currentTransY,
                    0, (int)(endY - currentTransY),
                    (int)(1000000 / Math.abs(velocityY))
            );
            handler.post(scrollRunnable);
            scrolling = true;
            return true;
        } else {
            return false;
        }
    }

    private View getDependentView() {
        return dependentViewRef.get();
    }

    /**
     * Runs whenever the header moves. percent is 1 when open and 0 when hidden. Example: hidden
     * span 200 and translation -100 give percent 0.5, scale 0.4*0.5+1 = 1.2 and alpha 0.5, so the
     * header grows and fades as it collapses.
     */
    public boolean handleDependentViewChanged(CoordinatorLayout parent, RecyclerView child, View dependency) {
        UriLogger.log("onDependentViewChanged");
        Resources resources = getDependentView().getResources();
        float percent = Math.abs(dependency.getTranslationY())/(dependency.getHeight() - resources.getDimension(R.dimen.collapsed_header_height));
        percent = 1 - percent;
        // The list is laid out at top 0, so translating it by header height plus header
        // translation puts its top at the header's visible bottom edge.
        child.setTranslationY(dependency.getHeight() + dependency.getTranslationY());
        float scalePercent = 0.4f * (1 - percent) + 1;
        dependency.setScaleX(scalePercent);
        dependency.setScaleY(scalePercent);
        dependency.setAlpha(percent);
        return true;
    }

    /**
     * A drag ended with no snap running. Passing 800 fails the "> 800" test in fling, so the
     * header settles to the nearer end.
     */
    public void handleStopNestedScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View target) {
        if(!scrolling) {
            fling(800);
        }
    }

    /**
     * A true result tells the list the fling was used for the header; at an end position the list
     * flings its own content.
     */
    public boolean handleNestedPreFling(CoordinatorLayout coordinatorLayout, RecyclerView child, View target, float velocityX, float velocityY) {
        return fling(velocityY);
    }

    /**
     * Only the view with id ivScrollingHeader is kept as the header.
     */
    public boolean handleLayoutDependsOn(CoordinatorLayout parent, RecyclerView child, View dependency) {
        if(dependency != null && dependency.getId() == R.id.ivScrollingHeader) {
            dependentViewRef = new WeakReference<View>(dependency);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The equality check accepts only purely vertical scrolls; a value with both axis flags set is
     * refused.
     */
    public boolean handleStartNestedScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View directTargetChild, View target, int nestedScrollAxes) {
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    /**
     * A match_parent list gets its height cut by the collapsed strip. When the header is hidden
     * the list is translated down by exactly that strip, so its bottom meets the parent's bottom.
     */
    public boolean handleLayoutChild(CoordinatorLayout parent, RecyclerView child, int layoutDirection) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        if(params.height == CoordinatorLayout.LayoutParams.MATCH_PARENT) {
            child.layout(0, 0, parent.getWidth(), (int)(parent.getHeight() - getCollapsedHeaderHeight()));
            return true;
        } else {
            return super.onLayoutChild(parent, child, layoutDirection);
        }
    }

    /**
     * A new gesture stops a running snap, so the finger takes over from the header's current
     * position.
     */
    public void handleNestedScrollAccepted(CoordinatorLayout coordinatorLayout, RecyclerView child, View directTargetChild, View target, int nestedScrollAxes) {
        scroller.abortAnimation();
        scrolling = false;
    }

    /**
     * Upward swipes (dy > 0) move the header up by all of dy and consume it, as long as the result
     * stays above the hidden offset. Example: translation -150, hidden -200: dy 30 moves the
     * header to -180, but dy 60 would reach -210, so the header stays and the list scrolls.
     */
    public void handleNestedPreScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View target, int dx, int dy, int[] consumed) {
        if(dy < 0) {
            return;
        } else {
            View dependentView = getDependentView();
            float transY = dependentView.getTranslationY() - dy;
            float hiddenTransY = -(dependentView.getHeight() - getCollapsedHeaderHeight());
            if(transY > hiddenTransY) {
                dependentView.setTranslationY(transY);
                consumed[1] = dy;
            }
        }
    }

    public void handleNestedScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // Scrolling on past the list's end leaves a positive remainder; only a negative one (pulling
        // down at the top) moves the header, back towards open.
        if(dyUnconsumed > 0) return;
        View dependentView = getDependentView();
        UriLogger.log("dxUnconsumed:" + dxUnconsumed + "--dependentView.getTranslationY():" + dependentView.getTranslationY());
        // dyUnconsumed is zero or negative here, so transY moves the header down. The move is
        // applied only while it stays below 0: translation -50 with a remainder of -20 gives -30.
        float transY = dependentView.getTranslationY() - dyUnconsumed;
        if(transY < 0) {
            dependentView.setTranslationY(transY);
        }
    }

    /**
     * Every override casts child to RecyclerView, so this behavior must be attached to a
     * RecyclerView or the cast throws ClassCastException.
     */
    @Override public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return handleLayoutChild(parent, (RecyclerView) child, layoutDirection);
    }

    @Override public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        return handleStartNestedScroll(coordinatorLayout, (RecyclerView) child, directTargetChild, target, nestedScrollAxes);
    }

    @Override public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        handleNestedScrollAccepted(coordinatorLayout, (RecyclerView) child, directTargetChild, target, nestedScrollAxes);
    }

    @Override public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        handleNestedPreScroll(coordinatorLayout, (RecyclerView) child, target, dx, dy, consumed);
    }

    @Override public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        handleNestedScroll(coordinatorLayout, (RecyclerView) child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY) {
        return handleNestedPreFling(coordinatorLayout, (RecyclerView) child, target, velocityX, velocityY);
    }

    @Override public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target) {
        handleStopNestedScroll(coordinatorLayout, (RecyclerView) child, target);
    }

    @Override public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return handleLayoutDependsOn(parent, (RecyclerView) child, dependency);
    }

    @Override public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return handleDependentViewChanged(parent, (RecyclerView) child, dependency);
    }
}
