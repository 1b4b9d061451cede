/*
 * Specialises the shared news detail screen: it supplies the layout and a NewsDetailPresenter,
 * hands loaded detail to the base class, and on leaving reports RESULT_OK when the detail loaded
 * and was not collected.
 */
package com.eltetor.hot.read.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltetor.hot.read.R;
import com.eltetor.hot.read.base.BasePresenter;
import com.eltetor.hot.read.presenter.NewsDetailPresenter;
import com.eltetor.hot.read.callback.NewsDetailView;
import com.eltetor.hot.read.model.NewsDetil;

/**
 * 新闻详情页
 */
public class NewsDetailActivity extends BaseNewsActivity implements NewsDetailView{

    @BindView(R.id.back_btn)
    ImageView backBtn;
    /**
     * createPresenter delegates here, so the presenter can be swapped by overriding this one
     * method.
     */
    protected NewsDetailPresenter newPresenter(){
    	return new NewsDetailPresenter(this);
    }
    @Override
	public void showDetail(NewsDetil detail) {
    	onDetailLoaded(detail);
	}
    @Override
    protected BasePresenter createPresenter() {
    	return newPresenter();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_news_detail);
        // setContentView runs before the base step, so anything the base does here works on this
        // layout.
        super.loadViewLayout();
    }

    @OnClick(R.id.back_btn)
    public void onBackClick(View view) {
    	// detailLoaded and collected are inherited flags; the back button and system back apply
    	// the same rule, so both exits give the caller the same result.
    	if (detailLoaded && !collected) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
    	if (detailLoaded && !collected) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }


 
    
}
