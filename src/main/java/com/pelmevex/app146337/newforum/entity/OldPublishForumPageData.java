/*
 * Mutable snapshot of the publish page's state: forum init data, chosen theme and sort entries
 * with their ids, anonymity, coordinates, forum id and name, title, tag, classify info, the
 * sub-content list, the added text-and-image blocks and mark_set items for the check-in call. List
 * fields start as empty lists rather than null, and toString prints every field except mark_set.
 */
package com.pelmevex.app146337.newforum.entity;

import com.pelmevex.app146337.entity.forum.ClassifyInfoEntity;
import com.qianfanyun.base.entity.forum.ForumInitEntity;
import com.qianfanyun.base.entity.forum.SortTypeEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.entity.pai.MarkSetItem;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖页保存的数据。
 */

public class OldPublishForumPageData {

    /**
     * Null until set, like the other object fields without initializers.
     */
    public ForumInitEntity.DataEntity mDataEntity;
    public int typePosition;

    public ThemeTypeEntity mThemeType;
    //判断主题是否必填
    public int mThemeRequired = -1;

    public SortTypeEntity classifyEntity;
    //匿名
    public int anonymous = 0;

    /**
     * Starts at -1, as mThemeRequired does, before any value is assigned.
     */
    public int mCurrentPosition = -1;

    //计算出来的经纬度
    public Double mLatitude;

    /**
     * Boxed Double, so both coordinates stay null until computed values are stored, rather than
     * the zero a double would hold.
     */
    public Double mLongitude;

    public String fid = "";
    public String fname = "";

    //草稿或者是自动保存进入的标题
    public String publishTitle = "";
    public String tag = "";

    public String functionName = "";

    public boolean isWebviewPublishForum = false;

    public List<ClassifyInfoEntity> classifyInfoList = new ArrayList<>();

    //发表页面子内容列表的保存
    public List<TypesBean> mList = new ArrayList<>();

    /**
     * Holds NewAddImgTextEntity blocks, each carrying its own text, mentions and image list.
     */
    public List<NewAddImgTextEntity> mAddList = new ArrayList<>();


    @Override
    public String toString() {
        return "OldPublishForumPageData{" +
                "mDataEntity=" + mDataEntity +
                ", typePosition=" + typePosition +
                ", mThemeType=" + mThemeType +
                ", mThemeRequired=" + mThemeRequired +
                ", classifyEntity=" + classifyEntity +
                ", anonymous=" + anonymous +
                ", mCurrentPosition=" + mCurrentPosition +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", fid='" + fid + '\'' +
                ", fname='" + fname + '\'' +
                ", publishTitle='" + publishTitle + '\'' +
                ", tag='" + tag + '\'' +
                ", functionName='" + functionName + '\'' +
                ", isWebviewPublishForum=" + isWebviewPublishForum +
                ", classifyInfoList=" + classifyInfoList +
                ", mList=" + mList +
                ", mAddList=" + mAddList +
                ", typeId=" + typeId +
                ", sortId=" + sortId +
                '}';
    }

    //主题id
    public int typeId = 0;

    //分类id
    public int sortId = 0;

    //打卡语句,给打卡接口传参
    public List<MarkSetItem> mark_set = new ArrayList<>();

}
