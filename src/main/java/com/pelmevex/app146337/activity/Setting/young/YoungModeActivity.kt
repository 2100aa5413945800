/*
 * Settings screen that shows and routes on the is_open_young_mode flag kept in the default MMKV
 * store. Clicking the button opens VerifyYoungModePasswordActivity when the flag is set and
 * SetYoungModePasswordActivity when it is not. The label is rebuilt on every resume, so it shows
 * the flag as those screens left it.
 */
package com.pelmevex.app146337.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.pelmevex.app146337.databinding.ActivityYoungModeBinding
import com.qianfanyun.base.base.BaseBindingActivity
import com.qianfanyun.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV

class YoungModeActivity : BaseBindingActivity<ActivityYoungModeBinding, BaseViewModel>() {
    override fun init(savedInstanceState: Bundle?) {

        initView()
    }

    override fun setAppTheme() {

    }

    override fun onResume() {
        super.onResume()

        refreshText()
    }

    private fun initView() {
        binding.back.setOnClickListener { onBackClick(it) }
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        binding.youngModeButton.setOnClickListener { onYoungModeClick(it) }

    }

    fun onYoungModeClick(it: View) {
        // An absent flag reads as false, so the first visit goes to the set-password screen.
        val isOpenYoungMode = MMKV.defaultMMKV().getBoolean("is_open_young_mode", false)
        if (isOpenYoungMode) {
            startActivity(Intent(mContext, VerifyYoungModePasswordActivity::class.java))
        }else{
            startActivity(Intent(mContext, SetYoungModePasswordActivity::class.java))
        }
    }

    fun refreshText(){
        val isOpenYoungMode = MMKV.defaultMMKV().getBoolean("is_open_young_mode", false)

        if (isOpenYoungMode) {
            binding.tvYoungMode.text = "关闭青少年模式"
        } else {
            binding.tvYoungMode.text = "开启"
        }
    }

    fun onBackClick(view: View) {
        finish()
    }
}
