// Stand-in for the maker's com.qianfanyun.base.util.MiniProgramUtils (opens a WeChat mini program through the WeChat SDK, which cannot be had): keeps the last request.
package com.qianfanyun.base.util;

public class MiniProgramUtils {
    public static String lastPid;
    public static String lastPath;

    public static void open(String pid, String path) {
        lastPid = pid;
        lastPath = path;
    }
}
