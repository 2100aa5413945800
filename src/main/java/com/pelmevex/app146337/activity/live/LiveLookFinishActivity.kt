/*
 * Screen shown to a viewer after leaving a live stream. init copies the host's name, avatar, view
 * count, follow state and uid from the intent extras into fields. It then fills the views, showing
 * the follow button only when not already following. onClick, attached by ButterKnife, uses those
 * fields to close, open the host's profile, follow the host, or open the replay-list or live-list
 * URL. Following goes through followUser2, which requires a logged-in user.
 */
package com.pelmevex.app146337.activity.live

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import butterknife.ButterKnife
import butterknife.OnClick
import com.pelmevex.app146337.R
import com.pelmevex.app146337.activity.LoginActivity
import com.pelmevex.app146337.activity.My.PersonHomeActivity
import com.pelmevex.app146337.databinding.ActivityLivelookfinishBinding
import com.pelmevex.app146337.databinding.LayoutTopsapceStartliveProcessingBinding
import com.pelmevex.app146337.util.ChannelUtils
import com.qianfanyun.base.apiservice.UserService
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.util.ActionRecorder
import com.qianfanyun.base.util.AvatarLoader
import com.wangjing.utilslibrary.ScreenUtils
import account.UserManager
import callback.HttpCallback
import constants.UrlConstants
import network.ApiClient
import retrofit2.Call

/**
 * @desc  退出观看直播界面
 */
class LiveLookFinishActivity : BaseActivity(), View.OnClickListener {
    var username: String? = null

    var avatar: String? = null

    var looknum: String? = null

    /**
     * 0 means not following; any other value hides the follow button.
     */
    var isfollow = 0

    /**
     * Used in the profile extra, the follow request and the replay-list query.
     */
    var uid = 0

    // Inflated on first access, then set as the content view
    private val binding: ActivityLivelookfinishBinding by lazy {
        val inflated = ActivityLivelookfinishBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityLivelookfinishBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    override fun init(savedInstanceState: Bundle?) {
        val bindingTop = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)
        // This ButterKnife call is what attaches onClick to the ids listed in its annotation.
        ButterKnife.bind(this)
        try {
            val extras = intent.extras
            username = extras?.getString("username")
            avatar = extras?.getString("avatar")
            looknum = extras?.getString("looknum")
            isfollow = extras?.getInt("isfollow") ?: 0
            // Bundle.getInt returns 0 for a missing key, so -1 applies only when the intent
            // carries no extras at all.
            uid = extras?.getInt("uid") ?: -1
            val params =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
            params.height = ScreenUtils.getStatusBarHeight(this)
            bindingTop.topSpace.layoutParams = params
            AvatarLoader.loadAvatar(
                findViewById<ImageView>(R.id.iv_avatar_livelookfinish),
                Uri.parse(avatar ?: ""),
                R.mipmap.icon_default_avatar_female
            )
            binding.tvUsername.text =username ?: ""
            // With no count in the extras, the label shows 1 viewer.
            binding.tvLookNum.text =(looknum ?: "1") + "人看过"
            if (isfollow == 0) {
                binding.btnFollow.visibility = View.VISIBLE
            } else {
                binding.btnFollow.visibility = View.GONE
            }
            binding.tvReplayList.text = "$username" + "的回放列表"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A branch below can run only if its view's id is one of the values in this annotation.
     */
    @OnClick(2131363292, 2131362125, 2131362223, 2131362155, 2131362157)
    override fun onClick(v: View?) {
        val i = v?.id
        if (i == R.id.iv_back_livelookfinish) {
            finish()
        } else if (i == R.id.btn_user_livelookfinish) {
            var myIntent = Intent(mContext, PersonHomeActivity::class.java)
            // The uid is passed as a string extra.
            myIntent.putExtra("uid", "" + uid)
            startActivity(myIntent)
        } else if (i == R.id.btn_follow_livelookfinish) {
            followUser2()
        } else if (i == R.id.btn_go_reservetlist) {
            ChannelUtils.openUrl(
                mContext,
                UrlConstants.BASE_URL + "store-view/live/list?user_id=" + uid + "&userName=" + Uri.encode(username),
                false
            )
            finish()
        } else if (i == R.id.btn_back_livelookfinish) {
            // When the screen was opened from the live list, finishing simply returns there.
            // Otherwise the live-list URL is opened first.
            if (intent != null && intent.hasExtra("isFromLiveList") && intent.getBooleanExtra("isFromLiveList", false)
            ) {
                finish()
            } else {
                ChannelUtils.openUrl(mContext, UrlConstants.BASE_URL + "store-view/live/list", false)
                finish()
            }
        }
    }

    private fun followUser2() {
        if (UserManager.getInstance().isLogin()) {
            val userService = ApiClient.getInstance().create(UserService::class.java)
            val call = userService.followUser(uid.toString() + "", 1)
            // Only success gives feedback: it shows a follow-success toast, hides the follow
            // button and records action 2. Failures and other return codes are ignored, so the
            // button stays visible.
            call?.enqueue(object : HttpCallback<BaseEntity<String>>() {
                override fun onSuc(response: BaseEntity<String>?) {
                    Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show()
                    binding.btnFollow.visibility = View.GONE
                    ActionRecorder.record(mContext, 2)
                }

                override fun onAfter() {}
                override fun onFail(call: Call<BaseEntity<String>>?, t: Throwable?, code: Int) {}
                override fun onOtherRet(response: BaseEntity<String>?,code:Int) {}
            })
        } else {
            // Without a login, the user is sent to the login screen instead of the request being
            // sent.
            mContext.startActivity(Intent(mContext, LoginActivity::class.java))
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }
}
