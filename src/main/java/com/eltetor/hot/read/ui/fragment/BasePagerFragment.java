package com.eltetor.hot.read.ui.fragment;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.eltetor.hot.read.R;
import com.eltetor.hot.read.base.BaseFragment;
import com.eltetor.hot.read.ui.view.colortrackview.ColorTrackTabViewIndicator;

/**
 * Base of the pages that pair a tab strip with a pager.
 */
public abstract class BasePagerFragment extends BaseFragment {

    /**
     * This class never calls ButterKnife.bind, so tab and vp stay null until a subclass binds the
     * root view.
     */
    @BindView(R.id.tab)
    ColorTrackTabViewIndicator tab;
    @BindView(R.id.vp)
    ViewPager vp;
}
