/*
 * Lets the user set the reply and like permissions of a ChoosePraiseAndReplyEntity and hands the
 * edited entity back through a static callback. naveToActivity stores the listener in callBack and
 * passes the entity as the "data" extra, and init reads it back. Each row opens a
 * BottomChooseSettingDialog, and the choice is written as 1 or 0 into the entity before both
 * labels are redrawn. callBack has to be set by naveToActivity before tvFinish is clicked, because
 * the finish click reads it.
 */
package com.pelmevex.app146337.activity.Pai

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.pelmevex.app146337.databinding.ActivityChoosePraiseAndReplySettingBinding
import com.pelmevex.app146337.entity.ChoosePraiseAndReplyEntity
import com.pelmevex.app146337.newforum.widget.BottomChooseSettingDialog
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.business.newforum.GetDataListener

import listener.NoDoubleClickListener

class ChoosePraiseAndReplySettingActivity : BaseActivity() {
    lateinit var choosePraiseAndReplyEntity: ChoosePraiseAndReplyEntity

    companion object {
        /**
         * Static, so it holds the listener from the most recent naveToActivity call, and a later
         * call replaces it. Reading it before any call has set it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var callBack: GetDataListener<ChoosePraiseAndReplyEntity>

        @JvmStatic
        fun naveToActivity(
            context: Context,
            elementViewModel: ChoosePraiseAndReplyEntity?,
            getDataListener: GetDataListener<ChoosePraiseAndReplyEntity>
        ) {
            val intent = Intent(context, ChoosePraiseAndReplySettingActivity::class.java)
            //使用bundle保存数据
            intent.putExtra("data", elementViewModel)
            callBack = getDataListener
            context.startActivity(intent)
        }
    }

    // Inflates the binding via reflection and sets it as the content view
    private val binding: ActivityChoosePraiseAndReplySettingBinding by lazy {
        val layoutInflater = layoutInflater
        val inflated = ActivityChoosePraiseAndReplySettingBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityChoosePraiseAndReplySettingBinding
        initExtraViews()
        // The lazy block runs on the first read of binding, which is the refreshSettingText call
        // in init, so the content view is set at that point and not before.
        setContentView(inflated.root)
        inflated
    }

    fun showReplySettingDialog(view: View) {
        val settingDialog =
            BottomChooseSettingDialog(mContext)
        // The dialog opens preset to true only when allow_reply is exactly 1, and the chosen
        // boolean comes back through the lambda.
        settingDialog.setData(choosePraiseAndReplyEntity.allow_reply == 1) { l ->
            applyReplySetting(l)
        }
        settingDialog.show()
    }

    private fun applyReplySetting(allowed: Boolean) {
        // Only 1 or 0 is stored, so refreshSettingText and the next dialog read the same value.
        // For example, choosing false gives 0, and the label switches to the forbid text.
        if (allowed) {
            choosePraiseAndReplyEntity.allow_reply = 1
        } else {
            choosePraiseAndReplyEntity.allow_reply = 0
        }
        refreshSettingText()
    }

    fun showLikeSettingDialog(view: View) {
        val settingDialog =
            BottomChooseSettingDialog(mContext)
        // The dialog is preset from allow_like in the same way, where only 1 counts as allowed.
        settingDialog.setData(choosePraiseAndReplyEntity.allow_like == 1) { l ->
            applyLikeSetting(
                l
            )
        }
        settingDialog.show()
    }

    private fun applyLikeSetting(allowed: Boolean) {
        if (allowed) {
            choosePraiseAndReplyEntity.allow_like = 1
        } else {
            choosePraiseAndReplyEntity.allow_like = 0
        }
        refreshSettingText()
    }

    override fun init(savedInstanceState: Bundle?) {
        // A null extra, which naveToActivity accepts, starts from the entity's defaults.
        choosePraiseAndReplyEntity = intent.getSerializableExtra("data") as? ChoosePraiseAndReplyEntity ?: ChoosePraiseAndReplyEntity()
        refreshSettingText()
        // Only this click hands the edited entity to callBack. The back click finishes without
        // calling it, so dialog edits are dropped.
        binding.tvFinish.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The activity finishes first, and then the listener receives the same entity
                // object that the dialogs edited.
                onBackPressed()
                callBack.getData(choosePraiseAndReplyEntity)
            }
        })
        binding.ivBack.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onBackPressed()
            }

        })

        binding.rlReplySetting.setOnClickListener {
            showReplySettingDialog(it)
        }

        binding.rlLikeSetting.setOnClickListener {
            showLikeSettingDialog(it)
        }
    }

    override fun setAppTheme() {

    }

    /**
     * Both labels follow one rule: 1 shows the all-users text, and any other value, 0 included,
     * shows the forbid-everyone text.
     */
    private fun refreshSettingText() {
        if (choosePraiseAndReplyEntity.allow_reply == 1) {
            binding.tvReplySetting.text = "所有人"
        } else {
            binding.tvReplySetting.text = "禁止任何人"
        }

        if (choosePraiseAndReplyEntity.allow_like == 1) {
            binding.tvLikeSetting.text = "所有人"
        } else {
            binding.tvLikeSetting.text = "禁止任何人"
        }
    }
}
