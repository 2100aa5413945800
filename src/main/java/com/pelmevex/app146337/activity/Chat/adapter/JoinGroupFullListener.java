/*
 * Reacts when GroupUtils reports that a group is full: it disables the row's join icon, tints it
 * with the adapter's disabledColor and shows a short toast. It reaches the holder and adapter
 * through the JoinGroupClickListener that created it.
 */
package com.pelmevex.app146337.activity.Chat.adapter;

import android.widget.Toast;

import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.GroupUtils;

public class JoinGroupFullListener implements GroupUtils.GroupFullListener {
    public final JoinGroupClickListener clickListener;

    public JoinGroupFullListener(JoinGroupClickListener clickListener) {

        this.clickListener = clickListener;
    }

    @Override
    public void groupFull() {
        clickListener.holder.joinImage.setEnabled(false);
        clickListener.holder.joinImage.setImageDrawable(DrawableUtils.tint(clickListener.adapter.joinIcon, clickListener.adapter.disabledColor));
        Toast.makeText(clickListener.adapter.context, "啊哦~你来晚了一步，看看别的群吧！", Toast.LENGTH_SHORT).show();
    }
}
