package com.eltetor.hot.read.model;

/**
 * One entry of VideoModel.video_list; no field of it is read yet.
 */
public class Video {
}
