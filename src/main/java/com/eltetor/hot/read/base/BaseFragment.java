package com.eltetor.hot.read.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds its view through loadViewLayout, bindViews, processLogic and setListener, and calls
 * lazyLoad for a page that is visible to the user.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from onAttach, which runs before onCreateView, so the building steps can use it.
        mContext = context;
    }

    /**
     * Each call inflates a new rootView and runs all four steps again, so they repeat whenever the
     * fragment's view is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = loadViewLayout(inflater, container);
        bindViews(rootView);
        processLogic();
        setListener();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The page shown first is made visible before it is resumed, so it loads here.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    /**
     * Does nothing by default. This class calls it only from onActivityCreated, so a page that
     * becomes visible later gets no call from here.
     */
    protected void lazyLoad() {
    }

    protected abstract View loadViewLayout(LayoutInflater inflater, ViewGroup container);

    protected abstract void bindViews(View view);

    protected abstract void processLogic();

    protected abstract void setListener();
}
