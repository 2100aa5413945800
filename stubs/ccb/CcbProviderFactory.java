// Stand-in for the CCB (China Construction Bank) SDK's provider factory: the bank's SDK and pages cannot be had, so its provider keeps what the app hands it (the SDK init, the user's jump, the in-app route) for the caller to read.
package ccb;

import android.app.Application;
import android.content.Context;

public class CcbProviderFactory {
    private static final CcbProvider provider = new CcbProvider();

    public static CcbProvider getProvider() {
        return provider;
    }

    public static class CcbProvider {
        public Application application;
        public String lastUserId;
        public int lastRouteType;

        public void initSDK(Application application) {
            this.application = application;
        }

        public void jumpCcb(Context context, Object userId) {
            lastUserId = String.valueOf(userId);
        }

        public void route(Context context, int type) {
            lastRouteType = type;
        }
    }
}
