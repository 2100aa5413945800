/*
 * Bundles the fields of one post to upload: tag names, type, device and network details, location,
 * address, image attachments, an optional video, text content, mentioned user ids and module_from.
 */
package com.pelmevex.app146337.entity.pai;

import com.wangjing.dbhelper.model.PublishVideoEntity;

import java.io.Serializable;
import java.util.List;

public class Pai_Upload_Parmer_Entity implements Serializable {
    public List<String> tag_names;

    public String type;

    public String product_code;
    public String created_at;

    public String device;
    public String mac;
    public String net;
    public String lat;
    public String lng;

    /**
     * Held apart from lat and lng; nothing here copies one pair into the other, so each pair must
     * be set on its own.
     */
    public String longitude;
    public String latitude;

    public String address;

    public List<Pai_Publish_ImagesEntity> attaches;

    public PublishVideoEntity video;

    public String content;

    public List<Integer> at_uid;
    //模块来源
    public String module_from;
}
