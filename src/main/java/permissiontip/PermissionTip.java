package permissiontip;

import android.widget.Toast;

import com.wangjing.utilslibrary.ActivityStackUtils;

/** Tells the user why a permission is asked while the system's request shows. */
public class PermissionTip {
    public static final PermissionTip INSTANCE = new PermissionTip();

    public void show(String use) {
        Toast.makeText(ActivityStackUtils.getContext(), "需要存储权限，用于" + use, Toast.LENGTH_SHORT).show();
    }

    public void hide() {
    }
}
