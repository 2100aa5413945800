// Stand-in for the maker's com.qianfanyun.base.wedgit.LogSwitch: the debug-log switch (MMKV "log_switch").
package com.qianfanyun.base.wedgit;

import com.tencent.mmkv.MMKV;

public class LogSwitch {
    public static boolean isOpen() {
        return MMKV.defaultMMKV().decodeBool("log_switch", false);
    }

    public static void setOpen(boolean open) {
        MMKV.defaultMMKV().encode("log_switch", open);
    }
}
