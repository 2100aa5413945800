package com.pelmevex.app146337.fragment.channel;

import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;

import java.io.Serializable;

/** What a channel hands its columns: its share and its float entrance. */
public class ChannelAuthEntity implements Serializable {
    public ForumPlateShareEntity share;
    public FloatEntrance floatEntrance;

    public ForumPlateShareEntity getShare() { return share; }
    public void setShare(ForumPlateShareEntity share) { this.share = share; }
    public FloatEntrance getFloatEntrance() { return floatEntrance; }
    public void setFloatEntrance(FloatEntrance floatEntrance) { this.floatEntrance = floatEntrance; }
}
