/*
 * Defines the scheme-keyed contract DeepLinkRouter scans: the first handler accepting the scheme
 * receives the trimmed URL.
 */
package route

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * 路由执行器基类
 * 子类负责根据 scheme 判断是否匹配以及创建最终的 Intent
 */
abstract class SchemeHandler {
    abstract fun matches(context: Context, scheme: String): Boolean

    abstract fun createIntent(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent?
}
