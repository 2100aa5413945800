package com.pelmevex.app146337.util

import android.content.Context
import com.qianfanyun.skinlibrary.ConfigProvider
import com.qianfanyun.skinlibrary.bean.config.Module

/** Reads a page's module from the skin config. */
class SkinConfigHelper {
    companion object {
        /**
         * The configured "my" module (a copy), or null when the config has none; onStatusBarDark hears
         * whether its status bar icons are dark (only "black" is).
         */
        fun loadModule(context: Context, onStatusBarDark: (Boolean) -> Unit): Module? {
            val module = ConfigProvider.getInstance(context).getModuleByType("my")?.clone()
            onStatusBarDark("black" == module?.statusbar_icon_color)
            return module
        }
    }
}
