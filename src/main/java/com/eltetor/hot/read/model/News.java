/*
 * Data holder for one news item in a feed, with public fields and a List of Imgs_url for its
 * pictures. Some counts are strings, such as news_read_times and comment_desc, while imgs_nums and
 * read_desc are ints, so callers must parse the string ones before doing any arithmetic. imgs_nums
 * is its own field, and nothing here keeps it in step with the size of imgs_url.
 */
package com.eltetor.hot.read.model;

import java.util.List;

public class News {
    /**
     * 新闻id
     */
    public String id;
    /**
     * 新闻标题
     */
    public String news_title;
    /**
     * 新闻原地址链接
     */
    public String news_link;
    /**
     * 新闻类型
     */
    public String news_type;
    /**
     * 分类id
     */
    public String news_cate_id;
    /**
     * 新闻内容
     */
    public String news_contents;
    /**
     * 新闻发布时间
     */
    public String news_pub_time;
    /**
     * Has no doc comment, and in this class only toString reads it.
     */
    public String time_desc;
    /**
     * 新闻来源
     */
    public String news_source;
    /**
     * 是否广告
     */
    public String is_advert;
    /**
     * 新闻阅读数
     */
    public String news_read_times;
    /**
     * 新闻图片数
     */
    public int imgs_nums;
    /**
     * 频道标题
     */
    public String channel_title;
    /**
     * 频道链接
     */
    public String channel_link;
    /**
     * 频道描述
     */
    public String channel_desc;
    /**
     * 新闻作者
     */
    public String news_author;
    /**
     * 新闻标签
     */
    public String news_tags;
    /**
     * 评论数量
     */
    public String comment_desc;
    /**
     * 查看数量
     */
    public int read_desc;

    /**
     * 新闻图片链接
     */
    public List<Imgs_url> imgs_url;

    /**
     * Lists every field except is_advert, so two items that differ only in is_advert print the
     * same. A null imgs_url prints as null.
     */
    @Override
    public String toString() {
        return "News{" +
                "id='" + id + '\'' +
                ", news_title='" + news_title + '\'' +
                ", news_link='" + news_link + '\'' +
                ", news_cate_id='" + news_cate_id + '\'' +
                ", news_type='" + news_type + '\'' +
                ", news_contents='" + news_contents + '\'' +
                ", news_pub_time='" + news_pub_time + '\'' +
                ", time_desc='" + time_desc + '\'' +
                ", news_source='" + news_source + '\'' +
                ", news_tags='" + news_tags + '\'' +
                ", imgs_nums=" + imgs_nums +
                ", news_read_times='" + news_read_times + '\'' +
                ", channel_title='" + channel_title + '\'' +
                ", channel_link='" + channel_link + '\'' +
                ", channel_desc='" + channel_desc + '\'' +
                ", news_author='" + news_author + '\'' +
                ", comment_desc='" + comment_desc + '\'' +
                ", read_desc=" + read_desc +
                ", imgs_url=" + imgs_url +
                '}';
    }
}
