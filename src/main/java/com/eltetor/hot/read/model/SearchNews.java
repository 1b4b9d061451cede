/*
 * Data holder for one search result. It carries most of the same news fields as News, but behind
 * getters and setters. Only news_author is also public; the others are private, so readers must go
 * through the accessors. Unlike News, it has no time_desc, is_advert, comment_desc or read_desc.
 * It also has no toString, so printing one gives the default Object text.
 */
package com.eltetor.hot.read.model;

import java.util.List;

/**
 * 搜索资讯model
 */
public class SearchNews {
    private String id;
    private String news_title;
    private String news_link;
    private String news_cate_id;
    private String news_type;
    private String news_contents;
    private String news_pub_time;
    private String news_source;
    /**
     * The only public field, so a direct assignment and setNews_author both change it.
     */
    public String news_author;
    private String news_read_times;
    private String news_tags;
    /**
     * Kept apart from imgs_url; setImgs_url does not update it, so it can differ from the list
     * size.
     */
    private int imgs_nums;
    private String channel_title;
    private String channel_link;
    private String channel_desc;
    private List<Imgs_url> imgs_url;

    /**
     * Every String and the list start as null and imgs_nums starts at 0 until the setters run.
     */
    public SearchNews() {
    }

    public String getChannel_desc() {
        return channel_desc;
    }

    public String getChannel_link() {
        return channel_link;
    }

    public String getChannel_title() {
        return channel_title;
    }

    public String getId() {
        return id;
    }

    public int getImgs_nums() {
        return imgs_nums;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this object.
     */
    public List<Imgs_url> getImgs_url() {
        return imgs_url;
    }

    public String getNews_author() {
        return news_author;
    }

    public String getNews_cate_id() {
        return news_cate_id;
    }

    public String getNews_contents() {
        return news_contents;
    }

    public String getNews_link() {
        return news_link;
    }

    public String getNews_pub_time() {
        return news_pub_time;
    }

    public String getNews_read_times() {
        return news_read_times;
    }

    public String getNews_source() {
        return news_source;
    }

    public String getNews_tags() {
        return news_tags;
    }

    public String getNews_title() {
        return news_title;
    }

    public String getNews_type() {
        return news_type;
    }

    public void setChannel_desc(String channel_desc) {
        this.channel_desc = channel_desc;
    }

    public void setChannel_link(String channel_link) {
        this.channel_link = channel_link;
    }

    public void setChannel_title(String channel_title) {
        this.channel_title = channel_title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgs_nums(int imgs_nums) {
        this.imgs_nums = imgs_nums;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show up here.
     */
    public void setImgs_url(List<Imgs_url> imgs_url) {
        this.imgs_url = imgs_url;
    }

    public void setNews_author(String news_author) {
        this.news_author = news_author;
    }

    public void setNews_cate_id(String news_cate_id) {
        this.news_cate_id = news_cate_id;
    }

    public void setNews_contents(String news_contents) {
        this.news_contents = news_contents;
    }

    public void setNews_link(String news_link) {
        this.news_link = news_link;
    }

    public void setNews_pub_time(String news_pub_time) {
        this.news_pub_time = news_pub_time;
    }

    public void setNews_read_times(String news_read_times) {
        this.news_read_times = news_read_times;
    }

    public void setNews_source(String news_source) {
        this.news_source = news_source;
    }

    public void setNews_tags(String news_tags) {
        this.news_tags = news_tags;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public void setNews_type(String news_type) {
        this.news_type = news_type;
    }
}
