package com.eltetor.hot.read.ui.fragment;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.p;
import android.support.v4.app.s;
import android.support.v4.app.x;

import java.util.ArrayList;

/**
 * Switch between fragments
 */

public class FragmentSwitcher {

    /**
     * Process-wide singleton. It holds the activity's fragment manager, so reset must be called
     * when that activity is destroyed.
     */
    private static FragmentSwitcher instance;

    private int containerId;
    private s fragmentManager;
    private ArrayList<p> fragments;

    private FragmentSwitcher(FragmentActivity activity, int containerId) {
        this.containerId = containerId;
        this.fragmentManager = activity.getSupportFragmentManager();
        initFragments();
    }

    /**
     * Later calls ignore their arguments and return the first instance, even for a new activity or
     * container.
     */
    public static FragmentSwitcher getInstance(FragmentActivity activity, int containerId) {
        if (instance == null) {
            instance = new FragmentSwitcher(activity, containerId);
        }
        return instance;
    }

    /**
     * Clear instance
     */
    public static void reset() {
        instance = null;
    }

    /**
     * Initialize all fragments and add them to the container
     */
    private void initFragments() {
        // The list order fixes the indexes used by select: 0 is news, 1 is money, 2 is me.
        fragments = new ArrayList<>();
        fragments.add(new NewsFragment());
        fragments.add(new MoneyFragment());
        fragments.add(new MeFragment());
        // All tabs are added once into the same container and are then shown or hidden, never
        // replaced, so each keeps its state.
        x ft = fragmentManager.a();
        for (p tabFragment : fragments) {
            ft.a(containerId, tabFragment);
        }
        ft.c();
    }


    /**
     * Select one fragment through index
     *
     * @param num index
     */
    public void select(final int num) {
        // Each select commits two transactions, one to hide all tabs and one to show the chosen
        // tab. An index outside 0 to 2 throws.
        hideAll();
        final p targetFragment = fragments.get(num);
        x ft = fragmentManager.a();
        ft.c(targetFragment);
        ft.c();
    }

    /**
     * Hide all fragments
     */
    public void hideAll() {
        x ft = fragmentManager.a();
        for (p tabFragment : fragments) {
            if (tabFragment != null) {
                ft.b(tabFragment);
            }
        }
        ft.c();
    }

}
