/*
 * Handles the register host by calling NavigationUtils.openRegister with the given context and
 * returning null; the URL and bundle are not read and no login state is checked.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app146337.util.NavigationUtils
import route.LinkHandler

/**
 * 注册URL处理器
 * 处理register路由
 */
class RegisterUrlHandler : LinkHandler() {

    override fun matches(context: Context, host: String): Boolean {
        return host == "register"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        NavigationUtils.openRegister(context)
        return null
    }
}
