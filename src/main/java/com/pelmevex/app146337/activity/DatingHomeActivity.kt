/*
 * Shows a dating profile page for the user whose id arrives in the "user_id" extra. init sets up a
 * VirtualLayoutManager-backed list, and getData fetches the page, hands it to DatingHomeAdapter
 * and keeps its ext block in extItem. extItem is the state that the action paths share:
 * unlockOption uses it to decide between opening chat, spending unlock cards or pointing the user
 * to PayMakeFriendsActivity, and sendGift and goChat take the chat partner from it. A scroll
 * listener fades in a header bar as the list moves. Bus events for greetings, image unlock
 * requests, gifts and rewards arrive through the onEvent methods, and gift or reward results
 * reload the page.
 */
package com.pelmevex.app146337.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.VirtualLayoutManager
import com.pelmevex.app146337.MyApplication
import com.pelmevex.app146337.R
import com.pelmevex.app146337.activity.Chat.ChatActivity
import com.pelmevex.app146337.activity.My.PayMakeFriendsActivity
import com.pelmevex.app146337.activity.adapter.DatingHomeAdapter
import com.pelmevex.app146337.databinding.ActivityDatinghomeBinding
import com.pelmevex.app146337.entity.home.DataEntity
import com.pelmevex.app146337.entity.home.DatingHomeHeaderEntity
import com.pelmevex.app146337.entity.home.ExtItemEntity
import com.pelmevex.app146337.util.DatingHiUtil
import com.pelmevex.app146337.util.AgreementUtils
import com.pelmevex.app146337.wedgit.dialog.HiDialog
import com.pelmevex.app146337.wedgit.dialog.ChargeDialog
import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.event.gift.GiftResultEvent
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent
import com.qianfanyun.base.entity.gift.GiftSourceEntity
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog
import com.wangjing.utilslibrary.ColorUtils
import com.wangjing.utilslibrary.ScreenUtils
import account.UserManager
import network.ApiClient
import app.api.DatingApi
import callback.HttpCallback
import retrofit2.Call

class DatingHomeActivity : BaseActivity() {

    private lateinit var virtualLayoutManager: VirtualLayoutManager
    private lateinit var adapter: DatingHomeAdapter
    /**
     * Ext block of the last successful load, null until then; unlockOption, sendGift and goChat
     * read the chat partner and unlock flags from it.
     */
    private var extItem: ExtItemEntity? = null
    private var giftDialog: GiftDialog? = null
    /**
     * avatar, username and vip are copied from the adapter's top header on each hi tap and passed
     * on to HiDialog.
     */
    private var avatar: String? = null
    private var username: String? = null
    private var vip: Boolean = false
    /**
     * Chat partner's uid from the last load, 0 when absent; used for the hi list and to hide the
     * chat tip on the viewer's own page.
     */
    private var chatUid = 0
    /**
     * Profile id from the "user_id" extra, empty when missing; getDatingHome receives it as a
     * string and unlock parses it as an int.
     */
    private var userId = ""

    // Inflated on first access, which also sets it as the content view
    private val binding by lazy {
        // Calls the generated static inflate(LayoutInflater) by reflection; the null receiver
        // works because the method is static.
        val viewBinding = ActivityDatinghomeBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDatinghomeBinding
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroy, so the onEvent methods receive bus events
        // only while the page exists.
        MyApplication.getBus().register(this)
        userId = intent.getStringExtra("user_id") ?: ""
        val chatSpace = (binding.chatSpace.layoutParams as LinearLayout.LayoutParams)
        // Spacer sized to the status bar height so the header row sits below the status bar.
        chatSpace.height = ScreenUtils.getStatusBarHeight(this)
        binding.chatSpace.layoutParams = chatSpace
        virtualLayoutManager = VirtualLayoutManager(this)
        binding.rlvDatingHome.layoutManager = virtualLayoutManager
        val viewPool = binding.rlvDatingHome.recycledViewPool
        // The adapter gets the RecyclerView's own view pool and layout manager so nested sections
        // can share recycled views.
        adapter = DatingHomeAdapter(this, viewPool, virtualLayoutManager)
        binding.rlvDatingHome.adapter = adapter
        addListener()
        // The loading view stays up until onSuc dismisses it or showFail replaces it with a
        // failure state.
        mLoadingView.showLoading(false)
        getData()
    }

