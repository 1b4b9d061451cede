/*
 * Data holder for one comment, with all eight fields public so they can be set directly.
 */
package com.eltetor.hot.read.model;

/**
 * 评论详情model
 */
public class Comment {
    public String news_id;
    public int id;
    public String user_name;
    public String user_img;
    public String contents;
    public String create_time;
    public String nicheng;
    public int user_id;
}
