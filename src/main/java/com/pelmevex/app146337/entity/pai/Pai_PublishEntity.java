package com.pelmevex.app146337.entity.pai;

import java.util.List;

/**
 * A pai the user published on this device (the old version's local row): its text, place, pictures
 * or video, and its upload state (1 sending, 2 failed, 3 waiting).
 */
public class Pai_PublishEntity {
    private Long id;
    private String uid;
    private String content;
    private String address;
    private int state;
    private boolean fromEdit;
    private Video video;
    private List<ImagePathEntity> imagePaths;

    public Long getId() { return id; }
    public String getContent() { return content; }
    public String getAddress() { return address; }
    public int getState() { return state; }
    public boolean isFromEdit() { return fromEdit; }
    public Video getVideo() { return video; }
    public List<ImagePathEntity> imagePaths() { return imagePaths; }

    public static class ImagePathEntity {
        private String path;

        public String getPath() { return path; }
    }

    public static class Video {
        private String url;
        private int w;
        private int h;
        private int time_length;

        public String getUrl() { return url; }
        public int getW() { return w; }
        public int getH() { return h; }
        public int getTime_length() { return time_length; }
    }
}
