/*
 * Data holder for a video: status, duration, ids, and a bean that holds up to three Video entries.
 */
package com.eltetor.hot.read.model;

public class VideoModel {

    public int status;
    public double video_duration;
    public String video_id;
    public String user_id;
    public VideoListBean video_list;

    public static class VideoListBean {
        public Video video_1;
        public Video video_2;
        public Video video_3;
    }
}
