/*
 * Shows one NewDetailVideoFragment in fl_content, either built from intent extras or restored from
 * saved state under the tag "video_detail". init decides whether back should lead to the main
 * screen, using isTaskRoot for ACTION_VIEW intents and the isGoToMain extra otherwise, and also
 * reads the scenario and start parameters. jumpFragment then creates or restores the fragment. The
 * loading view stays up until the fragment reports that loading has finished, or it is dismissed
 * at once on restore.
 */
package com.pelmevex.app146337.activity.Pai

import android.content.Intent
import android.os.Bundle

import com.wangjing.utilslibrary.ScreenUtils

import com.pelmevex.app146337.R
import com.pelmevex.app146337.fragment.pai.NewDetailVideoFragment
import com.qianfanyun.base.BaseFragment
import com.qianfanyun.base.base.BaseActivity
import com.wangjing.utilslibrary.LogUtil

open class VideoDetailActivity : BaseActivity() {
    /**
     * These defaults are overwritten in init before jumpFragment reads them; for example, mode
     * becomes the "mode" extra, or 3 when that extra is absent.
     */
    private var fragment: BaseFragment? = null
    private var goToMain: Boolean = false
    private var mode: Int = 2
    private var firstTargetType = 1
    private var relateId: Int = 0
    private var scenario: String? = null
    private var fragmentTag = ""
    private var firstTargetId = "0"
    private var cursor = "0"

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_pai_detail)
        setSlideBack { v, state ->
            v.close(true)
            onBackPressed()

        }
        val action = intent.action
        try {
            if (Intent.ACTION_VIEW == action) {
                var data = intent.data
                if (data != null) {
                    // True when nothing sits below this activity in its task, so onBackPressed
                    // calls finishAndGoToMain instead of only finishing.
                    goToMain = isTaskRoot
                    scenario = data.getQueryParameter("scenario")
                }

            } else {
                val extras = intent.extras
                goToMain = extras?.getBoolean("isGoToMain", false) ?: false
            }
        } catch (e: Exception) {
            // A failure here only logs, and goToMain keeps whatever value it held before the
            // failure.
            e.printStackTrace()
        }

        mLoadingView.showLoadingView()

        mLoadingView.getLoadingRootView().fitsSystemWindows = false
        // These run for both ACTION_VIEW and normal starts. A "SCENARIO" extra takes the place of
        // the query parameter read above.
        intent?.run {
            mode = getIntExtra("mode", 3)
            firstTargetType = getIntExtra("first_target_type", 0)
            // Missing string extras fall back to "0", the same value the fields start with.
            firstTargetId = getStringExtra("first_target_id") ?: "0"
            relateId = getIntExtra("first_relate_id", 0)
            cursor = getStringExtra("mCursor") ?: "0"
            scenario = getStringExtra("SCENARIO") ?: scenario

        }
        jumpFragment(savedInstanceState)
    }

    fun jumpFragment(savedInstanceState: Bundle?) {
        // The tag is set here because onSaveInstanceState stores the fragment under fragmentTag
        // and restore looks it up under the same name.
        fragmentTag = "video_detail"
        ScreenUtils.adjustScreen(this)
        if (savedInstanceState != null) {
            // The cast is nullable, so when nothing was saved under the tag, fragment stays null
            // and the fragment?.run block below is skipped.
            fragment = supportFragmentManager.getFragment(savedInstanceState, fragmentTag)
                    as NewDetailVideoFragment?
        } else {
            // Each missing target extra defaults to 0.
            val targetX = intent.getIntExtra("target_x", 0)
            val targetY = intent.getIntExtra("target_y", 0)
            val targetWidth = intent.getIntExtra("target_width", 0)
            val targetHeight = intent.getIntExtra("target_height", 0)

            fragment = NewDetailVideoFragment.newInstance(
                mode = mode,
                firstTargetType = firstTargetType,
                firstTargetId = firstTargetId,
                firstRelateId = relateId,
                cursor = cursor,
                itemId = 0,
                fromBox = false,
                isFromMain = false,
                piaVideoModel = null,
                targetX = targetX,
                targetY = targetY,
                targetWidth = targetWidth,
                targetHeight = targetHeight,
                scenario = scenario,
            )

        }


        if (savedInstanceState != null) {
            //Fragment的恢复不需要执行方法的时候，隐藏加载页，防止不能隐藏
            mLoadingView?.dismissLoadingView()
        }
        fragment?.run {
            supportFragmentManager.beginTransaction().replace(R.id.fl_content, this).commit()
            // The listener is attached after commit and dismisses the loading view once the
            // fragment signals that loading has finished.
            fragment!!.setOnLoadFinishListener {
                LogUtil.d("Fragment加载结束")
                this@VideoDetailActivity.mLoadingView?.dismissLoadingView()
            }
        }

    }

    override fun setAppTheme() {


    }

    override fun onBackPressed() {
        if (goToMain) {
            finishAndGoToMain()
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only an added fragment is saved, since FragmentManager.putFragment throws
        // IllegalStateException for a fragment that is not attached to it.
        if (fragment != null && fragment!!.isAdded) {
            supportFragmentManager.putFragment(outState, fragmentTag, fragment!!)
        }
        super.onSaveInstanceState(outState)
    }
}
