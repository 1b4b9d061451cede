/*
 * Feeds a ViewPager with a fixed list of BaseFragment pages and their tab titles. The page count
 * comes from the fragment list, so a titles array, when given, needs at least as many entries.
 */
package com.eltetor.hot.read.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.eltetor.hot.read.base.BaseFragment;

import java.util.List;

/**
 * 新闻标题adapter，通用
 *
 */
public class TitlePagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;

    private String[] titles;

    public TitlePagerAdapter(FragmentManager fm, List<BaseFragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null titles array gives every page an empty title.
        return titles == null ? "" : titles[position];
    }

    /**
     * getItem delegates here.
     */
    public BaseFragment getFragment(int position) {
        return fragments.get(position);
    }
}
