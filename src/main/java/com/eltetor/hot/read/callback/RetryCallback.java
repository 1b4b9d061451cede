/*
 * Single-method callback that runs when the user asks to retry.
 */
package com.eltetor.hot.read.callback;

public interface RetryCallback {
    void onRetry();
}
