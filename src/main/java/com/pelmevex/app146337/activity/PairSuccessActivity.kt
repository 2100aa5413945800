/*
 * Shows a match screen that pairs the logged-in user's avatar with another user's, taken from
 * intent extras, and offers to start a conversation. init reads the extras into fields, loads both
 * avatars and sets the headline text. Depending on the chat mode setting, the chat button then
 * either sends a greeting through DatingApi.sayHi or opens ChatActivity carrying the same extras.
 * Back and close both just finish the activity.
 */
package com.pelmevex.app146337.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import account.UserManager
import app.api.DatingApi
import com.pelmevex.app146337.R
import com.pelmevex.app146337.activity.Chat.ChatActivity
import com.pelmevex.app146337.databinding.ActivityPairsuccessBinding
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.util.AvatarLoader
import com.qianfanyun.base.util.basesetting.BaseSettingUtils
import com.wangjing.utilslibrary.ClickUtil
import network.ApiClient
import callback.HttpCallback
import com.wangjing.utilslibrary.UrlUtils
import retrofit2.Call

class PairSuccessActivity : BaseActivity() {
    /**
     * First access inflates the layout through reflection and sets the content view, so it has to
     * happen inside init before any view is touched.
     */
    private val binding: ActivityPairsuccessBinding by lazy {
        val inflated = ActivityPairsuccessBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPairsuccessBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }
    /**
     * These fields are filled once in init from extras: a missing int extra defaults to 0 and a
     * missing string stays null. They are passed on unchanged when chat is opened.
     */
    private var uid = 0
    private var nickname: String? = null
    private var avatar: String? = null
    private var isJoin = 0
    private var age: String? = null
    private var distance: String? = null
    private var height: String? = null

    override fun setAppTheme() {}

    override fun init(savedInstanceState: Bundle?) {
        uid = intent.getIntExtra("uid", 0)
        nickname = intent.getStringExtra("name")
        avatar = intent.getStringExtra("avatar")
        isJoin = intent.getIntExtra("isJoin", 0)
        age = intent.getStringExtra("age")
        distance = intent.getStringExtra("distance")
        height = intent.getStringExtra("height")
        AvatarLoader.load(binding.ivMyPairsuccess, UrlUtils.replaceJing(UserManager.getInstance().getFaceUrl()))
        AvatarLoader.load(binding.ivOtherPairsuccess, UrlUtils.replaceJing(avatar))
        // the nickname is escaped so it is shown as plain text inside the markup
        val valuesHtml =
            Html.fromHtml(resources.getString(R.string.you_and) + " <b><font>" + nickname?.let { TextUtils.htmlEncode(it) } + "</font></b> " + resources.getString(
                R.string.double_like
            ))
        binding.tvDoubleLike.text = valuesHtml
        binding.btnBack.setOnClickListener { onBackClicked(it) }
        binding.btnChat.setOnClickListener { onChatClicked(it) }
        binding.btnClose.setOnClickListener { onCloseClicked(it) }
    }

    /**
     * 返回
     */
    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * 聊一聊
     */
    private fun onChatClicked(view: View) {
        // Repeated taps inside ClickUtil's fast-click window are dropped, so one burst of taps
        // cannot open two chats or send two greetings.
        if (ClickUtil.isFastClick()) {
            return
        }
        //判断是否登录
        if (!UserManager.getInstance().isLogin()) {
            startActivity(Intent(mContext, LoginActivity::class.java))
            return
        }
        // Chat mode 1 sends a greeting to uid instead of opening the conversation screen; any
        // other mode opens ChatActivity.
        if (BaseSettingUtils.getInstance().getChatMode() == 1) {
            sendMsg()
        } else {
            val intent = Intent(mContext, ChatActivity::class.java)
            // ChatActivity receives uid as a String, although it is read here as an int.
            intent.putExtra("uid", uid.toString())
            intent.putExtra("nickname", nickname)
            intent.putExtra("headimagename", avatar)
            intent.putExtra("isFromPaiFriend", true)
            intent.putExtra("is_join", isJoin)
            intent.putExtra("age", age)
            intent.putExtra("distance", distance)
            intent.putExtra("height", height)
            startActivity(intent)
        }
    }

    /**
     * 关闭
     */
    private fun onCloseClicked(view: View) {
        finish()
    }

    /**
     * 聊天
     */
    fun sendMsg() {
        val api = ApiClient.getInstance().create(DatingApi::class.java)
        val call: Call<BaseEntity<Any?>?>? = api.sayHi(uid)
        // Only success gives feedback, as a toast; onFail, onOtherRet and onAfter are empty, so a
        // failed greeting shows nothing.
        call?.enqueue(object : HttpCallback<BaseEntity<Any?>?>() {
            override fun onSuc(entity: BaseEntity<Any?>?) {
                Toast.makeText(
                    mContext, resources.getString(R.string.sayhi_success), Toast.LENGTH_SHORT
                ).show()
            }

            override fun onFail(
                call: Call<BaseEntity<Any?>?>?,
                t: Throwable?,
                errCode: Int
            ) {
            }

            override fun onAfter() {
            }

            override fun onOtherRet(entity: BaseEntity<Any?>?, ret: Int) {
            }
        })
    }
}
