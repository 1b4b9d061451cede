/*
 * Home news screen: a sliding tab strip over a ViewPager that has one NewsListFragment page per
 * category. processLogic builds the pages from categoryIds, passes them with the titles to a
 * TitlePagerAdapter on the child fragment manager, links the tab strip to the pager and opens page
 * 0. setListener makes the search icon open the search screen and the channel icon open the
 * channel screen, passing the title array as an extra. bindViews binds the fields, and it must run
 * before the other two hooks use them.
 */
package com.eltetor.hot.read.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltetor.hot.read.R;
import com.eltetor.hot.read.base.BaseFragment;
import com.eltetor.hot.read.base.BaseMvpFragment;
import com.eltetor.hot.read.base.BasePresenter;
import com.eltetor.hot.read.presenter.HomePresenter;
import com.eltetor.hot.read.callback.HomeView;
import com.eltetor.hot.read.ui.activity.ChannelActivity;
import com.eltetor.hot.read.ui.activity.NewsListSearchActivity;
import com.eltetor.hot.read.ui.adapter.TitlePagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseMvpFragment implements HomeView {

    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.home_iv_search)
    ImageView search;

    /**
     * Parallel to categoryIds: titles[i] labels the page that loads categoryIds[i], so both arrays
     * must keep the same length and order.
     */
    private String[] titles = {"热点", "娱乐", "体育", "搞笑", "炫图"};
    private String[] categoryIds = {"1", "2", "3", "4", "5"};

    protected HomePresenter newPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home, null);
    }

    @Override
    protected void bindViews(View view) {
        // Binds against the inherited rootView rather than the view parameter.
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void processLogic() {
        List<BaseFragment> data = new ArrayList<>();
        for (int i = 0; i < categoryIds.length; i++) {
            data.add(NewsListFragment.newInstance(categoryIds[i]));
        }
        getActivity().getWindow().getDecorView();

        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than added to the activity.
        vp.setAdapter(new TitlePagerAdapter(getChildFragmentManager(), data, titles));
        tab.setViewPager(vp);
        vp.setCurrentItem(0);
        MsgView msgView = tab.getMsgView(5);
        if (msgView != null) {
            msgView.setBackgroundColor(Color.parseColor("#6D8FB0"));
        }
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void setListener() {
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), NewsListSearchActivity.class));
            }
        });
        rootView.findViewById(R.id.home_iv_channel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the whole String[] of titles under the key "titles".
                startActivity(new Intent(getActivity(), ChannelActivity.class).putExtra("titles", titles));
            }
        });
    }
}
