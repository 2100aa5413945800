/*
 * End-of-live summary screen for the streamer. init sizes the top spacer to the status bar, then
 * fills the avatar, duration, hot, look and gift figures and a highlighted tips line from the
 * launching intent's string extras. Both back controls route through onClick and close the screen.
 */
package com.pelmevex.app146337.activity.live

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.pelmevex.app146337.R
import com.pelmevex.app146337.databinding.ActivityLivefinishBinding
import com.pelmevex.app146337.databinding.LayoutTopsapceStartliveProcessingBinding
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.util.AvatarLoader
import com.wangjing.utilslibrary.ScreenUtils

/**
 * @desc  直播结束结算界面
 */

class LiveFinishActivity : BaseActivity(), View.OnClickListener {
    // Inflated on first access, then set as the content view
    private val binding: ActivityLivefinishBinding by lazy {
        val inflated = ActivityLivefinishBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityLivefinishBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    override fun init(savedInstanceState: Bundle?) {
        // The top-space layout is bound from the same root view, so its spacer can be resized so
        // that content starts below the status bar.
        val bindingTop = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)
        val layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )
        layoutParams.height = ScreenUtils.getStatusBarHeight(this)
        bindingTop.topSpace.layoutParams = layoutParams
        try {
            val bd = intent.extras
            AvatarLoader.loadAvatar(
                binding.ivAvatarLivefinish,
                Uri.parse(bd?.getString("avatar") ?: ""),
                R.mipmap.icon_default_avatar_female
            )
            binding.tvDuration.text = bd?.getString("duration")
            binding.tvHot.text = bd?.getString("hot")
            binding.tvLook.text = bd?.getString("look")
            binding.tvGift.text = bd?.getString("gift")
            // The coloured span runs from index 5 to length minus 3, which covers just the
            // inserted count: the fixed prefix is five characters and the suffix three. With num
            // "12" the text is ten characters long and indexes 5 to 7 are coloured.
            val tips = "这是您的第" + bd?.getString("num") + "次直播"
            val span = SpannableStringBuilder(tips)
            span.setSpan(
                ForegroundColorSpan(Color.parseColor("#F93952")),
                5,
                tips.length - 3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvTips.text = span
            binding.btnBack.setOnClickListener(this)
            binding.ivBack.setOnClickListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        val i = v?.id
        if (i == R.id.iv_back || i == R.id.btn_back) {
            finish()
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }
}
