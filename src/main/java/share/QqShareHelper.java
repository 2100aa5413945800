package share;

import com.pelmevex.app146337.R;
import com.wangjing.utilslibrary.ActivityStackUtils;

/** QQ share: set up with the app's QQ id once its keys are configured. */
public class QqShareHelper {
    private static final QqShareHelper instance = new QqShareHelper();
    public String appId;

    public static QqShareHelper getInstance() {
        return instance;
    }

    public void init() {
        appId = ActivityStackUtils.getContext().getString(R.string.qq_appId);
    }
}
