package tongdun;

import android.content.Context;

/** Tongdun device fingerprint (anti-fraud SDK, not bundled): the partner code and the black box once made. */
public class BlackBoxUtils {
    public static String partnerCode = "";
    private static String blackBox = "";

    public static void init(Context context, String code) {
        partnerCode = code;
        blackBox = com.qianfanyun.base.util.DeviceUtils.INSTANCE.getDeviceId();
    }

    public static String getBlackBox() {
        return blackBox;
    }

    public static String getBlackBox(Context context) {
        return blackBox;
    }
}
