/*
 * A RecyclerView adapter that lists visit records, each showing the visiting user's profile and a
 * visit-count line, followed by one footer row for paging. setData and addData fill the list.
 * getItemCount adds one extra slot for the footer, and getItemViewType marks that last slot as the
 * footer. The footer shows one of four looks chosen by footerState. Its buttons post empty
 * messages to the Handler given at construction, and whoever owns that Handler must load data and
 * then call setFooterState. The say-hi button calls sendSayHi, which fetches greetings and opens a
 * HiDialog.
 */
package com.pelmevex.app146337.fragment.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app146337.R
import com.pelmevex.app146337.activity.DatingHomeActivity
import com.pelmevex.app146337.entity.MeetRecordListEntity
import com.pelmevex.app146337.entity.home.DatingHomeHeaderEntity
import com.pelmevex.app146337.entity.pai.PaiHiEntity
import com.pelmevex.app146337.util.AgreementUtils
import com.pelmevex.app146337.util.DatingHiUtil
import com.pelmevex.app146337.wedgit.dialog.HiDialog
import com.wangjing.utilslibrary.ClickUtil
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.ShapeUtil
import account.UserManager
import image.DisplayOptions
import image.ImageLoader
import java.util.regex.Pattern

/**
 * @Description 约会脚印适配器
 */
