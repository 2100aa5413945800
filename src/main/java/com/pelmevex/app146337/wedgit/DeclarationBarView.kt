/*
 * A bar that lets the user choose declaration items. It fetches the items from the server, opens a
 * selection sheet on click, shows a short summary of the choice and flags an empty choice when one
 * is required. requestData() loads the list through updateFromResponse(), which clears any earlier
 * choice and sets the click handler, so taps do nothing until a fetch succeeds.
 * onDeclarationClick() seeds DeclarationSelectDialog with the current choice. The dialog's result
 * is copied into this view's fields, the text is redrawn and the result is passed to the
 * OnConfirmListener. validateSelection() reads the same fields before a submit.
 */
package com.pelmevex.app146337.wedgit

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.pelmevex.app146337.R
import com.pelmevex.app146337.wedgit.dialog.DeclarationSelectDialog
import com.qianfanyun.base.apiservice.ToolService
import com.qianfanyun.base.base.kt.NetKits
import com.qianfanyun.base.base.kt.NetResult
import com.qianfanyun.base.entity.AiDeclarationItem
import com.qianfanyun.base.entity.AiDeclarationResponse
import com.wangjing.utilslibrary.ActivityStackUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiClient

class DeclarationBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val rootLayout: LinearLayout
    private val declarationText: TextView
    private val declarationIcon: ImageView

    /**
     * Holds the full item list from the last successful response and is replaced wholesale on each
     * one.
     */
    private val allItems: MutableList<AiDeclarationItem> = mutableListOf()
    private var requiredItem: AiDeclarationItem? = null
    private val optionalItems: MutableList<AiDeclarationItem> = mutableListOf()
    /**
     * Set only from the dialog's result and empty until then; buildDisplayText() appends it to the
     * label of the item whose mark_id is 5.
     */
    var repostSource: String = ""
        private set
    /**
     * A value of 1 makes validateSelection() demand a choice; a missing response field is read as
     * 0, which demands nothing.
     */
    private var mustSelectVideoMark: Int = 0

    interface OnConfirmListener {
        fun onConfirm(
            requiredItem: AiDeclarationItem?,
            optionalItems: List<AiDeclarationItem>,
            repostSource: String,
        )
    }

    private var confirmListener: OnConfirmListener? = null

    val currentRequiredItem: AiDeclarationItem? get() = requiredItem
    /**
     * Returns the backing mutable list typed as List, so a caller holding it sees later changes
     * made by the dialog listener.
     */
    val currentOptionalItems: List<AiDeclarationItem> get() = optionalItems

    init {
        // Inflating with attachToRoot true makes the layout's views children of this view; each
        // `!!` throws if the layout lacks that id.
        LayoutInflater.from(context).inflate(R.layout.view_declaration_bar, this, true)
        declarationText = findViewById<TextView>(R.id.tv_declaration_text)!!
        declarationIcon = findViewById<ImageView>(R.id.iv_declaration_icon)!!
        rootLayout = findViewById<LinearLayout>(R.id.ll_root)!!
    }

    fun requestData(lifecycleOwner: LifecycleOwner) {
        // The coroutine is tied to the owner's lifecycle scope, so it is cancelled when the owner
        // is destroyed; a non-success result is dropped and the bar keeps its current state.
        lifecycleOwner.lifecycleScope.launch {
            val result = NetKits.request {
                ApiClient.getInstance().create(ToolService::class.java).getAiDeclarationList()
            }
            if (result is NetResult.Success) {
                // View fields and properties are changed below, so this switch makes sure that
                // work runs on the main thread.
                withContext(Dispatchers.Main) {
                    updateFromResponse(result.data)
                }
            }
        }
    }

    /**
     * A reload discards the previous selection and error styling; null data or a null list leaves
     * allItems empty.
     */
    private fun updateFromResponse(data: AiDeclarationResponse?) {
        allItems.clear()
        data?.list?.let { allItems.addAll(it) }
        mustSelectVideoMark = data?.must_select_video_mark ?: 0
        requiredItem = null
        optionalItems.clear()
        resetStyle()
        updateDisplayText()
        isClickable = allItems.isNotEmpty()
        setOnClickListener { onDeclarationClick(it) }
    }

    private fun onDeclarationClick(view: View) {
        // Guards against taps before any item has loaded.
        if (allItems.isEmpty()) return

        val sheet = DeclarationSelectDialog()
        (ActivityStackUtils.getTopActivity() as? Activity)?.let { activity ->
            val imm = activity.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as? InputMethodManager
            // Closes the soft keyboard of the top activity before the sheet opens, if one is
            // showing.
            imm?.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
        }
        sheet.setData(allItems, requiredItem, repostSource)
        // Optional items are passed as a set of mark_id values, so the dialog matches them by id
        // rather than by object.
        sheet.setSelectedOptionalIds(optionalItems.map { it.mark_id }.toSet())
        sheet.onSelectedListener = object : DeclarationSelectDialog.OnSelectedListener {
            override fun onSelected(
                requiredItem: AiDeclarationItem?,
                optionalItems: List<AiDeclarationItem>,
                repostSource: String,
            ) {
                this@DeclarationBarView.requiredItem = requiredItem
                // The dialog's list is copied rather than kept, so later changes to it do not
                // reach this view.
                this@DeclarationBarView.optionalItems.clear()
                this@DeclarationBarView.optionalItems.addAll(optionalItems)
                this@DeclarationBarView.repostSource = repostSource
                resetStyle()
                updateDisplayText()
                // The listener runs after the text is redrawn and receives the dialog's own list,
                // not the copy.
                confirmListener?.onConfirm(requiredItem, optionalItems, repostSource)
            }
        }
        (context as? FragmentActivity)?.supportFragmentManager?.let {
            sheet.show(it, "declaration")
        }
    }

    /**
     * Restores the normal colours and background, which undoes the error style set by
     * validateSelection().
     */
    private fun resetStyle() {
        declarationText.setTextColor(Color.parseColor("#222222"))
        declarationIcon.colorFilter = null
        rootLayout.setBackgroundResource(R.drawable.bg_declaration_bar_normal)
    }

    private fun truncateText(text: String, maxChars: Int): String {
        // For example, a 15-character text with maxChars 12 becomes its first 12 characters plus
        // "...", while a 12-character text is left unchanged.
        return if (text.length > maxChars) text.substring(0, maxChars) + "..." else text
    }

    private fun updateDisplayText() {
        declarationText.text = truncateText(buildDisplayText(), 12)
    }

    private fun buildDisplayText(): String {
        val hasRequired = requiredItem != null
        val optCount = optionalItems.size
        // With nothing chosen, the bar shows its placeholder prompt.
        if (!hasRequired && optCount == 0) return "添加自主声明"

        val selectedTexts = mutableListOf<String>()
        // The required item always comes first, so it supplies the leading label whenever it is
        // set.
        requiredItem?.let {
            selectedTexts.add(
                if (it.mark_id == 5 && repostSource.isNotEmpty()) {
                    "${it.mark}（${repostSource}）"
                } else {
                    it.mark
                }
            )
        }
        selectedTexts.addAll(optionalItems.map { it.mark })

        // One choice shows its label alone. With a required item and two optional ones, the text
        // is the required label followed by a count of 3, before the 12-character truncation.
        return if (selectedTexts.size == 1) {
            selectedTexts[0]
        } else {
            "${selectedTexts[0]} 等${selectedTexts.size}项"
        }
    }

    /**
     * When a declaration is mandatory and nothing is selected, shows the error style,
     * shakes the bar and returns false.
     */
    fun validateSelection(): Boolean {
        // The error fires only when a choice is mandatory and both the required item and the
        // optional list are empty, so one optional item is enough to pass.
        if (mustSelectVideoMark == 1 && requiredItem == null && optionalItems.isEmpty()) {
            rootLayout.setBackgroundResource(R.drawable.bg_declaration_bar_error)
            val errorColor = Color.parseColor("#FF0606")
            declarationText.setTextColor(errorColor)
            declarationIcon.colorFilter = PorterDuffColorFilter(
                errorColor, PorterDuff.Mode.SRC_IN
            )
            // The shake moves left and right with shrinking amplitude over 400 ms and ends at
            // translationX 0, so the bar returns to its place.
            ObjectAnimator.ofFloat(
                this, "translationX", 0f, -10f, 10f, -6f, 6f, 0f
            ).apply {
                duration = 400
                start()
            }
            return false
        }
        return true
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    fun setOnConfirmListener(listener: OnConfirmListener) {
        this.confirmListener = listener
    }
}
