/*
 * Base screen for one news item. It shows a ListView whose header is a ProgressWebView with the
 * article page, and a NewsListAdapter over newsList sits under that header. processLogic reads the
 * cid, url and id extras, builds the header, loads the page and asks the presenter for news. The
 * bottom action bar stays locked until the user is logged in and onDetailLoaded has run; that
 * method sets the favourite state from the detail. The favourite action sends a collect request
 * and updates collected from the response.
 */
package com.eltetor.hot.read.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltetor.hot.read.R;
import com.eltetor.hot.read.base.AppClient;
import com.eltetor.hot.read.base.BaseMvpActivity;
import com.eltetor.hot.read.model.News;
import com.eltetor.hot.read.model.NewsDetil;
import com.eltetor.hot.read.presenter.NewsPresenter;
import com.eltetor.hot.read.ui.adapter.NewsListAdapter;
import com.eltetor.hot.read.ui.view.ProgressWebView;
import com.eltetor.hot.read.manager.UserSession;
import com.eltetor.hot.read.util.HttpHelper;
import com.eltetor.hot.read.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNewsActivity<P extends NewsPresenter> extends BaseMvpActivity<P> {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.write_comment_layout)
    TextView writeCommentLayout;
    @BindView(R.id.action_view_up)
    ImageView actionViewUp;
    @BindView(R.id.action_view_comment)
    ImageView actionViewComment;
    @BindView(R.id.action_comment_count)
    TextView actionCommentCount;
    @BindView(R.id.action_commont_layout)
    FrameLayout actionCommontLayout;
    @BindView(R.id.view_comment_layout)
    FrameLayout viewCommentLayout;
    @BindView(R.id.action_favor)
    ImageView actionFavor;
    @BindView(R.id.action_repost)
    ImageView actionRepost;
    protected String newsUrl;
    protected String newsCateId;
    protected int newsId;
    /**
     * A List of NewsDetil.CommentInfosBean, started empty.
     */
    protected List<NewsDetil.CommentInfosBean> comments = new ArrayList<>();
    /**
     * Page number passed to loadNews; it starts at 1, and the retry call reuses its current value.
     */
    protected int page = 1;
    /**
     * Set only by onDetailLoaded; isOperable needs it to be true.
     */
    protected boolean detailLoaded;
    NewsListAdapter adapter;
    private ProgressWebView webView;
    private View headerView;
    List<News> newsList = new ArrayList<>();
    /**
     * Tracks whether this news item is a favourite; the next tap asks for the opposite value.
     */
    protected boolean collected;
    private HttpHelper<String> requestManager = new HttpHelper<>();

    /**
     * Sends the favourite change for newsId with the session token. In onSuccess and onError, the
     * view's selected state and collected take the value of isCollect. In onFailure only the view
     * is re-enabled, so collected keeps its old value. The caller disables favorView first, and
     * each branch enables it again.
     */
    private void collect(final boolean isCollect, final View favorView) {
        String token = UserSession.getInstance().peekToken();
        // 1 adds a favourite, 0 removes it.
        String collectFlag = isCollect ? "1" : "0";
        // newsId + "" turns the int into its decimal text, so 42 becomes "42" and a missing id of
        // 0 is sent as "0".
        requestManager.request(
                AppClient.getApiService().postCollect(collectFlag, newsId + "", token),
                new HttpHelper.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        favorView.setSelected(isCollect);
                        favorView.setEnabled(true);
                        collected = isCollect;
                        if (collected) {
                            ToastUtil.show(getResources().getString(R.string.collect_operate_success));
                        } else {
                            ToastUtil.show(getResources().getString(R.string.discollect_operate_success));
                        }
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.show(getResources().getString(R.string.operate_fail));
                        // onError applies isCollect just as onSuccess does; the only difference is
                        // the failure toast.
                        favorView.setSelected(isCollect);
                        favorView.setEnabled(true);
                        collected = isCollect;
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtil.show(getResources().getString(R.string.operate_fail));
                        // The selected state and collected stay as they were, so the next tap
                        // retries the same change.
                        favorView.setEnabled(true);
                    }
                });
    }

    /**
     * 先登录,并且数据加载完成才能操作
     */
    private boolean isOperable() {
        if (UserSession.getInstance().isLoggedIn()) {
            // Logged in but with the detail not loaded yet, this returns false with no toast, so
            // taps made before onDetailLoaded are ignored without any message.
            if (detailLoaded) {
                return true;
            }
        } else {
            ToastUtil.show(getResources().getString(R.string.login_to_login));
            return false;
        }
        return false;
    }

    /**
     * Hook for subclasses; the header WebView passes tapped URIs here, and the base class does
     * nothing with them.
     */
    protected void onUriClicked(Uri uri) {

    }

    protected void onDetailLoaded(NewsDetil newsDetil) {
        // An is_collected of 0 means not a favourite; any other value, such as 1, marks it as one.
        collected = newsDetil.getIs_collected() != 0;
        actionFavor.setSelected(collected);
        // Setting this flag is what lets isOperable return true for a logged-in user.
        detailLoaded = true;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void loadViewLayout() {
        // Fills the @BindView fields and connects onClick through BaseNewsActivity_ViewBinding; lv
        // and actionFavor stay null until this runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.write_comment_layout, R.id.action_view_comment, R.id.action_favor
            , R.id.action_repost, R.id.action_commont_layout})
    public void onClick(View view) {
        // Every listed action is blocked until isOperable returns true.
        if (!isOperable()) {
            return;
        }
        switch (view.getId()) {
            case R.id.write_comment_layout:
                ToastUtil.show("暂未开发,敬请期待");
                break;
            case R.id.action_view_comment:
                ToastUtil.show("暂未开发,敬请期待");
                break;
            case R.id.action_favor:
                // Disabling the view first stops another tap from sending a second request before
                // the first one answers; collect enables it again. The request asks for
                // !collected, so a current value of false sends "1".
                actionFavor.setEnabled(false);
                collect(!collected, actionFavor);
                break;
            case R.id.action_repost:
                ToastUtil.show("暂未开发,敬请期待");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView exists only if processLogic ran, so a null check comes before destroy.
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The extras are read first; the code below uses these fields. Callers put the id as a
        // String, and a missing id becomes 0.
        newsCateId = getIntent().getStringExtra("cid");
        newsUrl = getIntent().getStringExtra("url");
        String id = getIntent().getStringExtra("id");
        // Integer.parseInt throws NumberFormatException for a non-numeric id such as "abc".
        newsId = id == null ? 0 : Integer.parseInt(id);
        headerView = View.inflate(this, R.layout.layout_webview, null);
        webView = headerView.findViewById(R.id.web);
        webView.setOnHtmlEventListener(new ProgressWebView.HtmlEventListener() {
            @Override
            public void onUriClicked(Uri uri) {
                BaseNewsActivity.this.onUriClicked(uri);
            }

            @Override
            public void onRetry(String url) {
                // Retry ignores the url it receives and calls loadNews again with the current cid,
                // id and page.
                mvpPresenter.loadNews(newsCateId, newsId, page);
            }
        });
        // The header is added before setAdapter; on older Android versions, ListView needs headers
        // to be added before the adapter is set.
        lv.addHeaderView(headerView);
        adapter = new NewsListAdapter(this, newsList);
        lv.setAdapter(adapter);
        // The article page loads in the header while loadNews fetches the list data, starting from
        // page 1.
        webView.loadUrl(newsUrl);
        mvpPresenter.loadNews(newsCateId, newsId, page);
    }


}
