/*
 * Runs keyword news search: tapping the search text sends the field's content with the current
 * page to NewsSearchPresenter, which reports back through showSearchResults, and the adapter's
 * list is replaced with the results. Tapping a result opens NewsDetailActivity with the item's
 * link, id and category id. Views are bound in loadViewLayout and the adapter is created in
 * processLogic, and setListener relies on that adapter already existing when it attaches the item
 * listener.
 */
package com.eltetor.hot.read.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltetor.hot.read.R;
import com.eltetor.hot.read.base.BaseActivity;
import com.eltetor.hot.read.presenter.NewsSearchPresenter;
import com.eltetor.hot.read.callback.SearchResultView;
import com.eltetor.hot.read.model.SearchNews;
import com.eltetor.hot.read.ui.adapter.SearchNewsAdapter;
import com.eltetor.hot.read.ui.view.ClearEditText;
import com.eltetor.hot.read.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsListSearchActivity extends BaseActivity implements SearchResultView {
	
	@BindView(R.id.search_iv_back)
	ImageView back;
	@BindView(R.id.search_edit_content)
	ClearEditText search_content;
	@BindView(R.id.search_tv_search)
	TextView search;
	@BindView(R.id.search_layout)
	RelativeLayout searchLayoutEdit;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	/**
	 * Page number sent with each search request; nothing here changes it from 1.
	 */
	int page=1;
	private List<SearchNews> newsList = new ArrayList<SearchNews>();
	private BaseQuickAdapter adapter;
	
	/**
	 * Built at field initialisation with this activity as its view, before any layout exists.
	 */
	NewsSearchPresenter searchPresenter = new NewsSearchPresenter(this);
	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.search_activity);
		ButterKnife.bind(this);
	}

	@Override
	protected void bindViews() {

	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		//搜索结果列表
		adapter = new SearchNewsAdapter(this, newsList);
		initCommonRecyclerView(adapter, null);
		
	}

	@Override
	protected void setListener() {
		
	   adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				//点击条目时打开搜索新闻详情，
				SearchNews detil = (SearchNews) adapter.getItem(position);
				Intent intent = new Intent(NewsListSearchActivity.this, NewsDetailActivity.class);
				intent.putExtra("url", detil.getNews_link());
				intent.putExtra("id", detil.getId());
				intent.putExtra("cid", detil.getNews_cate_id());
				startActivity(intent);
			}
		});
		
	}
	
	private void search(String content){
		// Empty input shows a toast and sends no request; TextUtils.isEmpty also treats null as
		// empty.
		if(TextUtils.isEmpty(content)){
			ToastUtil.show("搜索内容不能为空！");
			return;
		}
		 searchPresenter.searchNews(search_content.getText().toString(), page);
		
	}

	@OnClick({ R.id.search_iv_back, R.id.search_tv_search, R.id.search_edit_content, R.id.search_layout})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.search_iv_back:
			finish();
			break;
		// The field and its surrounding layout take the same path: the field is made focusable in
		// touch mode and asked for focus.
		case R.id.search_edit_content:
			search_content.setFocusable(true);
			search_content.setFocusableInTouchMode(true);
			search_content.requestFocus();
			break;
		case R.id.search_layout:
			search_content.setFocusable(true);
			search_content.setFocusableInTouchMode(true);
			search_content.requestFocus();
			break;
		case R.id.search_tv_search://搜索
			String searchStr = search_content.getText().toString();
			search(searchStr);
			break;
		}
		
    }

	@Override
	public void showSearchResults(List<SearchNews> results) {
		// setNewData swaps the whole list rather than appending, so each search replaces the
		// earlier results.
		adapter.setNewData(results);
		adapter.notifyDataSetChanged();
	}
	
	
}
