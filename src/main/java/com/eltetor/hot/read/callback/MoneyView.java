package com.eltetor.hot.read.callback;

/**
 * 标记接口
 */
public interface MoneyView {
}
