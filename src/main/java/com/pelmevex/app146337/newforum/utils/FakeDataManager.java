package com.pelmevex.app146337.newforum.utils;

import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

/**
 * The post that a background publish has just sent, kept so that the board page can show it as a
 * placeholder before the server has it. resetData drops it.
 */
public class FakeDataManager {
    private static final FakeDataManager INSTANCE = new FakeDataManager();

    public PublishForumPageData fakeData;
    /** 1 when the board page was entered from a publish. */
    public int publishEnter;
    public int mSendStatus;
    public int tid;

    public static FakeDataManager getInstance() {
        return INSTANCE;
    }

    public void resetData() {
        fakeData = null;
        publishEnter = 0;
        mSendStatus = 0;
        tid = 0;
    }
}
