// Stand-in for me.jessyan.autosize.internal.CustomAdapt (AndroidAutoSize, not served on Maven Central): a screen that gives AutoSize its own design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** true: adapt to the width; false: to the height. */
    boolean isBaseOnWidth();

    /** The design size in dp along that side (0: the app's default). */
    float getSizeInDp();
}
