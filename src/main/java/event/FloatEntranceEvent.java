/*
 * Carries what a column inside a channel hands to its channel page: the float entrance to show,
 * the share link, title and share model, and the channel's auth data. All five are public final
 * fields, set once in the constructor and read directly by the receiver.
 */
package event;

import com.pelmevex.app146337.fragment.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;

/** A column inside a channel hands its float entrance and share data to the channel page. */
public class FloatEntranceEvent {
    public final FloatEntrance floatEntrance;
    public final String shareUrl;
    public final String shareTitle;
    public final ForumPlateShareEntity shareModel;
    public final ChannelAuthEntity channelAuth;

    public FloatEntranceEvent(FloatEntrance floatEntrance, String shareUrl, String shareTitle, ForumPlateShareEntity shareModel, ChannelAuthEntity channelAuth) {
        this.floatEntrance = floatEntrance;
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareModel = shareModel;
        this.channelAuth = channelAuth;
    }
}
