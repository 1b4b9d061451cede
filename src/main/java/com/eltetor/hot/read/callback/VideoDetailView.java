package com.eltetor.hot.read.callback;

/**
 * View side of the video detail screen.
 */
public interface VideoDetailView extends NewsDetailCallback {

}
