// Stand-in for the maker's com.qianfanyun.base.base.kt.RequestResult (the outcome of BaseViewModel.request: the answer's data, or the error).
package com.qianfanyun.base.base.kt

abstract class RequestResult<out T> {
    data class Success<T>(val data: T?) : RequestResult<T>()
    data class Error(val code: Int, val message: String?) : RequestResult<Nothing>()
}
