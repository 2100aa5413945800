/*
 * Checks the password typed into the password view against the one stored under
 * young_mode_password in the default MMKV store. A match writes useBaseFunctionMode as false to
 * both MMKV and AppState, starts StartActivity with FLAG_ACTIVITY_CLEAR_TOP, and then clears the
 * is_open_young_mode flag. A mismatch clears the input, counts the attempt and shows the error
 * label.
 */
package com.pelmevex.app146337.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.pelmevex.app146337.activity.StartActivity
import com.pelmevex.app146337.databinding.ActivityVerifyYoungPasswordBinding
import com.pelmevex.app146337.util.PasswordAttemptTracker
import com.qianfanyun.base.base.BaseBindingActivity
import com.qianfanyun.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV

import appconfig.AppState
import feedback.PasswordErrorUtils

class VerifyYoungModePasswordActivity :
    BaseBindingActivity<ActivityVerifyYoungPasswordBinding, BaseViewModel>() {

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    override fun setAppTheme() {

    }

    private fun initView() {

        binding.back.setOnClickListener { onBackClick(it) }
        binding.toolbar.setContentInsetsAbsolute(0, 0)

        binding.passwordView.setOnInputPasswordSuccess {
            if (it == MMKV.defaultMMKV().getString("young_mode_password", "")) {
                MMKV.defaultMMKV().encode("useBaseFunctionMode", false)
                AppState.useBaseFunctionMode = false


                val intent = Intent(mContext, StartActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                MMKV.defaultMMKV().putBoolean("is_open_young_mode", false)

            } else {
                binding.passwordView.clearPassword()
                // addAttempt runs only while getAttemptCount returns 2 or less, so once the count
                // is 3, further wrong entries are no longer recorded.
                if (PasswordAttemptTracker.getAttemptCount() <= 2) {
                    PasswordAttemptTracker.addAttempt()
                }
                // The label is made visible before it is handed to PasswordErrorUtils, so the
                // error is shown on a visible view.
                binding.tvWrong.visibility = View.VISIBLE
                PasswordErrorUtils.showError(binding.tvWrong)
            }
        }
    }

    fun onBackClick(view: View) {
        finish()
    }
}
