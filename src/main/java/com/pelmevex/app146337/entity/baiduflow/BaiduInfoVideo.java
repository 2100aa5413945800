package com.pelmevex.app146337.entity.baiduflow;

/**
 * All values are Strings. The sample duration 273 shows as 4:33 once converted to minutes and
 * seconds.
 */
public class BaiduInfoVideo {
    /**
     * video_size : 51975956
     * play_counts : 894375
     * duration : 273
     */

    public String duration;      // 视频时长 （前端需要转换成分秒形式）
    public String play_counts;        // 播放数量
    public String video_size;      // 视频大小
}
