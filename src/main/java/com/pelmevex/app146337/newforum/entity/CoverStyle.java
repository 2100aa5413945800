/*
 * Source-retained annotation holding int constants 0 to 3 for the NOIMAGE, ONEIMAGE, THREEIMAGE
 * and VIDEO cover styles.
 */
package com.pelmevex.app146337.newforum.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CoverStyle {
    int NOIMAGE = 0;
    int ONEIMAGE = 1;
    int THREEIMAGE = 2;
    int VIDEO = 3;
}
