// Stand-in for the maker's com.qianfanyun.base.util.basesetting.observer.BaseSettingObserver_MyWalletDetailActivity (the wallet page's base-settings observer).
package com.qianfanyun.base.util.basesetting.observer;

import com.qianfanyun.base.util.basesetting.BaseSettingObserver;

public interface BaseSettingObserver_MyWalletDetailActivity extends BaseSettingObserver {
}
