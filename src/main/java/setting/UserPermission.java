package setting;

import com.qianfanyun.base.util.basesetting.BaseSettingObserver;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;

/** What the site allows the user, read from the base settings the server sends. */
public class UserPermission {
    private static UserPermission instance;

    public static synchronized UserPermission getInstance() {
        if (instance == null) instance = new UserPermission();
        return instance;
    }

    /** 1 or 2: registration by phone; otherwise by user name. */
    public int getRegisterType() {
        return BaseSettingUtils.getInstance().getIntSetting("register_type");
    }

    /** 1: the user may not chat now (getChatStatusMessage says why). */
    public int getChatStatus() {
        return BaseSettingUtils.getInstance().getIntSetting("chat_status");
    }

    public String getChatStatusMessage() {
        return BaseSettingUtils.getInstance().getString("chat_status_message");
    }

    /** Nonzero: the user manages content (comments on threads). */
    public int getPermission() {
        return BaseSettingUtils.getInstance().getIntSetting("permission");
    }

    public String getClearWalletUrl() {
        return BaseSettingUtils.getInstance().getString("clear_wallet_url");
    }

    public boolean isBaseSettingLoaded() {
        return BaseSettingUtils.getInstance().isLoaded();
    }

    /** Answers callback once, when the base settings next arrive (the app requests them). */
    public void loadBaseSetting(final BaseSettingCallback callback) {
        BaseSettingUtils.getInstance().addObserver(new BaseSettingObserver() {
            private boolean answered;

            @Override
            public void onBaseSettingReceived(boolean isSuccess) {
                if (answered) return;
                answered = true;
                callback.onBaseSettingReceived(isSuccess);
            }
        });
    }
}
