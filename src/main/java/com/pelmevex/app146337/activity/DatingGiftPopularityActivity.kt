/*
 * Shows a popularity ranking with week and total tabs, each a DatingGiftPopularityFragment built
 * with the intent's uid and type 0 or 1. Both fragments report a UserSend through a listener into
 * setCon, which fills a shared bottom bar with rank, avatar and name, so whichever page reports
 * last decides what the bar shows. The bottom button sends users who are not logged in to
 * LoginActivity and otherwise closes the screen.
 */
package com.pelmevex.app146337.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.pelmevex.app146337.R
import com.pelmevex.app146337.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app146337.databinding.ActivityDatinggiftpopuBinding
import com.pelmevex.app146337.entity.UserSend
import com.pelmevex.app146337.fragment.DatingGiftPopularityFragment
import com.qianfanyun.base.base.BaseActivity
import image.DisplayOptions
import image.ImageLoader
import account.UserManager

open class DatingGiftPopularityActivity : BaseActivity() {

    /**
     * Lazy, reflective inflate; the first read in init also runs initExtraViews and
     * setContentView.
     */
    private val binding: ActivityDatinggiftpopuBinding by lazy {
        val inflated = ActivityDatinggiftpopuBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDatinggiftpopuBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    private var uid: String = "0"

    override fun init(savedInstanceState: Bundle?) {
        // A missing intent or uid extra gives uid "0".
        uid = intent?.getStringExtra("uid") ?: "0"
        binding.tvTitle.text = resources.getString(R.string.popularity_list)
        // Tab text is bold at size 16 in both the selected and unselected states.
        binding.tabLayout.setTextBold(Typeface.BOLD)
        binding.tabLayout.setTextsize(16f)
        binding.tabLayout.setTextUnselectSize(16)
        val tabs = arrayOf(resources.getString(R.string.week_rank), resources.getString(R.string.total_rank))
        val list = ArrayList<Fragment>()
        val bundle1 = Bundle()
        bundle1.putInt("type", 0)
        bundle1.putString("uid", uid)
        val fragment1 = DatingGiftPopularityFragment()
        fragment1.arguments = bundle1
        // The listener is set on the fragment instance before it is handed to the adapter.
        fragment1.setOnUserSendListener {
            setCon(it)
        }
        list.add(
            fragment1
        )
        val bundle2 = Bundle()
        bundle2.putInt("type", 1)
        bundle2.putString("uid", uid)
        val fragment2 = DatingGiftPopularityFragment()
        fragment2.arguments = bundle2
        fragment2.setOnUserSendListener {
            setCon(it)
        }
        list.add(
            fragment2
        )

        val adapter = DatingCharmPagerAdapter(supportFragmentManager, list, tabs)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)

        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.btnBottom.setOnClickListener { onActionClick(it) }
    }

    override fun setAppTheme() {}

    /**
     * A null UserSend, or a null rank, shows rank "0"; a null UserSend also loads an empty avatar
     * path, with icon_default_avatar used as placeholder and on error, and sets the name text to
     * null.
     */
    fun setCon(user_send: UserSend?) {
        binding.tvRankBottomDatingpopu.text = user_send?.rank ?: "0"
        ImageLoader.INSTANCE.loadImage(
            binding.ivavatarBottomDatingpopu, user_send?.avatar ?: "",
            DisplayOptions.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar)
                .build()
        )
        binding.tvNameBottomDatingpopu.text = user_send?.username
    }
    //————————————————————————————— 通用返回 —————————————————————————————

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onActionClick(view: View) {
        // When not logged in, this opens LoginActivity and leaves this screen open underneath;
        // when logged in, it only closes this screen.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(
                Intent(
                    mContext,
                    LoginActivity::class.java
                )
            )
        } else {
            finish()
        }
    }
}
