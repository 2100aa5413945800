/*
 * Groups three int constants for photo-edit modes. With SOURCE retention, the annotation is
 * dropped from compiled classes.
 */
package com.pelmevex.app146337.activity.photo.refactor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PhotoEditModeDef {

    /***
     * 无须编辑的时候
     */
    int MODE_NONE = -1;

    /***
     * 默认模式(需要支持多图编辑)
     */
    int MODE_DEFAULT = 0;

    /***
     * 单张缩放编辑
     */
    int MODE_SINGLE = 1;
}
