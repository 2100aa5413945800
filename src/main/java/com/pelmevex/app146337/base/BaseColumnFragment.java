package com.pelmevex.app146337.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.fragment.HomeFragment;
import com.pelmevex.app146337.fragment.channel.ChannelAuthEntity;
import com.pelmevex.app146337.fragment.channel.ChannelFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowFloatButtonEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;

import event.FloatEntranceEvent;
import floatentrance.FloatEntranceHelper;
import com.qianfanyun.base.wedgit.ShareDialog;

/**
 * Base for column (tab) fragments that receive server module data and manage sharing and the
 * floating entrance button. The state read from fragment arguments and the state parsed from
 * module data both feed onModuleDataParsed.
 */
public abstract class BaseColumnFragment extends BaseScrollFragment {
    public AppBarLayout appBarLayout;
    public ShareDialog shareDialog;
    public FloatEntrance floatEntrance;
    public ForumPlateShareEntity shareModel;
    public int tabId;
    public int channelId;
    public ChannelAuthEntity channelAuth;
    /** The column's name (its tab's title). */
    public String columnTitle;
    /**
     * Both start empty, and parseModuleData writes an empty string rather than null when the
     * server value is empty.
     */
    public String shareUrl = "";
    public String shareTitle = "";
    public boolean isInChannel = false;
    public boolean isColumn = false;
    public boolean isUserVisible = false;
    /**
     * Set to false by initArguments and set to true once onModuleDataParsed runs.
     */
    public boolean isDataLoaded = false;

    /**
     * Passed as the click callback when this fragment shows the float entrance itself.
     */
    private void showDefaultShareDialog() {
        showShareDialog(shareUrl, shareTitle, shareModel);
    }

    /**
     * Steps run in order. The share fields and float button are read from ext. Header modules are
     * then scanned, and a type 2107 module overrides the float entrance from ext. The share fields
     * are read again, and then onModuleDataParsed runs. The header list is changed in place, so
     * callers see it without the type 2107 entries.
     */
    public void parseModuleData(ModuleDataEntity.DataEntity entity) {
        ModuleDataEntity.DataEntity.ExtEntity ext = entity.getExt();
        String emptyTitle = "";
        if (ext != null) {
            shareUrl = StringUtils.isEmpty(entity.getExt().getShare_url()) ? "" : entity.getExt().getShare_url();
            shareTitle = StringUtils.isEmpty(entity.getExt().getShare_title()) ? "" : entity.getExt().getShare_title();
            shareModel = entity.getExt().getShare_model();
            floatEntrance = FloatEntranceHelper.parseFloatButton(entity.getExt().getFloat_btn(), context);
        }
        if (entity.getHead() != null) {
            // type 2107 is the float button module; it is taken out of the header list
            for (int i = entity.getHead().size() - 1; i >= 0; i--) {
                if (entity.getHead().get(i).getType() == 2107) {
                    InfoFlowFloatButtonEntity buttonEntity = (InfoFlowFloatButtonEntity) parseData(entity.getHead()
                            .get(i).getData(), InfoFlowFloatButtonEntity.class);
                    LogUtils.d("\u83b7\u53d6\u5230\u4e86\u60ac\u6d6e\u7a97\u6570\u636e" + buttonEntity.toString());
                    floatEntrance = FloatEntranceHelper.parseInfoFlowFloatButton(buttonEntity, context);
                    entity.getHead().remove(i);
                }
            }
        }
        if (entity.getExt() != null) {
            shareUrl = StringUtils.isEmpty(entity.getExt().getShare_url()) ? "" : entity.getExt().getShare_url();
            shareTitle = !StringUtils.isEmpty(entity.getExt().getShare_title()) ? entity.getExt().getShare_title() : emptyTitle;
            shareModel = entity.getExt().getShare_model();
        }
        onModuleDataParsed();
    }

