/*
 * Searches news by title one page at a time and passes the results to a SearchResultView while it
 * is still attached.
 */
package com.eltetor.hot.read.presenter;

import com.eltetor.hot.read.base.AppClient;
import com.eltetor.hot.read.base.BasePresenter;
import com.eltetor.hot.read.callback.SearchResultView;
import com.eltetor.hot.read.model.SearchNews;
import com.eltetor.hot.read.util.HttpHelper;

import java.util.List;

public class NewsSearchPresenter extends BasePresenter<SearchResultView> {

    private HttpHelper<List<SearchNews>> requestHelper = new HttpHelper<>();

    public NewsSearchPresenter(SearchResultView mvpView) {
        super(mvpView);
    }

    public void searchNews(String title, int page) {
        // Only onSuccess is overridden here; error and failure handling comes from
        // HttpHelper.ToastCallback. A failed search therefore never calls the view.
        requestHelper.request(AppClient.getApiService().getSearchNews(title, page), new HttpHelper.ToastCallback<List<SearchNews>>() {
            @Override
            public void onSuccess(List<SearchNews> news) {
                if (mvpView != null) {
                    mvpView.showSearchResults(news);
                }
            }
        });
    }
}
