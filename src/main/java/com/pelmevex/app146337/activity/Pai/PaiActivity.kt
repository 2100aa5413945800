/*
 * Hosts a PaiCustomFragment in fl_container as a standalone page. The page is configured from the
 * "quanzi" module of ConfigProvider, or from built-in defaults when that module is absent.
 * applyModuleConfig builds module, and init hands the fragment both module and a tab name taken
 * from it, so the fragment gets whatever module holds when init runs. The activity registers on
 * the app bus in init and unregisters in onDestroy, receiving NightModeEvent through onEvent.
 */
package com.pelmevex.app146337.activity.Pai

import android.os.Bundle

import com.pelmevex.app146337.MyApplication
import com.pelmevex.app146337.R
import com.pelmevex.app146337.fragment.PaiCustomFragment
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.skinlibrary.ConfigProvider
import com.qianfanyun.skinlibrary.bean.config.Center
import com.qianfanyun.skinlibrary.bean.config.Left
import com.qianfanyun.skinlibrary.bean.config.Module

import event.NightModeEvent

/**
 * 本地圈
 */
public class PaiActivity : BaseActivity() {
    private var module: Module? = null

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_pai)
        setSlideBack()

        MyApplication.getBus().register(this)
        // 配置fragment
        val bundle = Bundle()
        // For example, a null module or an empty tab_name gives the default name, while a tab_name
        // of "X" is passed through unchanged.
        val tabName =
            if (module == null || module!!.tab_name.isNullOrEmpty()) "本地圈" else module!!.tab_name
        bundle.putString("top_tab_name", tabName)
        bundle.putBoolean("isInMaintab", false)
        val plateFirstFragment = PaiCustomFragment.newInstance(bundle)
        plateFirstFragment.setModule(module)
        loadRootFragment(R.id.fl_container, plateFirstFragment)
    }

    override fun setAppTheme() {
        setIsShowLoadingView(false)
        // 获取配置
        applyModuleConfig()
    }

    override fun onDestroy() {
        MyApplication.getBus().unregister(this)
        super.onDestroy()
    }

    fun onEvent(nightFrame: NightModeEvent?) {
        setNightFrame()
    }

    private fun applyModuleConfig() {
        if (ConfigProvider.getInstance(mContext).getModuleByType("quanzi") != null) {
            module = ConfigProvider.getInstance(mContext).getModuleByType("quanzi").clone()

        }
        // Defaults used when the config has no "quanzi" module: white bar colors, a centered dark
        // title with the default name, black status-bar icons and info_list_type 1.
        if (module == null) {
            module = Module()
            module!!.bar_color =
                arrayOf<String>("#ffffff", "#ffffff", "#ffffff")
            val center = Center().setCenter_option(2).setTitle("本地圈")
                .setTitle_color("#333333")
            module!!.center = center
            module!!.statusbar_icon_color = "black"
            module!!.info_list_type = 1
        }
        // The left button is always replaced with option 100 and the right button is cleared,
        // whichever source module came from.
        val left = Left().setLeft_option(100)
        module!!.left = left
        module!!.right = null
        // Only the exact string "black" gives dark status-bar icons; any other value, null
        // included, gives light icons and a white back button.
        if ("black" == module!!.statusbar_icon_color) {
            setStatusBarIconDark(true)
        } else {
            setStatusBarIconDark(false)
            module!!.left.back_color = "#ffffff"
        }
    }
}
