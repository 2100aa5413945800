/*
 * Wraps the video details of a feed item in a single field.
 */
package com.pelmevex.app146337.entity.baiduflow;

public class BaiduInfoExtend {

    /**
     * video : {"video_size":"51975956","play_counts":"894375","duration":"273"}
     */

    public BaiduInfoVideo video;
}
