package account;

import im.ImConnector;

/** Moves the account-bound connections over to the account that is now logged in. */
public class AccountStateManager {
    private static final AccountStateManager INSTANCE = new AccountStateManager();

    public static AccountStateManager getInstance() {
        return INSTANCE;
    }

    /** The IM connection belonged to the previous account: it is closed and opened again. */
    public void onAccountChanged() {
        ImConnector.INSTANCE.disconnect();
        if (UserManager.getInstance().isLogin()) {
            ImConnector.INSTANCE.connect();
        }
    }
}
