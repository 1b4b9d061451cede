/*
 * View contract that receives the list of SearchNews search results.
 */
package com.eltetor.hot.read.callback;

import com.eltetor.hot.read.model.SearchNews;

import java.util.List;

public interface SearchResultView {
    void showSearchResults(List<SearchNews> searchNewses);
}
