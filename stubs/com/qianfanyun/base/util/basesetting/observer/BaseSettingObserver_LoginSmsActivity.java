// Stand-in for the maker's com.qianfanyun.base.util.basesetting.observer.BaseSettingObserver_LoginSmsActivity (the SMS login page's base-settings observer).
package com.qianfanyun.base.util.basesetting.observer;

import com.qianfanyun.base.util.basesetting.BaseSettingObserver;

public interface BaseSettingObserver_LoginSmsActivity extends BaseSettingObserver {
}
