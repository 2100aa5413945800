// Stand-in for the maker's com.qianfanyun.base.util.PaiCacheUtils (the cache of the video list's posts): keeps the like state and new replies by post id for this run.
package com.qianfanyun.base.util;

import com.pelmevex.app146337.entity.pai.newpai.PaiReplyResultEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaiCacheUtils {
    private static final Map<Integer, Boolean> likes = new HashMap<>();
    private static final Map<Integer, List<PaiReplyResultEntity>> replies = new HashMap<>();

    public static synchronized void updateLike(int targetId, boolean liked) {
        likes.put(targetId, liked);
    }

    /** The like state last saved for targetId (null: none). */
    public static synchronized Boolean getLike(int targetId) {
        return likes.get(targetId);
    }

    public static synchronized void addReply(int targetId, PaiReplyResultEntity reply) {
        List<PaiReplyResultEntity> list = replies.get(targetId);
        if (list == null) {
            list = new ArrayList<>();
            replies.put(targetId, list);
        }
        list.add(reply);
    }
}
