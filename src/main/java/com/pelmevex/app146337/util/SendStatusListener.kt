/*
 * Empty send-status listener: success and failure results of the greeting message are both
 * ignored.
 */
package com.pelmevex.app146337.util

import com.qianfan.qfim.core.ImCore
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

class SendStatusListener: ImCore.ImSendMessageStatusListener {
    override fun sendSuccess(message: QfMessage) {

    }

    override fun sendFailure(message: QfMessage, code: Int, reason: String) {

    }
}
