/*
 * Collects a guardian's name and ID card number and turns on young mode if the number passes
 * ValidateUtils.isIdCard. It saves the name, the number and the mode flags to MMKV, switches
 * AppState to base-function mode and restarts the task on BaseFunctionActivity. Two TextWatchers
 * keep the confirm button clickable only while both fields hold text, and the keyboard opens on
 * the name field 200 ms after the screen starts. VerifyGuardianInfoActivity later compares its
 * input against the saved name and number.
 */
package com.pelmevex.app146337.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.pelmevex.app146337.activity.basefunction.BaseFunctionActivity
import com.pelmevex.app146337.databinding.ActivityGuardianInfoBinding
import com.qianfanyun.base.base.BaseBindingActivity
import com.qianfanyun.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV
import keyboard.KeyboardUtils
import com.wangjing.utilslibrary.ValidateUtils
import appconfig.AppState

class GuardianInfoActivity : BaseBindingActivity<ActivityGuardianInfoBinding, BaseViewModel>() {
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
        binding.btnConfirm.setOnClickListener {
            onConfirmClick(binding, it)
        }
        binding.etName.addTextChangedListener(watchFirst)
        binding.etIdCard.addTextChangedListener(watchSecond)
        // Posted through the name field's message queue, so it runs 200 ms later on the UI thread
        // rather than at once.
        binding.etName.postDelayed({
            showKeyboard(binding)
        }, 200)
    }

    private fun showKeyboard(binding: ActivityGuardianInfoBinding) {
        KeyboardUtils.showSoftInput(binding.etName)
    }

    /**
     * Both watchers apply the same rule, and each reads both EditTexts, so it does not matter
     * which field changed. For example, a name of "A" with an empty ID card leaves the button
     * unclickable until a digit is typed.
     */
    private val watchFirst = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
            if (binding.etName.text.isNotEmpty() && binding.etIdCard.text.isNotEmpty()) {
                binding.btnConfirm.isClickable = true
            } else {
                binding.btnConfirm.isClickable = false
            }
        }
    }

    private val watchSecond = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
            if (binding.etName.text.isNotEmpty() && binding.etIdCard.text.isNotEmpty()) {
                binding.btnConfirm.isClickable = true
            } else {
                binding.btnConfirm.isClickable = false
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onConfirmClick(binding: ActivityGuardianInfoBinding, view: View) {
        val inputName: String = binding.etName.text.toString()
        val inputIDCard: String = binding.etIdCard.text.toString()
        // Only the format of the ID card number is checked; the name is saved exactly as typed.
        val con: Boolean = ValidateUtils.isIdCard(inputIDCard)
        if (con) {
            MMKV.defaultMMKV().putBoolean("is_open_young_mode", true)
            MMKV.defaultMMKV().putString("guardian_name", inputName)
            MMKV.defaultMMKV().putString("guardian_idcard", inputIDCard)
            MMKV.defaultMMKV().encode("useBaseFunctionMode", true)
            AppState.useBaseFunctionMode = true
            //启动基础版activity
            val intent = Intent(mContext, BaseFunctionActivity::class.java)
            // The two flags together clear the existing task before BaseFunctionActivity opens, so
            // this screen is removed with the task and never finished by name.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            showToast("已开启")
        } else {
            // On failure nothing is saved, and the error text stays visible even after the user
            // edits the fields.
            binding.tvError.visibility = View.VISIBLE
            binding.tvError.setText("身份证格式不正确")
        }
    }

}
