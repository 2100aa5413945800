/*
 * Shows one dating announcement as a single-row vlayout module: the entity passed to the
 * constructor is kept for the adapter's life and bound into the one row the adapter reports.
 * Binding loads the icon with a tip image as placeholder and error image, sets the text, and shows
 * a close button only when the entity's close flag equals 1. Tapping close stores a false
 * preference flag and posts a string event on the application bus, so any removal of the module is
 * left to whoever receives that event.
 */
package com.pelmevex.app146337.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.pelmevex.app146337.MyApplication
import com.pelmevex.app146337.R
import com.pelmevex.app146337.entity.home.DatingAnnouncementEntity
import com.pelmevex.app146337.base.module.QfModuleAdapter

import image.DisplayOptions
import image.ImageLoader

import prefs.PreferenceManager

class JiaoyouFragmentNoticeAdapter(mContext: Context, announcementEntity: DatingAnnouncementEntity) :
    QfModuleAdapter<DatingAnnouncementEntity, JiaoyouFragmentNoticeAdapter.ItemHold>() {

    private var inflater: LayoutInflater = LayoutInflater.from(mContext)
    private var item: DatingAnnouncementEntity = announcementEntity
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        val view = inflater.inflate(R.layout.item_jiaoyou_notice, parent, false)
        return ItemHold(view)
    }

    override fun onBindViewHolder(holder: ItemHold, position: Int, offsetTotal: Int) {
        ImageLoader.INSTANCE.loadImage(
            holder.iconView, item.getIcon() ?: "",
            DisplayOptions.builder().placeholder(R.mipmap.ic_tip).error(R.mipmap.ic_tip).centerCrop().build()
        )
        holder.contentView.text = item.getContent()
        // A null flag or any value other than 1 takes the else branch, so a holder that is rebound
        // with a different flag has its button hidden again.
        if (item.getShow_close() != null && item.getShow_close() == 1) {
            holder.closeView.visibility = View.VISIBLE
            holder.closeView.setOnClickListener {
                closeNotice(it)
            }
        } else {
            holder.closeView.visibility = View.GONE
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getItemCount(): Int {
        return 1
    }

    /**
     * The view argument is not read; this method only persists the flag and posts the event, and
     * does not itself hide or remove the row.
     */
    private fun closeNotice(v: View) {
        PreferenceManager.getInstance().putBoolean("show_meet_notice", false)
        MyApplication.getBus().post("close_meet_notice")
    }


    /**
     * The non-null assertions make a layout that lacks any of the three ids fail when the holder
     * is created rather than later at bind time.
     */
    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iconView: ImageView = itemView.findViewById<ImageView>(R.id.iv_tip_jiaoyou)!!
        var contentView: TextView = itemView.findViewById<TextView>(R.id.tv_tip_jiaoyou)!!
        var closeView: ImageView = itemView.findViewById<ImageView>(R.id.iv_close_tip_jiaoyou)!!
    }

    fun getAnnouncement(): DatingAnnouncementEntity {
        return item
    }
}