class DatingFootprintAdapter(context: Context, type: Int, mHandler: Handler) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts in the load-more state, so the footer offers a load-more button until setFooterState
     * changes it.
     */
    private var footerState: Int = STATE_LOAD_MORE
    /**
     * Stays null until setData is called. While it is null, addData does nothing and the adapter
     * shows no rows.
     */
    private var entities: MutableList<MeetRecordListEntity>? = null
    private var handler: Handler
    /**
     * When this is 1, the visit-count line is shown; any other value hides it.
     */
    private var displayType: Int = 0
    var mContext: Context
    private var inflater: LayoutInflater
    private var footerViewType = 1
    private var itemViewType = 0
    /**
     * 15dp converted to pixels. It is passed to every ShapeUtil.setRoundBackground call in this
     * adapter.
     */
    private var itemSpacing: Int

    init {
        mContext = context
        inflater = LayoutInflater.from(context)
        handler = mHandler
        displayType = type
        itemSpacing = DensityUtil.dp2px(mContext, 15f)
    }

    /**
     * An empty or null list gives 0 rows, so a footer never appears on its own. For example, 10
     * records give 11 rows, and index 10 is the footer.
     */
    override fun getItemCount(): Int {
        entities?.size?.let {
            return if (it == 0) {
                0
            } else {
                it + 1
            }
        }
        return 0
    }

    /**
     * The last position is the footer. With 3 records, itemCount is 4, so position 3 returns
     * footerViewType.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position + 1 == itemCount) {
            footerViewType
        } else {
            itemViewType
        }
    }

    /**
     * Makes exactly one of the four footer children visible. A state outside the four constants
     * leaves the views as they were.
     */
    fun bindFooter(viewHolder: FooterHolder) {
        when (footerState) {
            STATE_LOADING -> {
                viewHolder.progressBar.visibility = View.VISIBLE
                viewHolder.loadMoreView.visibility = View.GONE
                viewHolder.noMoreView.visibility = View.GONE
                viewHolder.retryView.visibility = View.GONE
            }
            STATE_LOAD_MORE -> {
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.loadMoreView.visibility = View.VISIBLE
                viewHolder.noMoreView.visibility = View.GONE
                viewHolder.retryView.visibility = View.GONE
                // Sends MSG_LOAD_MORE (1104) to the handler. The footer does not change by itself
                // until setFooterState is called.
                viewHolder.loadMoreView.setOnClickListener {
                    handler.sendEmptyMessage(MSG_LOAD_MORE)
                }
            }
            STATE_NO_MORE -> {
                viewHolder.loadMoreView.visibility = View.GONE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.noMoreView.visibility = View.VISIBLE
                viewHolder.retryView.visibility = View.GONE
            }
            STATE_RETRY -> {
                viewHolder.loadMoreView.visibility = View.GONE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.noMoreView.visibility = View.GONE
                viewHolder.retryView.visibility = View.VISIBLE
                viewHolder.retryView.setOnClickListener {
                    handler.sendEmptyMessage(MSG_RETRY)
                }
            }
        }
    }

    /**
     * Appends to the same list object that was passed to setData, so the caller's list grows too.
     * If the list was empty, there was no footer row before, so the whole list is refreshed.
     * Otherwise the new rows are inserted at the old size: 10 old records plus 5 new ones are
     * inserted at 10–14, and the footer moves to 15.
     */
    fun addData(data: List<MeetRecordListEntity>) {
        val dataSize = entities?.size ?: return
        entities?.addAll(data)
        if (dataSize == 0) notifyDataSetChanged() else notifyItemRangeInserted(dataSize, data.size)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            val item = entities?.get(position)
            // Only displayType 1 shows the visit-count line, even though that line is built below
            // in every mode.
            if (displayType == 1) {
                holder.timesView.visibility = View.VISIBLE
            } else {
                holder.timesView.visibility = View.GONE
            }
            // Any exception while binding is printed and ends binding at that step. Views not yet
            // reached keep whatever they held before.
            try {
                val itemUser = item?.user
                val data = itemUser?.data
                // Profile views and click listeners are bound only when the record has user data.
                // The time line below is bound either way.
                data?.let {
                    ImageLoader.INSTANCE
                        .loadImage(
                            holder.avatarView, data.avatar ?: "", DisplayOptions.builder()
                                .placeholder(R.mipmap.icon_default_avatar)
                                .error(R.mipmap.icon_default_avatar).build()
                        )
                    holder.nameView.text = data.username
                    // The VIP badge shows only when is_vip is exactly 1.
                    if (data.is_vip != null && data.is_vip == 1) {
                        holder.vipView.visibility = View.VISIBLE
                    } else {
                        holder.vipView.visibility = View.GONE
                    }
                    // Gender 1 gets a blue age badge and the boy icon. Any other value, including
                    // null, gets pink and the girl icon.
                    if (data.gender == 1) {
                        ShapeUtil.setRoundBackground(
                            holder.ageLayout,
                            Color.parseColor("#3BC9FF"),
                            itemSpacing
                        )
                        holder.sexView.setImageResource(R.mipmap.icon_boy)
                    } else {
                        ShapeUtil.setRoundBackground(
                            holder.ageLayout,
                            Color.parseColor("#FF6596"),
                            itemSpacing
                        )
                        holder.sexView.setImageResource(R.mipmap.icon_gril)
                    }
                    holder.ageView.text = data.age
                    // Height and education are hidden when null or empty.
                    if (TextUtils.isEmpty(data.height)) {
                        holder.heightView.visibility = View.GONE
                    } else {
                        holder.heightView.visibility = View.VISIBLE
                        holder.heightView.text = data.height
                    }
                    if (TextUtils.isEmpty(data.education)) {
                        holder.educationView.visibility = View.GONE
                    } else {
                        holder.educationView.visibility = View.VISIBLE
                        holder.educationView.text = data.education
                    }

                    holder.sayHiView.text = mContext.getString(R.string.sayhi)
                    holder.closeView.setOnClickListener {
                    }
                    // Rapid repeat clicks are dropped. Users who are not logged in are sent to
                    // login instead of greeting.
                    holder.sayHiView.setOnClickListener {
                        if (ClickUtil.isFastClick()) return@setOnClickListener
                        if (!UserManager.getInstance().isLogin()) {
                            AgreementUtils.goToLogin(mContext)
                        } else {
                            sendSayHi(data)
                        }
                    }
                    holder.itemView.setOnClickListener {
                        if (ClickUtil.isFastClick()) return@setOnClickListener
                        val intent = Intent(mContext, DatingHomeActivity::class.java)
                        // The id is passed as a string, so a null user_id becomes "null".
                        intent.putExtra("user_id", "" + data.user_id)
                        mContext.startActivity(intent)
                    }
                }
                // Builds the line as times_desc, then " · ", then last_access_desc. A null
                // last_access_desc shows as "null".
                val timeText =
                    (item?.times_desc ?: "") + " · " + item?.last_access_desc
                val spanCore = SpannableStringBuilder(timeText)
                val spanColor = ForegroundColorSpan(Color.parseColor("#757BF7"))
                // Colors the first run of digits in times_desc. Because times_desc is the prefix
                // of timeText, the match indices line up: in "Visited 3 times" the 3 sits at index
                // 8, so span 8–9 is colored.
                val numIDpattern = Pattern.compile("[0-9]+")
                val matcher = numIDpattern.matcher(item?.times_desc ?: "")
                if (matcher.find()) {
                    spanCore.setSpan(
                        spanColor, matcher.start(), matcher.start() + matcher.group().length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // The grey span starts after times_desc plus the three characters of " · " and
                // runs to the end. A 15-character times_desc puts the grey start at 18.
                val spanColor2 = ForegroundColorSpan(Color.parseColor("#999999"))
                spanCore.setSpan(
                    spanColor2, (item?.times_desc?.length ?: 0) + 3,
                    timeText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.timesView.text = spanCore
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Any holder that is not an ItemHolder is treated as the footer.
            bindFooter(holder as FooterHolder)
        }
    }

    /**
     * An unrecognized view type falls back to the item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == itemViewType) {
            val view = inflater.inflate(R.layout.item_dating_footprint, parent, false)
            return ItemHolder(view)
        }
        if (viewType == footerViewType) {
            val view = inflater.inflate(R.layout.item_footer, parent, false)
            return FooterHolder(view)
        }
        val view = inflater.inflate(R.layout.item_dating_footprint, parent, false)
        return ItemHolder(view)
    }

    /**
     * Declared as an inner class so it can read itemSpacing. The height and education backgrounds
     * never vary per row, so they are set once here.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var closeView: ImageView = itemView.findViewById<ImageView>(R.id.iv_close_dating_footprint)!!
        var sayHiView: TextView = itemView.findViewById<TextView>(R.id.tv_option_dating_footprint)!!
        var avatarView: ImageView = itemView.findViewById<ImageView>(R.id.avatar_item_dating_footprint)!!
        var nameView: TextView = itemView.findViewById<TextView>(R.id.name_item_dating_footprint)!!
        var vipView: ImageView = itemView.findViewById<ImageView>(R.id.vip_item_dating_footprint)!!
        var ageLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_age_dating_footprint)!!
        var sexView: ImageView = itemView.findViewById<ImageView>(R.id.iv_sex_dating_footprint)!!
        var ageView: TextView = itemView.findViewById<TextView>(R.id.age_item_dating_footprint)!!
        var heightView: TextView = itemView.findViewById<TextView>(R.id.height_item_dating_footprint)!!
        var educationView: TextView = itemView.findViewById<TextView>(R.id.education_item_dating_footprint)!!
        var timesView: TextView = itemView.findViewById<TextView>(R.id.num_item_dating_footprint)!!

        init {
            ShapeUtil.setRoundBackground(heightView, Color.parseColor("#7C92FC"), itemSpacing)
            ShapeUtil.setRoundBackground(educationView, Color.parseColor("#469BFC"), itemSpacing)
        }
    }

    class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar = itemView.findViewById<ProgressBar>(R.id.pro_footer)!!
        var noMoreView: TextView = itemView.findViewById<TextView>(R.id.tv_footer_nomore)!!
        var retryView: TextView = itemView.findViewById<TextView>(R.id.tv_footer_again)!!
        var loadMoreView: TextView = itemView.findViewById<TextView>(R.id.tv_footer_loadmore)!!
        var footerLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_footer)!!
    }

    /**
     * A null user_id becomes 0. The dialog opens only when the callback code is 0 and the returned
     * list is non-empty. With code 0 and no entries, a toast shows the entity's text, which reads
     * "null" when the entity itself is missing. With a non-zero code, nothing is shown.
     */
    fun sendSayHi(bean: DatingHomeHeaderEntity) {
        DatingHiUtil.fetchHiList(bean.user_id?.toInt() ?: 0) { entity, code ->
            if (code == 0) {
                if (entity != null && entity.data != null && entity.data?.size!! > 0) {
                    val hiDialog =
                        HiDialog(
                            mContext,
                            "DatingFootprintActivity"
                        )
                    hiDialog.show(bean.user_id?.toInt() ?: 0,
                        entity.data as MutableList<PaiHiEntity.PaiHiData>,
                        bean.avatar,
                        bean.username,
                        bean.is_vip != null && bean.is_vip == 1
                    )
                } else {
                    Toast.makeText(mContext, "" + entity?.text, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Keeps the given list by reference, not a copy, and refreshes every row. Passing null empties
     * the adapter.
     */
    fun setData(list: MutableList<MeetRecordListEntity>?) {
        entities = list
        notifyDataSetChanged()
    }

    fun getDisplayType(): Int {
        return displayType
    }

    /**
     * Does not notify the adapter, so visible rows pick up the new mode only when they are next
     * bound.
     */
    fun setDisplayType(type: Int) {
        displayType = type
    }

    /**
     * The footer is always the last row. With 10 records, that is index 10.
     */
    fun setFooterState(type: Int) {
        this.footerState = type
        notifyItemChanged(itemCount - 1)
    }

    companion object {
        // footer states
        private const val STATE_LOADING = 1103
        /**
         * The load-more state and MSG_LOAD_MORE share the value 1104.
         */
        private const val STATE_LOAD_MORE = 1104
        private const val STATE_NO_MORE = 1105
        private const val STATE_RETRY = 1106

        // messages sent to the handler from the footer
        private const val MSG_LOAD_MORE = 1104
        /**
         * MSG_RETRY shares the value 1106 with STATE_RETRY.
         */
        private const val MSG_RETRY = 1106
    }
}