    private fun addListener() {
        binding.ivExit.setOnClickListener {
           onBackPressed()
        }
        binding.rlvDatingHome.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fade the header in over the first 450px of scrolling
                if (getScollYDistance() <= 0) {
                    binding.llHead.setBackgroundColor(Color.TRANSPARENT)
                    binding.tvHeadTitle.visibility = View.GONE
                } else if (getScollYDistance() > 0 && getScollYDistance() <= 450) {
                    val persent = getScollYDistance().toFloat() / 450.toFloat()
                    binding.llHead.setBackgroundColor(
                        ColorUtils.INSTANCE.getAlphaColor(
                            ContextCompat.getColor(mContext, R.color.white),
                            persent
                        )
                    )
                    binding.tvHeadTitle.setTextColor(
                        ColorUtils.INSTANCE.getAlphaColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.color_222222
                            ), persent
                        )
                    )
                    binding.tvHeadTitle.visibility = View.VISIBLE
                } else {
                    binding.llHead.setBackgroundColor(Color.WHITE)
                    binding.tvHeadTitle.visibility = View.VISIBLE
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        binding.ivHome.setOnClickListener {
            unlockOption(true,1)
        }
        binding.ivGift.setOnClickListener {
            sendGift()
        }
        binding.ivHi.setOnClickListener {
            if (!UserManager.getInstance().isLogin()) {
                AgreementUtils.goToLogin(mContext)
                return@setOnClickListener
            }
            // Header values are read at tap time so HiDialog shows the latest loaded profile; a
            // missing header leaves avatar and username null and vip false.
            avatar = adapter.getTopHeader()?.avatar
            username = adapter.getTopHeader()?.username
            vip = adapter.getTopHeader()?.is_vip == 1
            getHiData()
        }
    }

    /**
     * Estimates the scroll offset by assuming every item above has the height of the first visible
     * one: position 2, height 300, top -50 gives 2 * 300 + 50 = 650. Returns 0 when no view is
     * laid out for that position.
     */
    private fun getScollYDistance(): Int {
        val position = virtualLayoutManager.findFirstVisibleItemPosition()
        val firstVisiableChildView =
            virtualLayoutManager.findViewByPosition(position) ?: return 0
        val itemHeight = firstVisiableChildView.height
        return position * itemHeight - firstVisiableChildView.top
    }

    private fun getData() {
        val call = ApiClient.getInstance().create(DatingApi::class.java).getDatingHome("" + userId)
        call?.enqueue(object : HttpCallback<BaseEntity<DataEntity>>() {
            override fun onOtherRet(response: BaseEntity<DataEntity>?, ret: Int) {
                // Server text is preferred over the bare ret code when the failure state is shown.
                showFail(ret, response?.text)
            }

            override fun onFail(call: Call<BaseEntity<DataEntity>>?, t: Throwable?, httpCode: Int) {
                showFail(httpCode)
            }

            override fun onSuc(response: BaseEntity<DataEntity>?) {
                mLoadingView.dismissLoadingView()

                extItem = response?.data?.ext
                // The adapter receives the whole data object, even when it is null.
                adapter.updateData(response?.data)
                // Shown once, after the first successful load, so the gift targets the loaded user.
                if (intent.getBooleanExtra("isShowGift",false)) {
                    intent.removeExtra("isShowGift")
                    sendGift()
                }
                try {
                    // The first entry of the top section is converted to the header type to set
                    // the title; any exception, such as an empty top list or null data, is caught
                    // and the title is left unchanged.
                    val headerEntity = BaseQfDelegateAdapter.getInfoFlowEntity(
                        response?.data?.top?.get(0)?.data as Any,
                        DatingHomeHeaderEntity::class.java
                    )
                    (headerEntity as DatingHomeHeaderEntity).let {
                        binding.tvHeadTitle.text = it.username
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The bottom chat tip is hidden when the viewer is the chat partner; with no
                // chat_info, chatUid is 0 and is compared as such.
                chatUid = extItem?.chat_info?.user_id?.toInt() ?: 0
                if (UserManager.getInstance().getUid() == chatUid) {
                    binding.chatBottomTip.visibility = View.GONE
                } else {
                    binding.chatBottomTip.visibility = View.VISIBLE
                }
            }

            override fun onAfter() {
            }
        })
    }

    private fun goChat() {
        // Partner details come from the last loaded extItem, and every chat opened from here is
        // flagged with isShowMeetTips.
        val intent = Intent(mContext, ChatActivity::class.java)
        intent.putExtra("isShowMeetTips", true)
        intent.putExtra("uid", "" + extItem?.chat_info?.user_id)
        intent.putExtra("nickname", extItem?.chat_info?.username)
        intent.putExtra("headimagename", extItem?.chat_info?.avatar)
        mContext.startActivity(intent)
    }

    private fun unlock() {
        val call =
            ApiClient.getInstance().create(DatingApi::class.java).unlockChat(Integer.parseInt(userId))
        // Failures show a toast. On success the page reloads, so chat_unlock reflects the
        // unlock.
        call?.enqueue(object : HttpCallback<BaseEntity<Any>>() {
            override fun onOtherRet(response: BaseEntity<Any>?, ret: Int) {
                // Uses the server message when there is one, otherwise a fixed failure text.
                val text = if (TextUtils.isEmpty(response?.text)) "解锁失败" else response?.text
                Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show()
            }

            override fun onFail(call: Call<BaseEntity<Any>>?, t: Throwable?, httpCode: Int) {
                Toast.makeText(mContext, "解锁失败", Toast.LENGTH_SHORT).show()
            }

            override fun onSuc(response: BaseEntity<Any>?) {
                Toast.makeText(mContext, "解锁成功", Toast.LENGTH_SHORT).show()
                getData()
            }

            override fun onAfter() {
            }
        })
    }

    /**
     * Gates chat access. It returns silently before any load (no chat_info) and sends logged-out
     * users to login. When login_vip is 0: an already unlocked chat opens if isGoChat is true; the
     * card branch offers a confirm dialog that calls unlock; otherwise type 1 shows ChargeDialog
     * and any other type shows a dialog leading to PayMakeFriendsActivity. Any other login_vip
     * value falls through to open chat when isGoChat is true.
     */
    private fun unlockOption(isGoChat: Boolean,type:Int) {
        if (extItem?.chat_info == null) {
            return
        }
        if (!UserManager.getInstance().isLogin()) {
            AgreementUtils.goToLogin(mContext)
            return
        }
        if (extItem?.login_vip == 0) {
            if (extItem?.chat_unlock == 1) {
                if (isGoChat) {
                    goChat()
                }
                return
            } else if (extItem?.chat_unlock == 0 && extItem?.chat_unlock_card != null && extItem?.chat_unlock_card ?: 0 > 0) {
                val dialog = Custom2btnDialog(mContext)
                dialog.showInfo(
                    resources.getString(R.string.unlock_desc) + extItem?.chat_unlock_card + resources.getString(
                        R.string.unlock_des
                    ), resources.getString(R.string.unlock), resources.getString(R.string.cancel)
                )
                dialog.getConfirmButton().setOnClickListener {
                    unlock()
                    dialog.dismiss()
                }
                dialog.getCancelButton().setOnClickListener {
                    dialog.dismiss()
                }
                return
            } else {
                if (type == 1) {
                    // Third constructor argument left at its default
                    ChargeDialog(mContext,1) {
                        mContext.startActivity(
                            Intent(
                                mContext,
                                PayMakeFriendsActivity::class.java
                            )
                        )
                    }.show()
                    return
                }
                val dialog = Custom2btnDialog(mContext)
                dialog.showInfo(
                    resources.getString(R.string.view_info_tips),
                    resources.getString(R.string.go_open),
                    resources.getString(R.string.cancel)
                )
                dialog.getConfirmButton().setOnClickListener {
                    mContext.startActivity(Intent(mContext, PayMakeFriendsActivity::class.java))
                    dialog.dismiss()
                }
                dialog.getCancelButton().setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
        // Reached when login_vip is not 0, or after the non-type-1 dialog; the shown callers pass
        // isGoChat false with type 2, so chat opens only in the first case.
        if (isGoChat) {
            goChat()
        }
    }

    private fun sendGift() {
        // Logged-out users are sent to login instead of seeing the gift dialog.
        if (UserManager.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = GiftDialog()
            }
            val giftSource = GiftSourceEntity()
            giftSource.type = 7
            // Both toUid and targetId are the chat partner, and both are 0 if nothing has loaded
            // yet.
            giftSource.toUid = extItem?.chat_info?.user_id?.toInt() ?: 0
            giftSource.targetId = extItem?.chat_info?.user_id?.toInt() ?: 0
            giftDialog?.showDialog(supportFragmentManager, giftSource)
            giftDialog = null
        } else {
            AgreementUtils.goToLogin(mContext)
        }
    }

    private fun getHiData() {
        // Only code 0 is handled. A non-empty list opens HiDialog, an empty one shows the response
        // text, and other codes do nothing here.
        DatingHiUtil.fetchHiList(chatUid) {data,code ->
            if (code == 0) {
                if (data != null && data.data != null && data.data!!.size > 0) {
                    // The "DatingHomeActivity" tag comes back in PaiGreetEvent, so onEvent can
                    // tell greetings sent from this page apart from others.
                    HiDialog(mContext,"DatingHomeActivity").show(
                        chatUid, data.data,
                        avatar, username, vip
                    )
                } else {
                    Toast.makeText(mContext,""+data?.text,Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    private fun showFail(code: Int, txt: String? = null) {
        // Prefers the server text over the numeric code. The retry listener is set on every
        // failure, and a tap starts getData again.
        if (!TextUtils.isEmpty(txt)) {
            mLoadingView.showFailed(true, txt)
        } else {
            mLoadingView.showFailed(true, code)
        }
        mLoadingView.setOnFailedClickListener {
            getData()
        }
    }

    fun onEvent(successEvent: PaiGreetEvent) {
        // Only greetings tagged by this page's HiDialog are sent through DatingHiUtil.sayHi.
        if (successEvent.tag == "DatingHomeActivity") {
            DatingHiUtil.sayHi(successEvent.uid, successEvent.notifytext_id)
        }
    }

    fun onEvent(event: String?) {
        // A "unlock_img" string event runs unlockOption with isGoChat false and type 2, so it can
        // show the unlock or upgrade dialogs but opens chat only when login_vip is not 0.
        if ("unlock_img" == event) {
            unlockOption(false,2)
        }
    }

    fun onEvent(giftResultEvent: GiftResultEvent?) {
        if (giftResultEvent != null) {
            // Reloads only when the gift result reports success, so unlock and profile data
            // reflect the gift.
            if (giftResultEvent.isSuccess == 1) {
                getData()
            }
        }
    }

    fun onEvent(rewardSuccessEvent: RewardSuccessEvent?) {
        // Any reward event, including a null one, reloads the page.
        getData()
    }

    override fun onBackPressed() {
        // Closes the page directly with finish instead of using the default back handling.
        finish()
    }
}
