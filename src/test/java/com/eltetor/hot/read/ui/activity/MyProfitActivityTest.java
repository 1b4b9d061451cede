/*
 * Checks that the Me tab's balance entry opens MyProfitActivity and that its back view finishes
 * it.
 */
package com.eltetor.hot.read.ui.activity;

import static org.junit.Assert.assertTrue;

import com.eltetor.hot.read.R;
import com.eltetor.hot.read.ui.fragment.MeTabTestCase;

import org.junit.Test;

public class MyProfitActivityTest extends MeTabTestCase {

    @Test
    public void balanceEntryOfTheMeTabOpensTheScreenAndBackClosesIt() throws Exception {
        MainActivity main = openMeTab();
        click(main, R.id.my_yu);
        MyProfitActivity activity = next(main, MyProfitActivity.class);
        // Taps the activity's back field directly.
        activity.back.performClick();
        assertTrue(activity.isFinishing());
    }
}
