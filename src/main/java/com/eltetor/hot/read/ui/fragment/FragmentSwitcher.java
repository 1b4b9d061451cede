/*
 * Keeps one process-wide switcher that owns an activity's three tab fragments and controls which
 * one is visible. The private constructor creates the news, money and me fragments in that order
 * and adds all of them to the container in one transaction, so select indexes 0, 1 and 2 refer to
 * them. select first commits a transaction that hides every fragment, then commits a second one
 * that shows the chosen fragment. getInstance keeps the first activity and container id it
 * receives until reset clears the static reference.
 */
package com.eltetor.hot.read.ui.fragment;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * Switch between fragments
 */

public class FragmentSwitcher {

    private static FragmentSwitcher instance;

    private int containerId;
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;

    private FragmentSwitcher(FragmentActivity activity, int containerId) {
        this.containerId = containerId;
        this.fragmentManager = activity.getSupportFragmentManager();
        initFragments();
    }

    /**
     * The arguments matter only on the first call after start-up or after reset; later calls
     * return the existing switcher unchanged.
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
        fragments = new ArrayList<>();
        fragments.add(new NewsFragment());
        fragments.add(new MoneyFragment());
        fragments.add(new MeFragment());
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (Fragment tabFragment : fragments) {
            ft.add(containerId, tabFragment);
        }
        // commitAllowingStateLoss lets the commit go ahead even after the activity has saved its
        // state, in which case these additions are not part of that saved state.
        ft.commitAllowingStateLoss();
    }


    /**
     * Select one fragment through index
     *
     * @param num index
     */
    public void select(final int num) {
        hideAll();
        // An index outside 0 to 2 makes ArrayList.get throw IndexOutOfBoundsException, and by then
        // hideAll has already hidden every fragment.
        final Fragment targetFragment = fragments.get(num);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.show(targetFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * Hide all fragments
     */
    public void hideAll() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (Fragment tabFragment : fragments) {
            if (tabFragment != null) {
                ft.hide(tabFragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

}
