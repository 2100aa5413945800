/*
 * First step of changing the young-mode password. Once a full code is entered, this screen closes
 * and hands the code to ResetConfirmYoungModePasswordActivity in the "password" extra, which asks
 * for it again before saving.
 */
package com.pelmevex.app146337.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelmevex.app146337.databinding.ActivityResetYoungPasswordBinding
import com.qianfanyun.base.base.BaseBindingActivity
import com.qianfanyun.base.base.kt.BaseViewModel

class ResetYoungModePasswordActivity :
    BaseBindingActivity<ActivityResetYoungPasswordBinding, BaseViewModel>() {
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
            // Because this screen closes first, Back from the confirmation screen skips it. The
            // code is not stored anywhere at this step.
            finish()
            val intent =
                Intent(mContext, ResetConfirmYoungModePasswordActivity::class.java)
            intent.putExtra("password", it)
            startActivity(intent)
        }
    }

     fun onBackClick(view: View) {
        finish()
    }
}
