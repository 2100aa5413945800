/*
 * Shows one coupon identified by the "url" extra and lets the user redeem it or go to the scanner
 * instead. On start, init styles the two buttons, shows the loading view and calls loadCouponInfo.
 * That request fills in the user name, the coupon name and the status label, and stores
 * userCouponId. Any other outcome of that request closes the screen. The confirm button later
 * calls redeemCoupon, which sends couponUrl together with the stored userCouponId, so it relies on
 * the info request having finished first.
 */
package com.pelmevex.app146337.activity.coupon

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import app.api.CouponApi
import callback.HttpCallback
import com.pelmevex.app146337.activity.photo.CaptureActivity
import com.pelmevex.app146337.databinding.ActivityConfirmCouponBinding
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.CouponBean
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.ShapeUtil
import network.ApiClient
import retrofit2.Call

class ConfirmCouponActivity : BaseActivity() {
    /**
     * Read from the "url" intent extra in init, or an empty string if the extra is absent, and
     * passed unchanged to both coupon requests.
     */
    var couponUrl: String = ""
    /**
     * Stays 0 until loadCouponInfo succeeds, and also when the response has no data or no
     * user_coupon_id; redeemCoupon sends whatever value it holds at tap time.
     */
    var userCouponId: Int = 0

    // Inflates the layout reflectively and sets it as content view on first access
    val mBinding: ActivityConfirmCouponBinding by lazy {
        val binding = ActivityConfirmCouponBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityConfirmCouponBinding
        initExtraViews()
        setContentView(binding.root)
        binding
    }

    override fun setAppTheme() {
    }

    /**
     * The extra is read before any request is built, because both loadCouponInfo and redeemCoupon
     * use couponUrl.
     */
    override fun init(savedInstanceState: Bundle?) {
        couponUrl = intent?.getStringExtra("url").orEmpty()
        mBinding.back.setOnClickListener {
            finish()
        }
        // The confirm button is white with a 0.5dp stroke in the same accent colour the scan
        // button uses as its fill; both buttons get a 22dp corner radius.
        ShapeUtil.setRoundStrokeBackground(
            mBinding.btConfirmCoupon,
            Color.WHITE,
            DensityUtil.dp2px(mContext, 22f),
            Color.parseColor("#FD4F2D"),
            DensityUtil.dp2px(mContext, 0.5f)
        )
        ShapeUtil.setRoundBackground(
            mBinding.btScanCoupon,
            Color.parseColor("#FD4F2D"),
            DensityUtil.dp2px(mContext, 22f)
        )
        mBinding.btConfirmCoupon.setOnClickListener {
            redeemCoupon()
        }

        // Opens the scanner with type 0 and closes this screen, so going back from the scanner
        // does not return here.
        mBinding.btScanCoupon.setOnClickListener {
            val intent = Intent(mContext, CaptureActivity::class.java)
            intent.putExtra("type", 0)
            startActivity(intent)
            finish()
        }
        // The loading view shown here is dismissed in loadCouponInfo's onAfter.
        mLoadingView.showLoading(true)
        loadCouponInfo()
    }

    fun loadCouponInfo() {
        ApiClient.getInstance().create(CouponApi::class.java).getCouponConfirmInfo(couponUrl)
            .enqueue(object : HttpCallback<BaseEntity<CouponBean?>>() {
                override fun onSuc(response: BaseEntity<CouponBean?>?) {
                    val couponBean = response?.data
                    // A null response or null data leaves userCouponId at 0 rather than failing.
                    userCouponId = couponBean?.user_coupon_id ?: 0
                    mBinding.tvUserName.text = couponBean?.user?.username
                    mBinding.tvCouponName.text = couponBean?.name
                    // Only user_get_status 2 selects the first label; any other value, including a
                    // null bean or null status, selects the second.
                    if (2 == couponBean?.user_get_status) {
                        mBinding.tvCouponStatus.text = "已核销"
                    } else {
                        mBinding.tvCouponStatus.text = "未核销"
                    }
                }

                override fun onFail(
                    call: Call<BaseEntity<CouponBean?>?>?,
                    t: Throwable?,
                    httpCode: Int,
                ) {
                    // A failed request closes the screen with no retry, and so does a non-success
                    // return code below.
                    finish()
                }

                override fun onOtherRet(response: BaseEntity<CouponBean?>?, ret: Int) {
                    finish()
                }

                override fun onAfter() {
                    mLoadingView.dismissLoadingView()
                }

            })
    }

    /**
     * Runs on each tap of the confirm button, with no guard against repeated taps.
     */
    fun redeemCoupon() {
        ApiClient.getInstance().create(CouponApi::class.java).confirmCoupon(couponUrl, userCouponId)
            .enqueue(object : HttpCallback<BaseEntity<String?>>() {
                // Success shows a toast and closes; on failure the screen stays open and shows a
                // failure toast. Another return code keeps the screen open; NetErrorHandler shows
                // the server's message.
                override fun onSuc(response: BaseEntity<String?>?) {
                    Toast.makeText(mContext, "核销成功", Toast.LENGTH_SHORT).show()
                    finish()
                }

                override fun onFail(
                    call: Call<BaseEntity<String?>>,
                    t: Throwable,
                    httpCode: Int,
                ) {
                    Toast.makeText(mContext, "核销失败", Toast.LENGTH_SHORT).show()
                }

                override fun onOtherRet(response: BaseEntity<String?>?, ret: Int) {
                }

                override fun onAfter() {
                }
            })
    }
}
