package com.eltetor.hot.read.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.eltetor.hot.read.AppTestCase;
import com.eltetor.hot.read.R;

import org.junit.Test;

/**
 * A drag on the list moves the header up and fades it, and release snaps it fully open or
 * collapsed.
 */
public class NestedScrollActivityTest extends AppTestCase {

    @Test
    public void scrollingTheListMovesAndFadesTheHeaderThenSnaps() {
        NestedScrollActivity activity = launch(NestedScrollActivity.class, null);
        View header = activity.findViewById(R.id.ivScrollingHeader);
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.rv);
        pump(100);
        assertEquals(10, rv.getAdapter().getItemCount());
        // The header's translation when collapsed. For example, a 600 px header with a 150 px
        // collapsed height gives -450.
        float hidden = -(header.getHeight() - activity.getResources().getDimension(R.dimen.collapsed_header_height));

        // a short drag up moves the header a little and fades it; on release it snaps back open
        drag(rv, 20);
        // A 20 px drag stays above half of hidden, so release must snap the header back open.
        assertTrue(header.getTranslationY() < 0 && header.getTranslationY() > hidden / 2);
        assertTrue(header.getAlpha() < 1f);
        release(rv);
        pump(2000);
        assertEquals(0f, header.getTranslationY(), 0.5f);

        // a long drag up past half way snaps it collapsed, leaving collapsed_header_height visible
        drag(rv, (int) (-hidden * 0.8f));
        release(rv);
        pump(2000);
        assertEquals(hidden, header.getTranslationY(), 0.5f);
        assertEquals(0f, header.getAlpha(), 0.01f);

        // dragging on up past the list's end leaves the collapsed header where it is
        drag(rv, rv.getHeight() * 2);
        assertEquals(hidden, header.getTranslationY(), 0.5f);
        release(rv);
    }

    /**
     * The finger's last position, shared so release lifts it where drag stopped.
     */
    private int y;

    private void drag(RecyclerView rv, int distance) {
        y = rv.getHeight() / 2;
        touch(rv, MotionEvent.ACTION_DOWN, y);
        // Moves 10 px up per step with 16 ms of looper time between steps; a distance of 20 makes
        // two moves.
        for (int moved = 0; moved < distance; moved += 10) {
            y -= 10;
            touch(rv, MotionEvent.ACTION_MOVE, y);
            pump(16);
        }
    }

    private void release(RecyclerView rv) {
        // the finger rests before lifting, so nothing flings
        pump(500);
        // A last move at the same y after the rest gives zero velocity, so the lift starts no
        // fling.
        touch(rv, MotionEvent.ACTION_MOVE, y);
        pump(16);
        touch(rv, MotionEvent.ACTION_UP, y);
    }

    private static void touch(View view, int action, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
