/*
 * Lists up to three text rows built in code: a disabled row naming the current music, a row that
 * opens the phone's music list, and, when isShowReset is set, a row that clears the choice.
 * navToActivity stores the listener and a position on the static Instance, so it must run before
 * the screen opens. The local-music row passes that position on. The reset row sends an empty
 * SongEntity to the listener and closes.
 */
package com.pelmevex.app146337.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.wangjing.dbhelper.model.SongEntity;

/**
 * The background music of a post: the current one, a song from the phone (LocalMusicsActivity,
 * which hands it to callBack) and, when one is set, no music.
 */
public class ChooseMusicActivity extends BaseActivity {
    public static final Companion Instance = new Companion();

    public static class Companion {
        /**
         * Kept on the shared Instance and public, so it can be read from outside this class; each
         * navToActivity call replaces it.
         */
        public GetDataListener<SongEntity> callBack;
        /**
         * Handed on to LocalMusicsActivity; FORUM until navToActivity sets another.
         */
        Position position = Position.FORUM;

        public void navToActivity(Context context, boolean isShowReset, PublishForumPageData.Music music, Position position, GetDataListener<SongEntity> listener) {
            callBack = listener;
            this.position = position;
            Intent intent = new Intent(context, ChooseMusicActivity.class);
            intent.putExtra("isShowReset", isShowReset);
            intent.putExtra("music", music);
            context.startActivity(intent);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        PublishForumPageData.Music music = (PublishForumPageData.Music) getIntent().getSerializableExtra("music");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // With no music or an empty url, the row says no music is selected. Otherwise it shows the
        // name, or the url when the name is empty. It is disabled because it has no action.
        TextView current = row(root, music == null || music.url.isEmpty() ? "未选择音乐" : "当前音乐：" + (music.name.isEmpty() ? music.url : music.name));
        current.setEnabled(false);
        row(root, "本地音乐").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen stays open underneath; only the reset row finishes it here.
                LocalMusicsActivity.navToActivity(ChooseMusicActivity.this, Instance.position);
            }
        });
        if (getIntent().getBooleanExtra("isShowReset", false)) {
            row(root, "不使用音乐").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty SongEntity is what the listener receives for "no music".
                    if (Instance.callBack != null) Instance.callBack.getData(new SongEntity());
                    finish();
                }
            });
        }
        setContentView(root);
    }

    private TextView row(LinearLayout root, String text) {
        TextView row = new TextView(this);
        // 14 dp in pixels: at density 3.0 this is 42 px, and the cast drops any fraction.
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setText(text);
        root.addView(row);
        return row;
    }

    @Override
    public void setAppTheme() {
    }
}
