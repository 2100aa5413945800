// Stand-in for the maker's com.qianfanyun.base.util.DisplayRulesProxy: the libraries ask the app for emoji rules through it.
package com.qianfanyun.base.util;

import com.qianfanyun.base.entity.emoji.Emojicon;

import java.util.List;
import java.util.Map;

public class DisplayRulesProxy {
    private static DisplayRulesProxyListener listener;

    public interface DisplayRulesProxyListener {
        List<Emojicon> getAllByType(int type);

        Emojicon getEmojiFromName(String emojiName);

        Map<String, Integer> getMapAll();

        String getPicPathFromName(String emojiName);
    }

    public static void setListener(DisplayRulesProxyListener l) {
        listener = l;
    }

    public static DisplayRulesProxyListener getListener() {
        return listener;
    }
}
