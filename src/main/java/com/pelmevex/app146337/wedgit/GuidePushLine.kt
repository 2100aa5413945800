/*
 * A banner that prompts the user to turn on notifications. Tapping the open-push text opens the
 * system notification settings through NotificationUtils. setNotiLocation() must be called to pick
 * the banner text and make the close button work. It accepts one of two location strings, and each
 * string is also the preference key that the close handler writes. Closing hides the banner and
 * stores a date under that key.
 */
package com.pelmevex.app146337.wedgit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelmevex.app146337.R
import com.wangjing.utilslibrary.NotificationUtils
import dateutil.DateUtils
import prefs.PreferenceManager

class GuidePushLine : RelativeLayout {
    private lateinit var guideText: TextView
    private lateinit var openPushText: TextView
    private lateinit var closeButton: ImageView

    constructor(context: Context?) : super(context) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initViews()
    }


    /**
     * All three constructors call this method, so the child views exist in every construction
     * path.
     */
    private fun initViews() {
        val view =
            LayoutInflater.from(this.context).inflate(R.layout.layout_guide_push_line, this, true)
        guideText = view.findViewById<TextView>(R.id.tv_guide_text)!!
        openPushText = view.findViewById<TextView>(R.id.tv_open_push)!!
        closeButton = view.findViewById<ImageView>(R.id.iv_guide_push_close)!!
        openPushText.setOnClickListener { v ->
            openPushSettings(v)
        }
    }

    private fun openPushSettings(v: View) {
        NotificationUtils.openNotificationSettings(this.context)
    }

    private fun dismissChatHistoryGuide(nowTime: String, v: View) {
        visibility = View.GONE
        // Stores the date captured in setNotiLocation(), not the date of the tap.
        PreferenceManager.getInstance().putString("notification_chathistory_dialog_close_date", nowTime)
    }

    private fun dismissChatActivityGuide(nowTime: String, v: View) {
        visibility = View.GONE
        PreferenceManager.getInstance().putString("notification_chatactivity_dialog_close_date", nowTime)
    }

    fun setNotiLocation(location: String) {
        // The date is read once, when the location is set, and is shared by the close listener set
        // below.
        val nowTime = DateUtils.getCurrentDate("yyyy-MM-dd")
        // The location is compared with the preference key it will write, so a string matching
        // neither branch leaves the layout's text and gives the close button no listener.
        if (location == "notification_chathistory_dialog_close_date") {
            guideText.text = "打开推送，接收重要信息"
            closeButton.setOnClickListener { v ->
                dismissChatHistoryGuide(nowTime, v)
            }
        } else if (location == "notification_chatactivity_dialog_close_date") {
            guideText.text = "不要错过TA给您发的重要信息"
            closeButton.setOnClickListener { v ->
                dismissChatActivityGuide(nowTime, v)
            }
        }
    }
}
