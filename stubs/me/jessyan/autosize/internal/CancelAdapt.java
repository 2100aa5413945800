// Stand-in for me.jessyan.autosize.internal.CancelAdapt (AndroidAutoSize, not served on Maven Central): marks a screen AutoSize leaves alone.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
