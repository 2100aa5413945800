// Stand-in for the maker's com.qianfan.qfim.core.AtUserHelper: the uids a group text mentions, written "@uid" (an @ followed by the uid's digits).
package com.qianfan.qfim.core;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AtUserHelper {
    private static final Pattern AT_UID = Pattern.compile("@(\\d+)");

    /** Each mentioned uid once, in the order of the text. */
    public static List<String> getAtUids(String content) {
        List<String> uids = new ArrayList<>();
        if (content == null) return uids;
        Matcher m = AT_UID.matcher(content);
        while (m.find()) {
            if (!uids.contains(m.group(1))) uids.add(m.group(1));
        }
        return uids;
    }
}
