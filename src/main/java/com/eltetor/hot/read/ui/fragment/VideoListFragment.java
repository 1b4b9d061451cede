/*
 * BaseFragment subclass whose hooks all do nothing and whose loadViewLayout returns null, so it
 * provides no layout of its own.
 */
package com.eltetor.hot.read.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltetor.hot.read.base.BaseFragment;

public class VideoListFragment extends BaseFragment {
    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {

    }
}
