/*
 * The popup keeps the caller's file list itself, not a copy, so addData and long-press removal
 * change the post's list too. refresh rebuilds every row from that list; a file whose upload state
 * isn't 2 gets a status suffix after its name. It runs on construction, after each change and
 * before each show, so state changes made meanwhile appear.
 */
package com.pelmevex.app146337.newforum.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

/**
 * The attached files of a post, listed in a popup above the bottom bar. It works on the post's own
 * list: addData adds to the post.
 */
public class FileListViewPopup extends PopupWindow {
    private final Context context;
    private final Activity activity;
    private final List<FileEntity> files;
    private final LinearLayout list;

    public FileListViewPopup(Context context, Activity activity, List<FileEntity> files) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.files = files;
        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        scroll.setBackgroundColor(Color.WHITE);
        setContentView(scroll);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // On older Android releases, setOutsideTouchable only dismisses on outside taps when a
        // background drawable is set; a transparent one adds that without a visible frame.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        refresh();
    }

    public void addData(FileEntity file) {
        files.add(file);
        refresh();
    }

    public List<FileEntity> getFiles() {
        return files;
    }

    private void refresh() {
        list.removeAllViews();
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (final FileEntity file : files) {
            TextView row = new TextView(context);
            row.setPadding(pad, pad, pad, pad);
            row.setText(file.getFileName() + (file.getUploadState() == 2 ? "" : "  上传中"));
            row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Removes the first entry equal to this row's file, then rebuilds the rows
                    // from the changed list.
                    files.remove(file);
                    refresh();
                    return true;
                }
            });
            list.addView(row);
        }
    }

    /** Shows the list just above anchor (anchorHeight: its height). */
    public void showPopup(View anchor, int anchorHeight) {
        // Skipped once the activity is finishing, since its window may already be going away.
        if (activity.isFinishing()) return;
        refresh();
        // Bottom gravity with y = anchorHeight lifts the popup's bottom edge that far above the
        // bottom of the window, so a 48 px bar leaves the list just above it.
        showAtLocation(anchor, Gravity.BOTTOM, 0, anchorHeight);
    }
}
