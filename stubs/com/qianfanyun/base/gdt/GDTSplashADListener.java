// Stand-in for the maker's com.qianfanyun.base.gdt.GDTSplashADListener (the Tencent GDT splash-ad callbacks).
package com.qianfanyun.base.gdt;

public interface GDTSplashADListener {
    void onADDismissed();

    void onNoAD();

    void onADPresent();

    void onADTick(long millisUntilFinished);

    void onClose();

    void onClick();
}
