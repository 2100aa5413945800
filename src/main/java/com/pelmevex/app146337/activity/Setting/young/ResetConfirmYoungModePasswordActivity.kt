/*
 * Second step of changing the young-mode password: the code typed here must equal the "password"
 * extra from ResetYoungModePasswordActivity. A match overwrites the stored password in MMKV,
 * resets PasswordAttemptTracker and closes the screen, leaving the mode flags as they were. A
 * mismatch clears the input and shows the error text.
 */
package com.pelmevex.app146337.activity.Setting.young

import android.os.Bundle
import android.view.View
import com.pelmevex.app146337.databinding.ActivityResetConfirmYoungPasswordBinding
import com.pelmevex.app146337.util.PasswordAttemptTracker
import com.qianfanyun.base.base.BaseBindingActivity
import com.qianfanyun.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV
import feedback.PasswordErrorUtils

class ResetConfirmYoungModePasswordActivity :
    BaseBindingActivity<ActivityResetConfirmYoungPasswordBinding, BaseViewModel>() {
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
            val password = intent.getStringExtra("password")
            if (it == password) {
                //密码修改成功
                MMKV.defaultMMKV().putString("young_mode_password", password)
                // Unlike the first-time confirmation, a match here sets no mode flags and starts
                // no activity; this screen only closes.
                PasswordAttemptTracker.reset()
                finish()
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
