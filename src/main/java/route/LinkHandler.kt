/*
 * Defines the host-keyed handler contract: matches picks by URL host, and createIntent builds the
 * result or returns null.
 */
package route

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * 路由执行器基类
 * 子类负责根据 host 判断是否匹配以及创建最终的 Intent
 */
abstract class LinkHandler {
    abstract fun matches(context: Context, host: String): Boolean

    abstract fun createIntent(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent?
}
