/*
 * Handles the gold_recharge host. A logged-in user is taken straight to MyWalletPurchaseActivity,
 * and a guest is sent to login through AgreementUtils. In both cases null is returned, since the
 * screen is started here rather than returned.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import account.UserManager
import com.pelmevex.app146337.util.AgreementUtils
import route.LinkHandler

/**
 * 金币充值URL处理器
 * 处理gold_recharge路由
 */
class GoldRechargeUrlHandler : LinkHandler() {

    override fun matches(context: Context, host: String): Boolean {
        return host == "gold_recharge"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin()) {
            val intent = Intent(context, com.pelmevex.app146337.activity.My.wallet.MyWalletPurchaseActivity::class.java)
            context.startActivity(intent)
        } else {
            AgreementUtils.goToLogin(context)
        }
        return null
    }
}
