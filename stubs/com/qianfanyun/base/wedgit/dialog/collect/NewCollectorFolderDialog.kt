// Stand-in for the maker's com.qianfanyun.base.wedgit.dialog.collect.NewCollectorFolderDialog (asks for a name and makes a new collection folder on the server).
package com.qianfanyun.base.wedgit.dialog.collect

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import callback.HttpCallback
import com.qianfanyun.base.apiservice.FavoriteService
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.event.my.EditCollectFolderEvent
import com.qianfanyun.base.entity.my.CollectFolderEntity
import com.qianfanyun.base.util.DefaultBus
import network.ApiClient
import retrofit2.Call

/** On success the folder lists hear EditCollectFolderEvent, and onCreated (when given) gets the new folder. */
class NewCollectorFolderDialog(context: Context, private val onCreated: ((CollectFolderEntity?) -> Unit)?) : Dialog(context) {
    val nameEdit = EditText(context)

    init {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        root.setPadding(pad, pad, pad, pad)
        nameEdit.hint = "收藏夹名称"
        root.addView(nameEdit)
        val buttons = LinearLayout(context)
        val cancel = Button(context)
        cancel.text = "取消"
        cancel.setOnClickListener { dismiss() }
        val confirm = Button(context)
        confirm.text = "创建"
        confirm.setOnClickListener { create(nameEdit.text.toString().trim()) }
        buttons.addView(cancel)
        buttons.addView(confirm)
        root.addView(buttons)
        setContentView(root)
    }

    private fun create(name: String) {
        if (name.isEmpty()) {
            Toast.makeText(context, "请输入收藏夹名称", Toast.LENGTH_SHORT).show()
            return
        }
        ApiClient.getInstance().create(FavoriteService::class.java).createFolder(name).enqueue(object : HttpCallback<BaseEntity<CollectFolderEntity>>() {
            override fun onSuc(response: BaseEntity<CollectFolderEntity>) {
                DefaultBus.post(EditCollectFolderEvent())
                onCreated?.invoke(response.data)
                dismiss()
            }

            override fun onFail(call: Call<BaseEntity<CollectFolderEntity>>, t: Throwable, httpCode: Int) {
                Toast.makeText(context, "创建失败", Toast.LENGTH_SHORT).show()
            }

            override fun onOtherRet(response: BaseEntity<CollectFolderEntity>, ret: Int) {
                Toast.makeText(context, response.text ?: "创建失败", Toast.LENGTH_SHORT).show()
            }

            override fun onAfter() {
            }
        })
    }
}
