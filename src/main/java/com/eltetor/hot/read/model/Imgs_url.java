/*
 * Data holder for one image that belongs to a news item through news_id. The fields are public and
 * also have getters and setters, so both routes read and write the same value. The no-argument
 * constructor leaves all three fields null.
 */
package com.eltetor.hot.read.model;

public class Imgs_url {
    public String id;
    public String img_url;
    public String news_id;
    public Imgs_url(){

    }

    public String getId() {
        return id;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    /**
     * Each value is quoted, so a null field prints as 'null' and not as an empty string.
     */
    @Override
    public String toString() {
        return "Imgs_url{" +
                "id='" + id + '\'' +
                ", img_url='" + img_url + '\'' +
                ", news_id='" + news_id + '\'' +
                '}';
    }
}
