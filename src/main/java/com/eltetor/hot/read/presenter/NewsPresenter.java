/*
 * Fetches a detail for a channel id, item id and page, and shows it on any view that implements
 * NewsDetailCallback. Through its type parameter it serves both the news and the video detail
 * presenters. The result reaches the view only while the view is attached.
 */
package com.eltetor.hot.read.presenter;

import com.eltetor.hot.read.base.AppClient;
import com.eltetor.hot.read.base.BasePresenter;
import com.eltetor.hot.read.callback.NewsDetailCallback;
import com.eltetor.hot.read.manager.UserSession;
import com.eltetor.hot.read.model.NewsDetil;
import com.eltetor.hot.read.util.HttpHelper;

/**
 * Loads a news detail, with the favourite state of the logged-in user, and shows it.
 */
public class NewsPresenter<V extends NewsDetailCallback> extends BasePresenter<V> {

    private HttpHelper<NewsDetil> requestHelper = new HttpHelper<>();

    public NewsPresenter(V mvpView) {
        super(mvpView);
    }

    public void loadNews(String cid, int id, int page) {
        // The token goes with the request so that is_collected in the answer reflects this user.
        String token = UserSession.getInstance().peekToken();
        requestHelper.request(AppClient.getApiService().getNewsDetail(cid, id, page, token), new HttpHelper.ResultCallback<NewsDetil>() {
            @Override
            public void onSuccess(NewsDetil detail) {
                if (mvpView != null) {
                    mvpView.showDetail(detail);
                }
            }

            // Errors and failures are ignored: the view gets no call and keeps whatever it already
            // shows.
            @Override
            public void onError(String message) {
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }
}
