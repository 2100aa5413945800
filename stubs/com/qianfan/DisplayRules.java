// Stand-in for the maker's com.qianfan.DisplayRules (the emoji table: name -> drawable). The app ships no emoji images, so the table is filled at run time.
package com.qianfan;

import com.qianfanyun.base.entity.emoji.Emojicon;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DisplayRules {
    private static final Map<String, Emojicon> emojis = new LinkedHashMap<>();

    public static void add(Emojicon emojicon) {
        emojis.put(emojicon.getName(), emojicon);
    }

    public static List<Emojicon> getAllByType(int type) {
        List<Emojicon> list = new ArrayList<>();
        for (Emojicon e : emojis.values()) if (e.getType() == type) list.add(e);
        return list;
    }

    public static Emojicon getEmojiFromName(String name) {
        return emojis.get(name);
    }

    public static Map<String, Integer> getMapAll() {
        Map<String, Integer> map = new LinkedHashMap<>();
        for (Emojicon e : emojis.values()) map.put(e.getName(), e.getResId());
        return map;
    }
}
