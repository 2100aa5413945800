/*
 * Routes the echuzhou_ccb host. A logged-in user's provider from CcbProviderFactory is initialised
 * with the application context, then sent on with the user's uid; anyone else is sent to login.
 * createIntent always returns null.
 */
package app.route

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import account.UserManager
import ccb.CcbProviderFactory
import com.pelmevex.app146337.MyApplication
import com.pelmevex.app146337.util.AgreementUtils
import route.LinkHandler

/**
 * 建行(CCB)URL处理器
 * 处理echuzhou_ccb路由
 */
class CcbUrlHandler : LinkHandler() {

    override fun matches(context: Context, host: String): Boolean {
        return host == "echuzhou_ccb"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin()) {
            val mICcbProvider = CcbProviderFactory.getProvider()
            mICcbProvider.initSDK(MyApplication.mContext as Application)
            // The provider is fetched again for the jump, and initSDK on the first reference
            // always runs before jumpCcb.
            val icp = CcbProviderFactory.getProvider()
            icp.jumpCcb(context, UserManager.getInstance().getUid())
        } else {
            AgreementUtils.goToLogin(context)
        }
        return null
    }
}
