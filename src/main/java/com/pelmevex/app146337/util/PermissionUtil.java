package com.pelmevex.app146337.util;

/**
 * The screen's size for the camera screens, under the name they call it by (ScreenUtils does it).
 */
public class PermissionUtil extends com.wangjing.utilslibrary.ScreenUtils {
}
