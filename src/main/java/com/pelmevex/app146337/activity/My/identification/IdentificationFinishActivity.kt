/*
 * Shows a completion screen that returns by itself after a countdown. init wires both buttons and
 * starts a timer that runs for show_time ms and ticks once per second. Each tick writes the
 * remaining seconds into the label. The timer's finish, confirm and skip all send message 1 to the
 * handler. The handler cancels and clears the timer, posts StatusHolder(0) on the app bus and
 * finishes the activity, and onDestroy cancels the timer as well.
 */
package com.pelmevex.app146337.activity.My.identification

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View

import com.pelmevex.app146337.MyApplication
import com.pelmevex.app146337.databinding.ActivityIdentificationFinishBinding
import com.pelmevex.app146337.wedgit.AppCountDownTimer
import com.qianfanyun.base.base.BaseActivity
import status.StatusHolder

/**
 * 认证完成页面，倒计时结束后自动返回
 */
class IdentificationFinishActivity : BaseActivity() {

    /**
     * The first access inflates the layout, runs initExtraViews and sets the content view.
     * Touching binding in init is therefore what attaches the layout.
     */
    val binding by lazy {
        ActivityIdentificationFinishBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    /**
     * With a 1000 ms interval, 6000 ms gives ticks counting down from about 5s.
     */
    var show_time: Long = 6000 // 页面展示时间
    var myCountDownTimer: ReturnCountDownTimer? = null

    /**
     * 返回倒计时
     */
    inner class ReturnCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        AppCountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            handler.sendEmptyMessage(1)
        }

        override fun onTick(time: Long) {
            try {
                // Integer division truncates, so 5999 ms shows "5s" and anything under 1000 ms
                // shows "0s".
                val s = time / 1000
                binding.tvCountdown.text = "${s}s后自动返回"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("HandlerLeak")
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    // Clearing the timer here makes the later cancel in onDestroy a no-op.
                    myCountDownTimer?.cancel()
                    myCountDownTimer = null

                    MyApplication.getBus().post(StatusHolder(0))
                    this@IdentificationFinishActivity.finish()
                }
            }
        }
    }

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        binding.btnConfirm.setOnClickListener {
            onConfirmClick(it)
        }

        binding.btnSkip.setOnClickListener {
            onSkipClick(it)
        }

        // The countdown interval is fixed at one second, and the label text depends on this
        // interval.
        myCountDownTimer = ReturnCountDownTimer(show_time, 1000)
        myCountDownTimer?.start()

    }

    override fun onDestroy() {
        super.onDestroy()
        myCountDownTimer?.cancel()
        myCountDownTimer = null
    }


    fun onConfirmClick(v: View) {
        handler.sendEmptyMessage(1)
    }

    fun onSkipClick(v: View) {
        handler.sendEmptyMessage(1)
    }
}
