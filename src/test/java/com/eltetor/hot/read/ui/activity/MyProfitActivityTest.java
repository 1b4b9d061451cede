package com.eltetor.hot.read.ui.activity;

import static org.junit.Assert.assertTrue;

import com.eltetor.hot.read.AppTestCase;

import org.junit.Test;

public class MyProfitActivityTest extends AppTestCase {

    @Test
    public void backButtonClosesTheScreen() {
        MyProfitActivity activity = launch(MyProfitActivity.class, null);
        activity.back.performClick();
        assertTrue(activity.isFinishing());
    }
}
