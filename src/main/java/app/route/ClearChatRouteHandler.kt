/*
 * Handles the "clearallrecords" link by asking a signed-in user to confirm and then wiping local
 * chat data; guests are sent to login. The route always returns null, since all its work happens
 * in the dialog.
 */
package app.route

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import account.UserManager
import com.pelmevex.app146337.MyApplication
import com.pelmevex.app146337.util.AgreementUtils
import com.qianfan.qfim.core.ImClient
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent
import cache.ChatCacheManager
import route.LinkHandler

class ClearChatRouteHandler : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return host == "clearallrecords"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin()) {
            // The dialog cannot be cancelled, so only the two buttons close it; the null listener
            // on the negative button just lets it close.
            val dialog = AlertDialog.Builder(context)
            dialog.setMessage("将清空所有聊天记录")
            dialog.setPositiveButton("清空") { dialog, which ->
                clearChatRecords(
                    dialog,
                    which
                )
            }
            dialog.setNegativeButton("取消", null)
            dialog.setCancelable(false)
            dialog.create().show()
        } else {
            AgreementUtils.goToLogin(context)
        }
        return null
    }

    /**
     * 清空所有聊天记录
     */
    private fun clearChatRecords(dialog: DialogInterface, which: Int) {
        // The conversation and message caches are cleared, then the IM client's local data. Only
        // after that is RefreshChatEvent posted, so listeners reload lists that are already empty.
        ChatCacheManager.clearConversations()
        ChatCacheManager.clearMessages()
        ImClient.clearLocalData()
        MyApplication.getBus().post(RefreshChatEvent())
        dialog.dismiss()
    }
}
