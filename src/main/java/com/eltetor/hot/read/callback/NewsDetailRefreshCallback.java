package com.eltetor.hot.read.callback;

/**
 * Adds nothing to NewsDetailCallback; it only gives refresh callers a separate type.
 */
public interface NewsDetailRefreshCallback extends NewsDetailCallback {
}
