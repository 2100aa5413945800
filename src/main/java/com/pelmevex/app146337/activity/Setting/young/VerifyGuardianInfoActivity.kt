/*
 * Checks a guardian's name and ID card number against the values GuardianInfoActivity saved in
 * MMKV, and guards the way to changing the young-mode password. On an exact match it opens
 * ResetYoungModePasswordActivity and closes itself; otherwise it only shows the error text. As on
 * the setup screen, two TextWatchers make the confirm button clickable only while both fields are
 * non-empty, and the keyboard opens on the name field 200 ms after start.
 */
package com.pelmevex.app146337.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.pelmevex.app146337.databinding.ActivityVerifyGuardianInfoBinding
import com.qianfanyun.base.base.BaseBindingActivity
import com.qianfanyun.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV
import keyboard.KeyboardUtils

class VerifyGuardianInfoActivity : BaseBindingActivity<ActivityVerifyGuardianInfoBinding, BaseViewModel>() {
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
        binding.etName.postDelayed({
            showKeyboard(binding)
        }, 200)
    }

    private fun showKeyboard(binding: ActivityVerifyGuardianInfoBinding) {
        KeyboardUtils.showSoftInput(binding.etName)
    }

    /**
     * Both watchers use the same rule, and each reads both fields, so typing in either one
     * re-checks the pair.
     */
    private val watchFirst = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
        override fun afterTextChanged(p0: Editable?) {
            if (binding.etName.text.isNotEmpty() && binding.etIdCard.text.isNotEmpty()) {
                binding.btnConfirm.isClickable = true
            }else{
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
            }else{
                binding.btnConfirm.isClickable = false
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onConfirmClick(binding: ActivityVerifyGuardianInfoBinding, view: View) {
        val inputName: String = binding.etName.text.toString()
        val inputIDCard: String = binding.etIdCard.text.toString()

        // Null is returned when nothing was saved. A String read from a field never equals null,
        // so without saved guardian data every attempt fails.
        val guardianName = MMKV.defaultMMKV().getString("guardian_name", null)
        val guardianIDCard = MMKV.defaultMMKV().getString("guardian_idcard", null)

        //验证姓名和身份证号是否与保存的一致
        if (inputName == guardianName && inputIDCard == guardianIDCard) {
            // The comparison is exact and case-sensitive with no trimming, so a trailing space or
            // a lowercase x in the ID card number makes it fail.
            val intent = Intent(mContext, ResetYoungModePasswordActivity::class.java)
            startActivity(intent)
            // The next screen is started before this one finishes, so this screen leaves the back
            // stack and Back from the reset screen does not return here.
            finish()
        } else {
            // On failure the inputs stay as typed so the user can correct them, and nothing is
            // counted or cleared.
            binding.tvError.visibility = View.VISIBLE
        }
    }
}
