package com.pelmevex.app146337.fragment.channel;

import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;

import java.io.Serializable;

/** What a channel hands its columns: its share, its float entrance and its tag (which its refresh events carry). */
public class ChannelAuthEntity implements Serializable {
    public String tag;
    public ForumPlateShareEntity share;
    public FloatEntrance floatEntrance;

    public ForumPlateShareEntity getShare() { return share; }
    public void setShare(ForumPlateShareEntity share) { this.share = share; }
    public FloatEntrance getFloatEntrance() { return floatEntrance; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public void setFloatEntrance(FloatEntrance floatEntrance) { this.floatEntrance = floatEntrance; }
}
