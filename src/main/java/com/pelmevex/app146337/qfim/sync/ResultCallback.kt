package com.pelmevex.app146337.qfim.sync

/**
 * 同步结果回调：true 表示成功，false 表示失败。
 */
interface ResultCallback {
    /**
     * Carries no error detail; callers learn only success or failure.
     */
    fun onResult(success: Boolean)
}
