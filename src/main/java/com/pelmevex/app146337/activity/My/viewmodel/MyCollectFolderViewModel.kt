/*
 * Loads the favorite folders through FavoriteService.favoriteIndex in viewModelScope and publishes
 * them on folders, which observers read while only this class writes to mutableFolders.
 */
package com.pelmevex.app146337.activity.My.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.qianfanyun.base.apiservice.FavoriteService
import com.qianfanyun.base.base.kt.BaseViewModel
import com.qianfanyun.base.base.kt.RequestResult
import com.qianfanyun.base.entity.my.CollectFolderEntity

import kotlinx.coroutines.launch

class MyCollectFolderViewModel : BaseViewModel() {
    private val mutableFolders = MutableLiveData<List<CollectFolderEntity>>()
    val folders: LiveData<List<CollectFolderEntity>> = mutableFolders

    fun requestData() {
        viewModelScope.launch {
            val result = request(FavoriteService::class.java) {
                favoriteIndex()
            }
            // Only a Success result is posted; any other RequestResult leaves folders holding its
            // previous value, so observers see no change after a failed request.
            when (result) {
                is RequestResult.Success -> {
                    mutableFolders.postValue(result.data)
                }
            }
        }
    }
}
