package com.eltetor.hot.read.callback;

/**
 * Adds nothing to NewsDetailCallback; it only gives handlers a separate type.
 */
public interface NewsDetailHandler extends NewsDetailCallback {

}
