/*
 * Edits an optional post summary and returns it through the GetDataListener held in the companion
 * object. navToActivity stores the edit flag, the current summary and the callback in static
 * fields, and init reads them to prefill the text field and to show the delete button only when a
 * summary exists. Confirm returns the trimmed text unless it has 1 to 15 characters. Delete
 * returns an empty string. The callback is cleared once the activity truly finishes.
 */
package com.pelmevex.app146337.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import keyboard.KeyboardHelper
import com.pelmevex.app146337.databinding.ActivitySummaryBinding
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.business.newforum.GetDataListener
import com.wangjing.utilslibrary.StringUtils

class SummaryActivity : BaseActivity() {
    // 通过反射调用生成的 inflate 方法创建绑定，并设为内容视图
    private val viewBinding: ActivitySummaryBinding by lazy {
        // Lazy creation sets the layout on the first viewBinding access, which happens inside
        // initView.
        val binding = ActivitySummaryBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySummaryBinding
        initExtraViews()
        setContentView(binding.root)
        binding
    }
    override fun setAppTheme() {}

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false when the activity is destroyed for a configuration change, so the
        // callback survives that case and is dropped only on a real finish.
        if (isFinishing) {
            callBack = null
        }
    }
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()
    }

    private fun initListeners() {
        viewBinding.btnBack.setOnClickListener { onBackPressed() }
        viewBinding.btnConfirm.setOnClickListener {
            val summary: String = "${viewBinding.etSummary.text}".trim()
            // An empty field passes and returns "", just as delete does. For example, "abc" has 3
            // characters, so a centered toast appears and the screen stays open, while 16 or more
            // characters pass.
            if (summary.length > 0 && summary.length < 16) {
                val toast = Toast.makeText(mContext, "摘要不得少于16个字", Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            } else {
                KeyboardHelper.hideKeyboard(this)
                // The callback may be null if none was passed or it was already cleared, and the
                // screen still finishes without delivering anything.
                callBack?.getData(summary)
                finish()
            }
        }
        viewBinding.btnDelete.setOnClickListener {
            KeyboardHelper.hideKeyboard(this)
            // An empty string is how removal is signalled to the caller.
            callBack?.getData("")
            finish()
        }
    }


    private fun initView() {
        // When isEdit is false the field starts empty, but the delete button below still appears
        // if summary is non-empty.
        if (isEdit) {
            viewBinding.etSummary.setText(summary)
        }
        if (StringUtils.isEmpty(summary)) {
            viewBinding.btnDelete.visibility = View.GONE
        } else {
            viewBinding.btnDelete.visibility = View.VISIBLE
        }
    }

    companion object Instance {
        var isEdit = false
        var summary = ""
        var callBack: GetDataListener<String>? = null

        @JvmStatic
        fun navToActivity(
            context: Context,
            isEdit: Boolean,
            summary: String,
            callback: GetDataListener<String>?
        ) {
            val intent = Intent(context, SummaryActivity::class.java)
            // These statics must be set before startActivity, because init() reads them. The
            // callback stays referenced here until the summary screen finishes.
            this.callBack = callback
            this.isEdit = isEdit
            this.summary = summary
            context.startActivity(intent)
        }
    }
}
