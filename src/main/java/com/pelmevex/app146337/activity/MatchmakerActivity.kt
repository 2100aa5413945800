/*
 * Shows the configured wx account and its QR code image, both taken from BaseSettingUtils. A
 * button finishes the screen, and a long press hands the QR code URL to LoadingDialog.showImage.
 */
package com.pelmevex.app146337.activity

import android.os.Bundle

import com.pelmevex.app146337.R
import com.pelmevex.app146337.databinding.ActivityMatchmakerBinding
import com.pelmevex.app146337.wedgit.dialog.LoadingDialog
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.util.basesetting.BaseSettingUtils

import image.DisplayOptions
import image.ImageLoader

class MatchmakerActivity : BaseActivity() {

    private var dialog: LoadingDialog? = null

    // Inflating the binding on first access also sets it as the content view
    private val binding by lazy {
        val viewBinding = ActivityMatchmakerBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.tvWxAccount.text = resources.getString(R.string.wx_account) + "：" + BaseSettingUtils.getInstance().getWxAccount()
        // Read once and captured by the long-click listener, so the dialog gets the same URL that
        // was loaded into the image here.
        val qrCodeUrl = BaseSettingUtils.getInstance().getWxQrCodeUrl()
        // The same grey colour is shown while loading and on failure.
        ImageLoader.INSTANCE.loadImage(
            binding.ivCodeMatchmaker, qrCodeUrl, DisplayOptions.builder()
                .placeholder(R.color.color_e3e3e3)
                .error(R.color.color_e3e3e3)
                .build()
        )

        // Created before the listener is attached, so a long press finds a dialog instance.
        dialog = LoadingDialog(mContext)
        binding.btnFinish.setOnClickListener {
            finish()
        }

        // Returning true consumes the long press, so no ordinary click is delivered after it.
        binding.ivCodeMatchmaker.setOnLongClickListener {
            dialog?.showImage(qrCodeUrl)
            true
        }
    }

    override fun setAppTheme() {

    }
}
