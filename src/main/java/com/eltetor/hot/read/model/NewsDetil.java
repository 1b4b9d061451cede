package com.eltetor.hot.read.model;

/**
 * 资讯详情model
 */
public class NewsDetil {
    /**
     * 1 when the user of the request's token has favourited the item, else 0.
     */
    public int is_collected;

    public int getIs_collected() {
        return is_collected;
    }

    /**
     * One comment of the detail. Gson fills these fields by name, so each must match its JSON key.
     */
    public static class CommentInfosBean {
        public String user_img;
        public String user_name;
        public String contents;

        public String getUser_img() {
            return user_img;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getContents() {
            return contents;
        }
    }
}
