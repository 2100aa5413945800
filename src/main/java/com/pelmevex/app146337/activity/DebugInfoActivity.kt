/*
 * Debug menu whose rows open either X5SettingActivity or DebugDetailInfoActivity with a type
 * extra. init only enables slide-back and zeroes the toolbar insets. Touching binding there
 * triggers the lazy inflation, so the content view is set at that moment.
 */
package com.pelmevex.app146337.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.pelmevex.app146337.R
import com.pelmevex.app146337.activity.Setting.help.X5SettingActivity
import com.pelmevex.app146337.databinding.ActivityDebuginfoBinding
import com.qianfanyun.base.base.BaseActivity

class DebugInfoActivity : BaseActivity() {

    // Inflating the binding on first access also sets it as the content view
    private val binding by lazy {
        val viewBinding = ActivityDebuginfoBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        binding.toolbar.setContentInsetsAbsolute(0,0)

    }

    override fun setAppTheme() {

    }

    /**
     * Each detail row passes a distinct type: 1 basic, 2 device, 3 push and 4 location. These
     * match the branches in DebugDetailInfoActivity.init. Unknown ids are ignored.
     */
    fun viewClick(view: View?){
        when(view?.id){
            //x5 setting
            R.id.rl_x5_setting -> {
                kotlin.run {
                    startActivity(Intent(this, X5SettingActivity::class.java))
                }

            }
            R.id.rl_finish_debuginfo -> finish()
            R.id.rl_base_debuginfo -> { //基础信息
                startActivity(Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 1))
            }
            R.id.rl_device_debuginfo -> {   //设备信息
                startActivity(Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 2))
            }
            R.id.rl_push_debuginfo -> { //推送信息
                startActivity(Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 3))
            }
            R.id.rl_baidu_lbs_debuginfo -> {    //百度lbs
                startActivity(Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 4))
            }
        }
    }
}
