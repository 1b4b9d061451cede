package com.eltetor.hot.read.callback;

/**
 * View side of the news detail screen.
 */
public interface NewsDetailView extends NewsDetailCallback {
}
