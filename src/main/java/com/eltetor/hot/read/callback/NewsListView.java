/*
 * View contract for showing a list of News and turning a loading indicator on or off.
 */
package com.eltetor.hot.read.callback;

import com.eltetor.hot.read.model.News;

import java.util.List;

public interface NewsListView {
    void showNews(List<News> news);

    void showLoading();

    void hideLoading();
}
