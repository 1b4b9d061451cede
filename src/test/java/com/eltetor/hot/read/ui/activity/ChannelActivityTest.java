/*
 * Drives the channel editor, opened from the main screen once the news list's first refresh is
 * over. It enters edit mode, deletes a channel, adds it back from the other-channels section,
 * drags one channel past its neighbour and closes the screen. After each step it reads back the
 * whole adapter order, section headers included, and compares it with the expected list.
 */
package com.eltetor.hot.read.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.eltetor.hot.read.AppTestCase;
import com.eltetor.hot.read.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChannelActivityTest extends AppTestCase {

    @Test
    public void channelsEditDeleteAddDragAndCollapse() throws Exception {
        MainActivity main = launch(MainActivity.class, null);
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("刷新成功"));
        // The looper runs two more seconds so that animations started by the refresh play out
        // before the tap.
        pump(2000);
        main.findViewById(R.id.home_iv_channel).performClick();
        ChannelActivity activity = next(main, ChannelActivity.class);
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.recyclerView);
        pump(100);
        // Position 0 is the 我的频道 header, positions 1 to 5 are the user's channels and position 6
        // is the 其他频道 header, with nothing under it yet.
        assertEquals(Arrays.asList("我的频道", "热点", "娱乐", "体育", "搞笑", "炫图", "其他频道"), shown(rv));

        TextView edit = (TextView) item(rv, 0).findViewById(R.id.tvEdit);
        edit.performClick();
        assertEquals("完成", edit.getText().toString());
        // In edit mode, every channel in the user's section, positions 1 to 5, shows its delete
        // icon.
        for (int i = 1; i <= 5; i++) {
            assertEquals(View.VISIBLE, item(rv, i).findViewById(R.id.ivDelete).getVisibility());
        }

        // Deleting 娱乐 at position 2 moves it under the other-channels header, at the end of the
        // list.
        item(rv, 2).findViewById(R.id.ivDelete).performClick();
        pump(1000);
        assertEquals(Arrays.asList("我的频道", "热点", "体育", "搞笑", "炫图", "其他频道", "娱乐"), shown(rv));

        // Tapping it there, now at position 6, puts it back at the end of the user's channels,
        // before that header.
        item(rv, 6).findViewById(R.id.tvChannel).performClick();
        pump(1000);
        assertEquals(Arrays.asList("我的频道", "热点", "体育", "搞笑", "炫图", "娱乐", "其他频道"), shown(rv));

        // long-press 热点 and drag it right, over 体育
        View from = item(rv, 1);
        float x = from.getLeft() + from.getWidth() / 2f;
        float y = from.getTop() + from.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The DOWN event gives the gesture its start point, and the long click on the item body
        // then starts the drag.
        from.findViewById(R.id.rlItemView).performLongClick();
        // The target lies one and a half item widths right of the start centre. With 180 px items
        // the finger ends 270 px to the right, past the centre of an item directly beside it.
        float to = x + from.getWidth() * 1.5f;
        // The finger moves in 10 px steps with a 16 ms frame between them, so the drag handling
        // runs after each move.
        for (float mx = x + 10; mx <= to; mx += 10) {
            pump(16);
            rv.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, mx, y, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to, y, 0));
        pump(1000);
        assertEquals(Arrays.asList("我的频道", "体育", "热点", "搞笑", "炫图", "娱乐", "其他频道"), shown(rv));

        activity.findViewById(R.id.icon_collapse).performClick();
        assertTrue(activity.isFinishing());
    }

    private static View item(RecyclerView rv, int position) {
        // This needs a bound holder at that position, so every item checked must be laid out.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The titles shown, in adapter order. */
    private static List<String> shown(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View item = item(rv, i);
            View title = item.findViewById(R.id.tvTitle);
            // Section headers carry tvTitle and channel items carry tvChannel; tvTitle is read
            // whenever it is present.
            out.add(((TextView) (title != null ? title : item.findViewById(R.id.tvChannel))).getText().toString());
        }
        return out;
    }
}
