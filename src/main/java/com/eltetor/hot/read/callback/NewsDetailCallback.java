/*
 * Callback that receives one loaded NewsDetil so it can be shown.
 */
package com.eltetor.hot.read.callback;

import com.eltetor.hot.read.model.NewsDetil;

public interface NewsDetailCallback {
    /**
     * 普通资讯明细
     */
    void showDetail(NewsDetil newsDetil);
}
