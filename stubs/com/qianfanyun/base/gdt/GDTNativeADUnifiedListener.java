// Stand-in for the maker's com.qianfanyun.base.gdt.GDTNativeADUnifiedListener (what a native GDT ad tells its row).
package com.qianfanyun.base.gdt;

public interface GDTNativeADUnifiedListener {
    void loadSucess();

    void loadFail();

    void onClose();

    void onClick();
}
