/*
 * Adapts the HTTP callback to a single lambda by turning each outcome into a code: 0 for success,
 * 1 for another return code with the response, and 2 for failure.
 */
package com.pelmevex.app146337.util

import callback.HttpCallback
import com.pelmevex.app146337.entity.pai.PaiHiEntity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.Call

class PaiHiCallback(private val successResult: (t: BaseEntity<List<PaiHiEntity.PaiHiData>>?, mCode: Int) -> Unit) : HttpCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {

    override fun onSuc(response: BaseEntity<List<PaiHiEntity.PaiHiData>>?) {
        successResult(response, 0)
    }

    override fun onOtherRet(response: BaseEntity<List<PaiHiEntity.PaiHiData>>?, ret: Int) {
        successResult(response, 1)
    }

    override fun onFail(
        call: Call<BaseEntity<List<PaiHiEntity.PaiHiData>>>?,
        t: Throwable?,
        httpCode: Int
    ) {
        // On failure there is no response, so the lambda gets null together with code 2.
        successResult(null, 2)
    }

    override fun onAfter() {
    }


}
