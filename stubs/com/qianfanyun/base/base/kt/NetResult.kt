// Stand-in for the maker's com.qianfanyun.base.base.kt.NetResult (the outcome of a NetKits request: the answer's data, or the error).
package com.qianfanyun.base.base.kt

sealed class NetResult<out T> {
    data class Success<T>(val data: T?) : NetResult<T>()
    data class Error(val code: Int, val message: String?) : NetResult<Nothing>()
}
