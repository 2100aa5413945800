package com.pelmevex.app146337.wedgit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qianfanyun.base.entity.forum.TaskReplyInfo;

/**
 * The red-packet corner of a thread page: the floating frame (its icon, on the side the server
 * names) and the thread's red-packet task.
 */
public class PostBottomRedPacket extends LinearLayout {
    private final ImageView floatIcon;
    private final TextView taskText;
    private TaskReplyInfo taskInfo;

    public PostBottomRedPacket(Context context) {
        this(context, null);
    }

    public PostBottomRedPacket(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        floatIcon = new ImageView(context);
        taskText = new TextView(context);
        floatIcon.setVisibility(GONE);
        taskText.setVisibility(GONE);
        addView(floatIcon);
        addView(taskText);
    }

    /** show 1: the floating frame shows icon, on the left when direct is 1, else on the right. */
    public void setFloatFrame(int show, String icon, int direct) {
        if (show == 1 && !TextUtils.isEmpty(icon)) {
            setGravity(direct == 1 ? Gravity.START : Gravity.END);
            Glide.with(getContext()).load(icon).into(floatIcon);
            floatIcon.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
        } else {
            floatIcon.setVisibility(GONE);
        }
    }

    public void setTaskInfo(TaskReplyInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

    /** Names the task under the frame. */
    public void setTaskReply(TaskReplyInfo taskInfo) {
        this.taskInfo = taskInfo;
        taskText.setText(taskInfo == null ? null : taskInfo.title);
    }

    public void showTaskInfo(TaskReplyInfo taskInfo) {
        setTaskReply(taskInfo);
        if (taskInfo != null && !TextUtils.isEmpty(taskInfo.title)) {
            taskText.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
        }
    }

    /** Back on the page: the thread's red-packet task shows again as it was last given. */
    public void getReplyPackageTaskInfo() {
        showTaskInfo(taskInfo);
    }
}
