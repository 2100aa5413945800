// Stand-in for the maker's com.qianfanyun.base.base.kt.BaseViewModel (the view model of a binding screen: runs its server calls and tells the page how loading went).
package com.qianfanyun.base.base.kt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qianfanyun.base.entity.BaseEntity
import network.ApiClient

open class BaseViewModel : ViewModel() {
    private val state = MutableLiveData<LoadState>()

    fun loadState(): LiveData<LoadState> = state

    /**
     * Calls block on the app's service of type service: Loading first, then Success (ret 0 with
     * data), Empty (ret 0, no data or an empty list) or Failure (another ret; -1 when the call fails).
     */
    suspend fun <S, T> request(service: Class<S>, block: suspend S.() -> BaseEntity<T>): RequestResult<T> {
        state.postValue(LoadState.Loading)
        return when (val result = NetKits.request { ApiClient.getInstance().create(service).block() }) {
            is NetResult.Success -> {
                val data = result.data
                state.postValue(if (data == null || (data is Collection<*> && data.isEmpty())) LoadState.Empty else LoadState.Success)
                RequestResult.Success(data)
            }
            is NetResult.Error -> {
                state.postValue(LoadState.Failure(result.code))
                RequestResult.Error(result.code, result.message)
            }
        }
    }
}
