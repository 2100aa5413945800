// Stand-in for the maker's com.qianfanyun.base.util.basesetting.BaseSettingObserver.
package com.qianfanyun.base.util.basesetting;

public interface BaseSettingObserver {
    void onBaseSettingReceived(boolean baseSettingLoadSucceeded);
}
