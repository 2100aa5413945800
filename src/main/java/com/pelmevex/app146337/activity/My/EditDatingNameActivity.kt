/*
 * Lets the user edit a dating nickname. The field starts with the "name" intent extra, and
 * tappable suggestions from the "list" extra appear in a wrapping RecyclerView. A TextWatcher
 * checks each edit against a 2–12 character range, stores the result in nameValid and enables or
 * greys out the save button through canEnabled. Saving from the button or from the back-press
 * dialog goes through updateName, which sends the text to DatingApi. NicknameCallback then posts a
 * ListSelectionEvent carrying the new nickname on the app bus and closes the screen, while
 * nameValid decides whether back asks to save first or just finishes.
 */
package com.pelmevex.app146337.activity.My

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Toast
import app.api.DatingApi
import callback.HttpCallback
import com.pelmevex.app146337.MyApplication
import com.pelmevex.app146337.R
import com.pelmevex.app146337.activity.adapter.EditDatingNameAdapter
import com.pelmevex.app146337.databinding.ActivityEditDatingnameBinding
import com.pelmevex.app146337.entity.my.BasicInfoEntity
import com.pelmevex.app146337.wedgit.AutoLineFeedLayoutManager
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.wangjing.utilslibrary.ClickUtil
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog as TwoButtonDialog
import network.ApiClient
import retrofit2.Call
import status.ListSelectionEvent

class EditDatingNameActivity : BaseActivity() {

    // Inflates the binding reflectively, then attaches it as the content view
    private val binding: ActivityEditDatingnameBinding by lazy {
        val binding = ActivityEditDatingnameBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityEditDatingnameBinding
        initExtraViews()
        setContentView(binding.root)
        binding
    }

    /**
     * True only after the latest edit produced a 2–12 character name. The intent's name is set
     * before the watcher is attached, so an untouched screen leaves this false and back finishes
     * at once.
     */
    private var nameValid = false
    private lateinit var mAdapter: EditDatingNameAdapter
    /**
     * Keeps the save button's enabled state and text colour in step: solid grey when enabled, the
     * same grey at 0x80 alpha when disabled.
     */
    fun canEnabled(canClick: Boolean) {
        if (canClick) {
            binding.saveButton.isEnabled = true
            binding.saveButton.setTextColor(getColor(R.color.color_666666))
        } else {
            binding.saveButton.isEnabled = false
            binding.saveButton.setTextColor(Color.parseColor("#80666666"))
        }
    }

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        binding.nicknameText.setText(intent?.getStringExtra("name") ?: "")
        binding.nicknameRecycler.layoutManager = AutoLineFeedLayoutManager()
        // Picking a suggestion sets nameValid first, but the setText that follows fires the
        // watcher, which re-checks the length and may overwrite it.
        mAdapter = EditDatingNameAdapter(this) {
            nameValid = true
            binding.nicknameText.setText(it)
        }
        binding.nicknameRecycler.adapter = mAdapter

        binding.nicknameText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                if (text.isNullOrEmpty()) {
                    nameValid = false
                    binding.nicknameText.hint = resources.getString(R.string.set_dating_nickname)
                    canEnabled(false)
                } else {
                    // Length counts UTF-16 chars. "A" shows the low_limit toast, 13 characters
                    // show the most_limit toast and "Ann" passes; both failures leave save
                    // disabled.
                    if (text.length < 2) {
                        nameValid = false
                        Toast.makeText(mContext, resources.getString(R.string.low_limit), Toast.LENGTH_SHORT).show()
                        canEnabled(false)
                        return
                    } else if (text.length > 12) {
                        nameValid = false
                        Toast.makeText(mContext, resources.getString(R.string.most_limit), Toast.LENGTH_SHORT).show()
                        canEnabled(false)
                        return
                    }
                    nameValid = true
                    canEnabled(true)
                }
            }
        })

        binding.backButton.setOnClickListener { onBackPressed() }
        binding.saveButton.setOnClickListener { updateName() }
        binding.copyButton.setOnClickListener {
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever is in the field, even a name of invalid length, under the clip label
            // "username".
            val clipData = ClipData.newPlainText("username", binding.nicknameText.text.toString())
            clipboardManager.setPrimaryClip(clipData)
            Toast.makeText(mContext, resources.getString(R.string.dating_nickname_copy), Toast.LENGTH_SHORT).show()
        }
        intent?.getStringArrayListExtra("list")?.let {
            mAdapter.setData(it)
        }
    }

    override fun onBackPressed() {
        // Input that passed validation triggers a save/cancel dialog. Confirm saves and the screen
        // closes only if the request succeeds; cancel discards and finishes.
        if (nameValid) {
            val dialog = TwoButtonDialog(this@EditDatingNameActivity)
            dialog.showInfo(
                resources.getString(R.string.dialog_nearby_hint_hint),
                resources.getString(R.string.dating_nickname_save),
                resources.getString(R.string.save),
                resources.getString(R.string.cancel)
            )
            dialog.getConfirmButton().setOnClickListener {
                dialog.dismiss()
                updateName()
            }
            dialog.getCancelButton().setOnClickListener {
                dialog.dismiss()
                finish()
            }
        } else {
            finish()
        }
    }

    fun updateName() {
        // Returns early when ClickUtil.isFastClick() reports true, so rapid repeat taps on save or
        // the dialog's confirm stop here.
        if (ClickUtil.isFastClick()) return
        val nickname = binding.nicknameText.text.toString()
        // The request is enqueued only if updateDatingNickname returns non-null. The nickname is
        // captured now so the callback reports exactly what was sent.
        ApiClient.getInstance().createService(DatingApi::class.java).updateDatingNickname(nickname)
            ?.enqueue(NicknameCallback(nickname, this))
    }

    /**
     * Nested rather than inner, so it holds its own activity reference to finish the screen and
     * reach its loading view.
     */
    class NicknameCallback(private val nickname: String, private val activity: EditDatingNameActivity) :
        HttpCallback<BaseEntity<Any>>() {
        override fun onSuc(response: BaseEntity<Any>?) {
            val event = ListSelectionEvent()
            event.setType(23)
            // Ensures the event carries a BasicInfoEntity before the nickname is set, so bus
            // listeners receive the new name.
            if (event.getBasicInfoEntity() == null) {
                event.setBasicInfoEntity(BasicInfoEntity())
            }
            event.getBasicInfoEntity().setNickname(nickname)
            MyApplication.getBus().post(event)
            activity.finish()
        }

        override fun onAfter() {
            activity.mLoadingView.dismissLoadingView()
        }

        /**
         * Failures and other ret codes do nothing here, so the screen stays open with the typed
         * text.
         */
        override fun onFail(call: Call<BaseEntity<Any>>?, t: Throwable?, httpCode: Int) {

        }

        override fun onOtherRet(response: BaseEntity<Any>?, ret: Int) {

        }
    }
}
