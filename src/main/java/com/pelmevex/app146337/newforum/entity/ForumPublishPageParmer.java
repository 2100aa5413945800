/*
 * Serializable bundle of settings for opening the publish page: ids, an extra string defaulting to
 * empty, a return-to-home flag, the entry mode, a draft entity, a file list, a function name and a
 * tag.
 */
package com.pelmevex.app146337.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.io.Serializable;
import java.util.List;

public class ForumPublishPageParmer implements Serializable {

    public int publishId =0;
    /**
     * 板块id
     */
    public int forumId;
    /**
     * 其他参数
     */
    public String ext = "";
    /**
     * 是否回到首页
     */
    public boolean isGoToMain;
    /**
     * 表情
     */
    public int sid = 0;

    /**
     * 版块id
     */
    public int fid;

    /**
     * 进入的方式
     */
    public int forumPublishEnterFrom;


    public NewDraftEntity myDraftEntity;

    public List<FileEntity> list;
    public String functionName;
    public String tag;
}
