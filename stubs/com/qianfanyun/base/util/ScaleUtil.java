// Stand-in for the maker's com.qianfanyun.base.util.ScaleUtil: the app-wide font scale (FontScaleUtils), as the factor that sizes follow.
package com.qianfanyun.base.util;

public class ScaleUtil extends FontScaleUtils {
    public static float getScale() {
        return getFontScale();
    }
}
