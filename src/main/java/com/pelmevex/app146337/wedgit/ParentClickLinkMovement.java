/*
 * Sends a touch-up that the link handling leaves unconsumed to the TextView's parent as a click,
 * so a tap on plain text still reaches the parent's click handler. One shared instance is handed
 * out.
 */
package com.pelmevex.app146337.wedgit;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

/** 自定义实现的  解决TextView 中带有可点击的字符串  与父View 点击事件有冲突问题
 * 默认的LinkMovementMethod 未处理父View的点击事件
 * **/
public class ParentClickLinkMovement extends LinkMovementMethod {

    /**
     * Created on the first getInstance call and shared after that.
     */
    public static ParentClickLinkMovement instance;

    public static ParentClickLinkMovement getInstance() {
        if (instance == null) {
            instance = new ParentClickLinkMovement();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean res = super.onTouchEvent(widget, buffer, event);
        // Forwards only when super did not consume the event and the action is ACTION_UP. The
        // parent's performClick result then becomes the return value. A parent that is not a
        // ViewGroup gets nothing, and res is returned.
        if (!res) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // 处理父View的点击事件
                ViewParent parentView = widget.getParent();
                if (parentView instanceof ViewGroup) {
                    return ((ViewGroup) parentView).performClick();
                }
            }
        }
        return res;
    }
}
