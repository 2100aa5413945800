// Stand-in for the maker's com.qianfanyun.base.base.kt.LoadState (how a view model's request went, for the page's loading view).
package com.qianfanyun.base.base.kt

sealed class LoadState {
    object Loading : LoadState()
    object Success : LoadState()
    object Empty : LoadState()
    data class Failure(val code: Int) : LoadState()
}
