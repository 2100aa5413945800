/*
 * Holds one static OnJumpListener and forwards every lookup to it; until setOnJumpListener is
 * called, each method returns a neutral value (null, false or 0) instead of failing.
 */
package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qianfanyun.base.router.OnJumpListener;
import com.qianfanyun.base.router.QfRouterClass;

/** The router the libraries and screens use; the app's answers come from MyApplication.initRouter. */
public class QfRouter {
    /**
     * Shared by all callers; a later setOnJumpListener replaces the earlier listener.
     */
    private static OnJumpListener listener;

    public static void setOnJumpListener(OnJumpListener l) {
        listener = l;
    }

    public static OnJumpListener getOnJumpListener() {
        return listener;
    }

    public static Class getClass(QfRouterClass routerClass) {
        return listener == null ? null : listener.onGetClass(routerClass);
    }

    /**
     * False when activity is null, when no class is registered for routerClass, or when activity
     * is not an instance of that class; isInstance also accepts subclasses.
     */
    public static boolean isActivityOf(Activity activity, QfRouterClass routerClass) {
        Class cls = getClass(routerClass);
        return activity != null && cls != null && cls.isInstance(activity);
    }

    public static Intent getIntent(Context context, QfRouterClass routerClass) {
        Class cls = getClass(routerClass);
        return cls == null ? null : new Intent(context, cls);
    }

    public static int jump(Context context, String path, Boolean needLogin) {
        // Returns 0 when no listener is set; needLogin is passed on unchanged, null included.
        return listener == null ? 0 : listener.onJump(context, path, needLogin);
    }

    public static Intent getIntent(Context context, String path, Bundle bundle) {
        return listener == null ? null : listener.onGetIntent(context, path, bundle);
    }
}
