/*
 * Picks a cover style for a post from its attachments and hands the result back to a
 * caller-supplied listener. navToActivity stores the listener in a static field, copies the
 * attachments into an intent extra and starts the screen. init reads the extra back and builds a
 * title plus one tappable row per cover style, all in code. A tapped row gives the listener the
 * first count attachments with that row's show type, then closes the screen.
 */
package com.pelmevex.app146337.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the cover of a post in the older editor from the post's own pictures: none (show_type
 * -1), one big picture (1) or three pictures (3). The choice goes back to the listener.
 */
public class SetCoverActivity extends BaseActivity {

    public interface OnCoverListener {
        void onCover(List<CommonAttachEntity> attaches, int showType);
    }

    /**
     * Static because a listener can't travel inside an Intent; each navToActivity call replaces
     * it, so only the most recent caller is told the result.
     */
    private static OnCoverListener callBack;

    public static void navToActivity(Context context, List<CommonAttachEntity> attaches, String title, OnCoverListener listener) {
        callBack = listener;
        Intent intent = new Intent(context, SetCoverActivity.class);
        // Copied into a new ArrayList so the extra is Serializable whatever List type the caller
        // passed, and later changes to the caller's list don't reach it.
        intent.putExtra("attaches", (Serializable) new ArrayList<>(attaches));
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init(Bundle savedInstanceState) {
        final List<CommonAttachEntity> attaches = (List<CommonAttachEntity>) getIntent().getSerializableExtra("attaches");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        root.addView(title);
        // The no-cover row always appears and hands over zero attachments. The single-picture row
        // needs at least one attachment and the three-picture row at least three, so subList(0,
        // count) in addChoice stays inside the list. Example: with two attachments, only the first
        // two rows appear.
        addChoice(root, "无封面", attaches, -1, 0);
        if (attaches.size() >= 1) addChoice(root, "单图封面", attaches, 1, 1);
        if (attaches.size() >= 3) addChoice(root, "三图封面", attaches, 3, 3);
        setContentView(root);
    }

    private void addChoice(LinearLayout root, String text, final List<CommonAttachEntity> attaches, final int showType, final int count) {
        TextView row = new TextView(this);
        // 14 dp in pixels: at density 3.0 this is 42 px.
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setText(text);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets a new list rather than a view backed by attaches. With no
                // listener set, the tap still closes the screen.
                if (callBack != null) callBack.onCover(new ArrayList<>(attaches.subList(0, count)), showType);
                finish();
            }
        });
        root.addView(row);
    }

    @Override
    public void setAppTheme() {
    }
}
