/*
 * Second step of setting the young-mode password: the code typed here is checked against the one
 * passed from the first step in the "password" extra. On a match, it saves the password and the
 * mode flags to MMKV, resets PasswordAttemptTracker and restarts the app on BaseFunctionActivity
 * as a fresh task. On a mismatch, it clears the input and shows the error text so the user can try
 * again.
 */
package com.pelmevex.app146337.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelmevex.app146337.activity.basefunction.BaseFunctionActivity
import com.pelmevex.app146337.databinding.ActivityConfirmYoungPasswordBinding
import com.pelmevex.app146337.util.PasswordAttemptTracker
import com.qianfanyun.base.base.BaseBindingActivity
import com.qianfanyun.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV
import feedback.PasswordErrorUtils
import appconfig.AppState

class ConfirmYoungModePasswordActivity :
    BaseBindingActivity<ActivityConfirmYoungPasswordBinding, BaseViewModel>() {
    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        binding.btnBack.setOnClickListener {
            onBackClick(it)
        }
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        binding.passwordView.setOnInputPasswordSuccess {
            // Set by SetYoungModePasswordActivity when it starts this screen.
            val password = intent.getStringExtra("password")
            if (it == password) {
                //密码设置成功
                MMKV.defaultMMKV().putString("young_mode_password", password)


                PasswordAttemptTracker.reset()

                // finish() only schedules this screen to close, so every line below still runs.
                finish()
                // 记录当前模式
                MMKV.defaultMMKV().putBoolean("is_open_young_mode", true)
                // Both the stored flag and the in-memory AppState flag are set before the new
                // activity starts, so the new task begins with base-function mode already on.
                MMKV.defaultMMKV().encode("useBaseFunctionMode", true)
                AppState.useBaseFunctionMode = true
                //启动基础版activity
                val intent =
                    Intent(mContext, BaseFunctionActivity::class.java)
                // Together with NEW_TASK, CLEAR_TASK removes every activity in the current task,
                // so Back cannot return to the normal-mode screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                binding.passwordView.clearPassword()
                binding.tvWrong.visibility = View.VISIBLE
                PasswordErrorUtils.showError(binding.tvWrong)
            }
        }
    }

     fun onBackClick(view: View) {
        finish()
    }
}
