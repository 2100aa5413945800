/*
 * Handles the mycoupon host. When UserManager reports a login, CouponActivity is started directly;
 * otherwise the user goes to the login flow. Either way null is returned, so no intent is handed
 * back.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import account.UserManager
import com.pelmevex.app146337.util.AgreementUtils
import route.LinkHandler

/**
 * 优惠券URL处理器
 * 处理mycoupon路由
 */
class CouponUrlHandler : LinkHandler() {

    override fun matches(context: Context, host: String): Boolean {
        return "mycoupon" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin()) {
            val intent = Intent(context, com.pelmevex.app146337.activity.coupon.CouponActivity::class.java)
            context.startActivity(intent)
        } else {
            AgreementUtils.goToLogin(context)
        }
        return null
    }
}
