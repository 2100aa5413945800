package core.base.app.util;

import android.content.Context;

import com.wangjing.utilslibrary.ActivityStackUtils;
import com.wangjing.utilslibrary.DensityUtil;

/** The screen width, and the app's switches kept as bool resources. */
public class DisplayUtils {
    public static int getScreenWidth(Context context) {
        return DensityUtil.getScreenWidth(context);
    }

    public static boolean isEnabled(int boolRes) {
        return ActivityStackUtils.getContext().getResources().getBoolean(boolRes);
    }
}
