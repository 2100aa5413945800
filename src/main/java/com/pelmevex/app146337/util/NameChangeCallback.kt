/*
 * Handles the name-info reply by showing a two-button dialog when the server says the nickname
 * must change. The two buttons are wired to companion helpers. Both helpers clear the
 * needChangeMeetName preference, so DatingHiUtil.promptNameChange stops sending requests after
 * either choice. Only the confirm path opens EditDatingNameActivity, passing the current nickname
 * and the list from the reply. Non-success replies and failures are ignored.
 */
package com.pelmevex.app146337.util

import android.app.Activity
import android.content.Intent
import android.view.View
import callback.HttpCallback
import com.pelmevex.app146337.R
import com.pelmevex.app146337.activity.My.EditDatingNameActivity
import com.pelmevex.app146337.entity.home.NameInfoEntity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import prefs.PreferenceManager
import retrofit2.Call

class NameChangeCallback(private val activity: Activity) : HttpCallback<BaseEntity<NameInfoEntity>>() {
    override fun onSuc(response: BaseEntity<NameInfoEntity>?) {
        if (response != null && response.data != null) {
            // Only a need_change value of exactly 1 shows the dialog; any other value or missing
            // data does nothing.
            if (response.data?.need_change == 1) {
                val dialog = Custom2btnDialog(activity)
                dialog.showInfo(
                    activity.getString(R.string.attention),
                    activity.getString(R.string.change_desc),
                    activity.getString(R.string.go_change),
                    activity.getString(R.string.countinue_use)
                )
                // Both listeners capture the same dialog and response, so the clicked button acts
                // on the reply that opened it.
                dialog.getOkButton().setOnClickListener { view ->
                    onChangeClick(dialog, activity, response, view)
                }
                dialog.getCancelButton().setOnClickListener { view ->
                    onCancelClick(dialog, view)
                }
            }
        }
    }

    override fun onOtherRet(response: BaseEntity<NameInfoEntity>?, ret: Int) {
    }

    override fun onFail(
        call: Call<BaseEntity<NameInfoEntity>>?,
        t: Throwable?,
        httpCode: Int
    ) {
    }

    override fun onAfter() {
    }

    companion object {
        private fun onChangeClick(
            dialog: Custom2btnDialog,
            activity: Activity,
            response: BaseEntity<NameInfoEntity>,
            view: View
        ) {
            // The flag is cleared before navigating, so the prompt is not repeated even if the
            // user leaves the edit screen without saving.
            PreferenceManager.getInstance().putBoolean("needChangeMeetName", false)
            dialog.dismiss()
            val intent = Intent(activity, EditDatingNameActivity::class.java)
            intent.putExtra("name", response.data?.nickname)
            // The list is cast to ArrayList because putStringArrayListExtra only takes that type;
            // a null list passes through as null.
            intent.putStringArrayListExtra("list", response.data?.list as ArrayList<String>?)
            activity.startActivity(intent)
        }

        private fun onCancelClick(dialog: Custom2btnDialog, view: View) {
            // Declining also clears the flag, so the user is asked once whichever button is
            // pressed.
            PreferenceManager.getInstance().putBoolean("needChangeMeetName", false)
            dialog.dismiss()
        }
    }
}
