/*
 * Styles a hot-search label from its entity: a fresh copy of the grey button drawable becomes the
 * background, tinted with the subscript colour only when both subscript text and colour are
 * non-empty.
 */
package widget

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.qianfanyun.base.entity.TopSearchItemEntity
import com.wangjing.base.R
import com.wangjing.utilslibrary.ColorUtils

object SearchItemStyler {

    @JvmStatic
    fun applyStyle(searchItemTv: TextView, topSearchItemEntity: TopSearchItemEntity?) {
        // mutate keeps the tint from spreading to other views sharing this drawable resource.
        val gradientDrawable = searchItemTv.context.getDrawable(R.drawable.btn_grey)?.mutate() as GradientDrawable
        if (!topSearchItemEntity?.subscript_text.isNullOrEmpty() && !topSearchItemEntity?.subscript_bg_color.isNullOrEmpty()) {
            gradientDrawable.setColor(Color.parseColor(ColorUtils.formatColor(topSearchItemEntity?.subscript_bg_color)))
        }
        // The label is hidden, keeping its space, only when subscript is exactly 0; a null entity
        // or null subscript leaves it visible.
        searchItemTv.visibility = if (null != topSearchItemEntity && null != topSearchItemEntity.subscript && topSearchItemEntity.subscript == 0) View.INVISIBLE else View.VISIBLE
        searchItemTv.text = topSearchItemEntity?.subscript_text
        searchItemTv.background = gradientDrawable
    }
}
