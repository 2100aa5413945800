// Stand-in for the maker's com.qianfanyun.base.base.kt.NetKits (runs a suspend server call on the io dispatcher and wraps its answer).
package com.qianfanyun.base.base.kt

import com.qianfanyun.base.entity.BaseEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NetKits {
    /** Success when the server answers ret 0; Error with its ret (or -1 when the call fails). */
    suspend fun <T> request(block: suspend () -> BaseEntity<T>): NetResult<T> = withContext(Dispatchers.IO) {
        try {
            val entity = block()
            if (entity.ret == 0) NetResult.Success(entity.data) else NetResult.Error(entity.ret, entity.text)
        } catch (e: Exception) {
            NetResult.Error(-1, e.message)
        }
    }
}