    /**
     * The data is serialized to a JSON string and parsed back into the given class. Any data that
     * is not a fastjson JSONObject produces null. The cast to T is unchecked, so a type mismatch
     * only surfaces where the caller uses the result.
     */
    public <T> T parseData(Object data, Class clazz) {
        try {
            return (T) JSON.parseObject(((JSONObject) data).toJSONString(), clazz);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * Returns false whenever the parent is not a ChannelFragment, including when there is no
     * parent.
     */
    public boolean isParentHeaderCollapsed() {
        if (getParentFragment() instanceof ChannelFragment) {
            return ((ChannelFragment) getParentFragment()).isHeaderCollapsed();
        }
        return false;
    }

    /**
     * The text falls back in order through the plate share title, the title argument, the
     * channel's share content (when in a channel) and the home share content, then to an empty
     * string. The link and image come from the plate share when one is given; otherwise the link
     * is the url argument and the image is empty.
     */
    public void showShareDialog(String url, String title, ForumPlateShareEntity plateShare) {
        boolean noPlateShare = plateShare == null;
        String image = "";
        String content;
        if (!noPlateShare) {
            content = plateShare.getTitle();
        } else if (!StringUtils.isEmpty(title)) {
            content = title;
        } else if (isInChannel) {
            if (channelAuth != null && channelAuth.getShare() != null) {
                content = channelAuth.getShare().getContent();
            } else {
                content = "";
            }
        } else {
            ForumPlateShareEntity homeShare = HomeFragment.homeShareEntity;
            if (homeShare != null) {
                content = homeShare.getContent();
            } else {
                content = "";
            }
        }
        String link;
        if (noPlateShare) {
            link = url;
        } else {
            link = plateShare.getUrl();
        }
        // The dialog is created on first use and reused for every later share.
        if (shareDialog == null) {
            shareDialog = new ShareDialog.Builder(context, 3).build();
        }
        ShareEntity shareEntity = new ShareEntity("1", content, link, content, !noPlateShare ? plateShare.getImage() : image, 3, 0, 0, 1,
                "null");
        shareEntity.setWebviewUrl(link);
        LocalShareEntity localShareEntity = new LocalShareEntity(link, content);
        shareDialog.show(shareEntity, localShareEntity, null);
    }

    /**
     * When in a channel, the float entrance is published on the app bus for the enclosing channel
     * screen. Otherwise this fragment shows the entrance in its own float container.
     */
    public void onModuleDataParsed() {
        isDataLoaded = true;
        if (isInChannel) {
            if (channelAuth != null
                    && (floatEntrance == null || channelAuth.getFloatEntrance() != null && floatEntrance.getLevel() < channelAuth.getFloatEntrance().getLevel())) {
                floatEntrance = channelAuth.getFloatEntrance();
            }
            // The event is posted only while this page is visible to the user, based on the flag
            // kept by setUserVisibleHint.
            if (isUserVisible) {
                MyApplication.getBus().post(new FloatEntranceEvent(floatEntrance, shareUrl, shareTitle, shareModel, channelAuth));
            }
        } else {
            FloatEntranceHelper.showFloatEntrance(floatEntrance, () -> showDefaultShareDialog(), floatContainer);
        }
    }

    @Override
    public void initArguments() {
        // Missing keys fall back to 0 for the ids, false for the flags and null for the channel
        // auth.
        if (getArguments() != null) {
            tabId = getArguments().getInt("tab_id");
            channelId = getArguments().getInt("channel_id");
            isInChannel = getArguments().getBoolean("is_in_channel", false);
            channelAuth = (ChannelAuthEntity) getArguments().getSerializable("channel_auth");
            isColumn = getArguments().getBoolean("isColumn", false);
        }
        if (isInChannel) {
            // the channel's float entrance wins when there is none yet or it has a higher level
            if (channelAuth != null
                    && (floatEntrance == null || channelAuth.getFloatEntrance() != null && floatEntrance.getLevel() < channelAuth.getFloatEntrance().level)) {
                floatEntrance = channelAuth.getFloatEntrance();
            }
        }
        // Marks the data as not loaded until the next parseModuleData call finishes.
        isDataLoaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored so that onModuleDataParsed can decide whether to post the float entrance event.
        isUserVisible = isVisibleToUser;
    }

    public abstract int getColumnId();

    public abstract FloatEntrance getFloatEntrance();

    public abstract String getColumnTitle();
}
