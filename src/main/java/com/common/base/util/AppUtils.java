package com.common.base.util;

/** The modules' helpers under the name the ad carousels use (common.app.core.util.CommonUtils). */
public class AppUtils extends common.app.core.util.CommonUtils {
}
