package com.toolkit.util;

/** The activity stack (ActivityStackUtils) under the name the ad carousels use. */
public class ActivityStack extends com.wangjing.utilslibrary.ActivityStackUtils {
}
