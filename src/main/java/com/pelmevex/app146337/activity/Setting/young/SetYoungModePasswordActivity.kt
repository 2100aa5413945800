/*
 * First step of setting the young-mode password. The entered code is passed, unsaved, to
 * ConfirmYoungModePasswordActivity in the "password" extra, and this screen closes so it does not
 * stay on the back stack.
 */
package com.pelmevex.app146337.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelmevex.app146337.databinding.ActivitySetYoungPasswordBinding
import com.qianfanyun.base.base.BaseBindingActivity
import com.qianfanyun.base.base.kt.BaseViewModel

class SetYoungModePasswordActivity :
    BaseBindingActivity<ActivitySetYoungPasswordBinding, BaseViewModel>() {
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
            finish()
            val intent =
                Intent(mContext, ConfirmYoungModePasswordActivity::class.java)
            // This key must match the one ConfirmYoungModePasswordActivity reads with
            // getStringExtra.
            intent.putExtra("password", it)
            startActivity(intent)
        }
    }

     fun onBackClick(view: View) {
        finish()
    }
}
