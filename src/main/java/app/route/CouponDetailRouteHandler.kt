/*
 * For host "coupondetail", starts the coupon detail screen itself and returns null, leaving the
 * caller nothing to launch.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app146337.activity.coupon.CouponDesActivity
import route.LinkHandler

class CouponDetailRouteHandler : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return "coupondetail" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // The query value user_coupon_id is read as an Int and forwarded under a different extra
        // key, "coupon_id".
        val user_coupon_id = uri.getQueryParameter("user_coupon_id")?.toInt()
        val intent = Intent(context, CouponDesActivity::class.java)
        intent.putExtra("coupon_id", user_coupon_id)
        context.startActivity(intent)
        return null
    }
}
