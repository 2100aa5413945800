/*
 * Builds its whole screen in code: a title field, one field per option, and add, done and optional
 * delete buttons stacked in a vertical LinearLayout. navToActivity must run first, because it
 * stores the listener in a static field that the buttons later call; the vote itself travels in
 * the intent and is read back in init. Option fields are kept both as children of the layout and
 * in etOptions. The list's order decides where a new field is inserted and the order in which
 * options are handed back.
 */
package com.pelmevex.app146337.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes or edits the vote of a post: a question and its options. The result goes back through the
 * listener given to navToActivity (null when an existing vote is deleted).
 */
public class AddVotingActivity extends BaseActivity {
    /**
     * Shared entry point for starting the screen; it holds no state of its own.
     */
    public static final Companion Instance = new Companion();
    /**
     * Static, so whichever AddVotingActivity is on screen can reach the listener given to
     * navToActivity; each navToActivity call replaces it.
     */
    private static GetDataListener<ForumItemEntity> callBack;

    /**
     * The vote being edited. finishWithVote writes the title and options into this object before
     * handing it to the listener.
     */
    private ForumItemEntity vote;
    private EditText etTitle;
    /**
     * Option fields in display order; their count also gives the child index where the next field
     * is inserted.
     */
    private final List<EditText> etOptions = new ArrayList<>();

    public static class Companion {
        /** isEdit: an existing vote (may then be deleted); canDelete: show the delete button. */
        public void navToActivity(Context context, boolean isEdit, boolean canDelete, ForumItemEntity vote, GetDataListener<ForumItemEntity> listener) {
            // Set before startActivity so that the new screen's buttons find it.
            callBack = listener;
            Intent intent = new Intent(context, AddVotingActivity.class);
            intent.putExtra("vote", vote);
            intent.putExtra("isEdit", isEdit);
            intent.putExtra("canDelete", canDelete);
            context.startActivity(intent);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        vote = (ForumItemEntity) getIntent().getSerializableExtra("vote");
        // No vote in the intent means a new one; its type is set to 3 here and goes back unchanged
        // with the result.
        if (vote == null) {
            vote = new ForumItemEntity();
            vote.setType(3);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        etTitle = new EditText(this);
        etTitle.setHint("投票标题");
        etTitle.setText(vote.vote_title);
        root.addView(etTitle);
        // At least two option fields are shown. With options ["A"], the loop runs twice, filling
        // "A" and then an empty field; with four options, all four are filled.
        for (int i = 0; i < Math.max(2, vote.vote_options.size()); i++) {
            addOption(root, i < vote.vote_options.size() ? vote.vote_options.get(i) : "");
        }
        final LinearLayout rootView = root;
        Button add = new Button(this);
        add.setText("添加选项");
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new field lands after the last option and above the buttons, because
                // addOption inserts by option count rather than at the end.
                addOption(rootView, "");
            }
        });
        root.addView(add);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithVote();
            }
        });
        root.addView(done);
        if (getIntent().getBooleanExtra("canDelete", false)) {
            Button delete = new Button(this);
            delete.setText("删除投票");
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Null tells the listener that the vote was removed.
                    if (callBack != null) callBack.getData(null);
                    finish();
                }
            });
            root.addView(delete);
        }
        setContentView(root);
    }

    /**
     * Index 1 + count places the field just after the title (child 0) and the existing options,
     * ahead of the buttons. For example, with two options the third goes to index 3 with the hint
     * numbered 3.
     */
    private void addOption(LinearLayout root, String text) {
        EditText et = new EditText(this);
        et.setHint("选项" + (etOptions.size() + 1));
        et.setText(text);
        root.addView(et, 1 + etOptions.size());
        etOptions.add(et);
    }

    /**
     * Reads the fields top to bottom and drops blank ones, so gaps between filled options close up
     * in the result.
     */
    private void finishWithVote() {
        List<String> options = new ArrayList<>();
        for (EditText et : etOptions) {
            String s = et.getText().toString().trim();
            if (!s.isEmpty()) options.add(s);
        }
        String title = etTitle.getText().toString().trim();
        // On either failed check, a toast is shown and the screen stays open with nothing sent.
        if (title.isEmpty()) {
            showToast("请输入投票标题");
            return;
        }
        // Counts only non-blank options, so three fields with one filled fail here.
        if (options.size() < 2) {
            showToast("至少需要两个选项");
            return;
        }
        // The entity is changed only after both checks pass, so a rejected attempt leaves it as
        // loaded.
        vote.vote_title = title;
        vote.vote_options = options;
        if (callBack != null) callBack.getData(vote);
        finish();
    }

    @Override
    public void setAppTheme() {
    }
}
