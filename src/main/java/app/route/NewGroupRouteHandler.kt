/*
 * Handles "newgroup" by first asking the server whether the user may create another group, with a
 * progress dialog shown while it waits. CanCreateGroupCallback gets the answer. On success with
 * data it opens the group-creation screen with the server's limit figures, and onAfter closes the
 * dialog. createIntent returns null at once, and any navigation happens later from the callback.
 */
package app.route

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.api.ChatGroupApi
import callback.HttpCallback
import com.pelmevex.app146337.activity.Chat.NewGroupActivity
import com.pelmevex.app146337.entity.chat.GroupCanCreateEntity
import com.qianfanyun.base.entity.BaseEntity
import network.ApiClient
import prefs.PreferenceManager
import retrofit2.Call
import route.LinkHandler
import dialog.DialogUtils

class NewGroupRouteHandler : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return host == "newgroup"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // 先校验是否达到最大群组数量
        checkCanCreateGroup(context)
        return null
    }

    /**
     * The dialog is shown before the request is enqueued and is then handed to the callback, which
     * is responsible for dismissing it.
     */
    fun checkCanCreateGroup(context: Context) {
        var progressDialog : ProgressDialog?= null
        progressDialog = DialogUtils.createProgressDialog(context)
        progressDialog!!.setMessage("正在加载中")
        progressDialog.show()
        ApiClient.getInstance().create(ChatGroupApi::class.java).getCanCreateGroup().enqueue(NewGroupRouteHandler.CanCreateGroupCallback(context, progressDialog))

    }

    /**
     * Keeps the context and dialog from checkCanCreateGroup so the asynchronous result can still
     * navigate and clean up.
     */
    class CanCreateGroupCallback(
        val context: Context, val dialog: ProgressDialog?
    ) :
        HttpCallback<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>?>() {
        override fun onFail(
            call: Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>?>?,
            t: Throwable?,
            errorCode: Int
        ) {
            // The isShowing check skips a dialog that is already closed; onAfter also dismisses
            // it.
            if (null != dialog && dialog.isShowing) {
                dialog.dismiss()
            }
        }

        override fun onSuc(data: BaseEntity<GroupCanCreateEntity.GroupCanCreateData>?) {
            try {
                // A response without data opens nothing. Before the creation screen opens, the
                // stored tempGroupAvatar preference is overwritten.
                if (data?.data != null) {
                    PreferenceManager.getInstance().putString("tempGroupAvatar","")
                    val intent = Intent(context, NewGroupActivity::class.java)
                    val canCreateData = data.data
                    // The server's limit, max and now values go to the creation screen as extras.
                    intent.putExtra("limit", canCreateData.limit)
                    intent.putExtra("max", canCreateData.max)
                    intent.putExtra("now", canCreateData.now)
                    context.startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onAfter() {
            dialog?.dismiss()
        }

        /**
         * Other return codes are left unhandled here.
         */
        override fun onOtherRet(data: BaseEntity<GroupCanCreateEntity.GroupCanCreateData>?, ret: Int) {
        }
    }
}
