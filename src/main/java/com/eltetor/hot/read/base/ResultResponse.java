package com.eltetor.hot.read.base;

/**
 * Envelope of every server answer: code "0" is success, msg a message, data the payload.
 */
public class ResultResponse<T> {
    /**
     * Kept as text, so success is the string "0".
     */
    public String code;
    public String msg;
    public T data;
}
