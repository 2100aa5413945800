package scheme;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import com.pelmevex.app146337.R;

import route.LinkHandler;
import route.SchemeHandler;

/**
 * The app's own links (scheme R.string.app_name_pinyin): the first registered LinkHandler that
 * takes the link's host opens it; a link that none takes, and the handlers' fallback
 * ({@link #handle}), goes to the screen that declares it in the manifest.
 */
public class ChatRouter extends SchemeHandler {
    /** The handlers of the app's own links, by host, in order (route.DeepLinkRouter registers them). */
    public static final List<LinkHandler> linkHandlers = new ArrayList<>();

    @Override
    public boolean matches(Context context, String scheme) {
        return scheme.equals(context.getString(R.string.app_name_pinyin));
    }

    @Override
    public Intent createIntent(Context context, String url, Bundle bundle) {
        String host = Uri.parse(url).getHost();
        if (host == null) return null;
        for (LinkHandler handler : linkHandlers) {
            if (handler.matches(context, host)) {
                return handler.createIntent(context, url, bundle);
            }
        }
        return handle(context, url, bundle);
    }

    /**
     * The Intent for the activity that declares url in the manifest (the launcher excepted: it
     * only hands links on), or null when none does.
     */
    public static Intent handle(Context context, String url, Bundle bundle) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(context.getPackageName());
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        String launcherName = launcher == null || launcher.getComponent() == null ? "" : launcher.getComponent().getClassName();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            ActivityInfo target = info.activityInfo;
            if (!launcherName.equals(target.name)) {
                // An activity-alias answers for its target activity.
                intent.setClassName(target.packageName, target.targetActivity != null ? target.targetActivity : target.name);
                if (bundle != null) intent.putExtras(bundle);
                return intent;
            }
        }
        return null;
    }
}
