// Stand-in for the maker's com.qianfanyun.base.wedgit.dialog.collect.CollectFolderMenuDialog (a folder row's menu: delete the folder on the server, or cancel).
package com.qianfanyun.base.wedgit.dialog.collect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import callback.HttpCallback
import com.qianfanyun.base.apiservice.FavoriteService
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.my.CollectFolderEntity
import network.ApiClient
import retrofit2.Call

/** The delete listener runs once the server has deleted the folder. */
class CollectFolderMenuDialog(private val folder: CollectFolderEntity) : DialogFragment() {
    private var onDelete: (() -> Unit)? = null

    fun setOnDeleteListener(listener: () -> Unit) {
        onDelete = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context)
        root.orientation = LinearLayout.VERTICAL
        val delete = Button(inflater.context)
        delete.text = "删除收藏夹"
        delete.setOnClickListener { delete() }
        val cancel = Button(inflater.context)
        cancel.text = "取消"
        cancel.setOnClickListener { dismiss() }
        root.addView(delete)
        root.addView(cancel)
        return root
    }

    private fun delete() {
        val context = requireContext().applicationContext
        ApiClient.getInstance().create(FavoriteService::class.java).deleteFolder(folder.id).enqueue(object : HttpCallback<BaseEntity<Void>>() {
            override fun onSuc(response: BaseEntity<Void>) {
                onDelete?.invoke()
                dismissAllowingStateLoss()
            }

            override fun onFail(call: Call<BaseEntity<Void>>, t: Throwable, httpCode: Int) {
                Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show()
            }

            override fun onOtherRet(response: BaseEntity<Void>, ret: Int) {
                Toast.makeText(context, response.text ?: "删除失败", Toast.LENGTH_SHORT).show()
            }

            override fun onAfter() {
            }
        })
    }
}
