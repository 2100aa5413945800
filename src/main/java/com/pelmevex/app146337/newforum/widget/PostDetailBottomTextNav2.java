/*
 * Builds a publish screen's bottom bar: a vertical layout whose single horizontal row holds four
 * equal-width text buttons for attaching a file, listing attachments, adding a vote and toggling
 * anonymity. The bar works on a shared PublishForumPageData given by setDataAndListener. It reads
 * the item and attachment lists and writes show_range and new vote items back into that object.
 * setDataAndListener must run before the buttons do anything, and each call rebinds the clicks to
 * the newest activity and data. Keyboard and title-mask state are flags the screen sets and reads
 * back.
 */
package com.pelmevex.app146337.newforum.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app146337.newforum.activity.AddVotingActivity;
import com.pelmevex.app146337.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app146337.newforum.entity.ForumPublishPageParmer;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

/**
 * The publish screen's bottom bar: attach a file (and list the attached ones), add a vote, post
 * anonymously where the board allows it.
 */
public class PostDetailBottomTextNav2 extends LinearLayout {

    /**
     * Called after a vote item has been appended to pageData, with that same pageData object.
     */
    public interface VoteChangeListener {
        void change(PublishForumPageData pageData);
    }

    /** Told when AI-made content was put into the post. */
    public interface AiContentListener {
        void onAiContent(String content);
    }

    /**
     * Public so the screen can reach the button row directly; every button is added to it.
     */
    public LinearLayout ll_daohang;
    private final TextView tvAttach;
    private final TextView tvFiles;
    private final TextView tvVote;
    private final TextView tvAnonymity;
    private NewForumPublish2Activity activity;
    private PublishForumPageData pageData;
    private PublishInitConfig config;
    private ForumPublishPageParmer pageParmer;
    private RichEditor editor;
    private VoteChangeListener voteChangeListener;
    private AiContentListener aiContentListener;
    /**
     * Set by keyBoardShow and cleared by keyBoardHidden; the bar only records it for
     * isKeyboardShown.
     */
    private boolean keyboardShown;
    /**
     * Also cleared when the keyboard hides, so it never outlives the keyboard.
     */
    private boolean zheZaoShown;

    public PostDetailBottomTextNav2(Context context) {
        this(context, null);
    }

    public PostDetailBottomTextNav2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ll_daohang = new LinearLayout(context);
        ll_daohang.setOrientation(HORIZONTAL);
        addView(ll_daohang, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvAttach = addButton("附件");
        tvFiles = addButton("附件列表");
        tvVote = addButton("投票");
        tvAnonymity = addButton("匿名");
    }

    private TextView addButton(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        // Converts 12 dp to pixels for the current screen, for example density 2.0 gives 24 px on
        // every side.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        // Width 0 with weight 1 makes each of the four buttons take an equal quarter of the row.
        ll_daohang.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    public void setDataAndListener(final NewForumPublish2Activity activity, PublishForumPageData pageData, PublishInitConfig config, ForumPublishPageParmer pageParmer) {
        this.activity = activity;
        this.pageData = pageData;
        this.config = config;
        this.pageParmer = pageParmer;
        // Each call replaces the previous listeners, so clicks always use the activity and data
        // passed last.
        tvAttach.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked file comes back to the screen's onActivityResult (request 1111).
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                activity.startActivityForResult(intent, 1111);
            }
        });
        tvFiles.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showFliePopup();
            }
        });
        tvVote.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addVote();
            }
        });
        tvAnonymity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field rather than the parameter, flips show_range between "3"
                // (anonymous) and "0", then leaves the refresh to the activity's updataUi.
                PostDetailBottomTextNav2.this.pageData.show_range = isAnonymity() ? "0" : "3";
                activity.updataUi();
            }
        });
        // Brings the labels and vote button in line with the data just given.
        updateUi();
    }

    /** Same as setDataAndListener; called each time the screen refreshes (a new board, new settings). */
    public void updateDataAndListener(NewForumPublish2Activity activity, PublishForumPageData pageData, PublishInitConfig config, ForumPublishPageParmer pageParmer) {
        setDataAndListener(activity, pageData, config, pageParmer);
    }

    /** A post opened for a topic (sid) keeps it: the topic is sent with the post. */
    public void dealWithSpecialTopic(Activity activity, PublishForumPageData pageData, PublishInitConfig config, ForumPublishPageParmer pageParmer) {
        // sid 0 means no topic, so the page data keeps its own sid; a null pageParmer is skipped
        // too.
        if (pageParmer != null && pageParmer.sid != 0) {
            pageData.sid = pageParmer.sid;
        }
    }

    public void bindWithEditor(RichEditor editor) {
        this.editor = editor;
    }

    public void setVoteChangeListener(VoteChangeListener listener) {
        voteChangeListener = listener;
    }

    private void addVote() {
        // Uses the same limit as updateUi: with one item a vote can still be added, but once there
        // are two the button is hidden and this returns at once.
        if (pageData == null || pageData.items_data.size() > 1) return;
        ForumItemEntity vote = new ForumItemEntity();
        // A fresh type-3 item is handed to the vote screen as the item to fill in.
        vote.setType(3);
        AddVotingActivity.Instance.navToActivity(getContext(), false, false, vote, new GetDataListener<ForumItemEntity>() {
            @Override
            public void getData(ForumItemEntity data) {
                // No data means nothing comes back from the vote screen, and the list stays as it
                // was.
                if (data == null) return;
                pageData.items_data.add(data);
                updateUi();
                if (voteChangeListener != null) voteChangeListener.change(pageData);
            }
        });
    }

    public boolean isAnonymity() {
        // Only show_range "3" counts as anonymous; with no page data yet the answer is false.
        return pageData != null && "3".equals(pageData.show_range);
    }

    /** Back to posting under the user's name. */
    public void setFreeAnonymityFree() {
        // updateUi below returns early when pageData is still null.
        if (pageData != null) pageData.show_range = "0";
        updateUi();
    }

    public void updateUi() {
        if (pageData == null) return;
        tvVote.setVisibility(pageData.items_data.size() > 1 ? GONE : VISIBLE);
        tvAnonymity.setText(isAnonymity() ? "匿名(已开)" : "匿名");
        // The count follows fujianFiles, for example three attached files show as 附件列表(3).
        tvFiles.setText("附件列表(" + pageData.fujianFiles.size() + ")");
    }

    /** Whether the title (not the body) is being typed. */
    public void showZheZao(boolean show) {
        zheZaoShown = show;
    }

    public boolean isZheZaoShown() {
        return zheZaoShown;
    }

    public void hideExpressionView() {
    }

    public void keyBoardShow() {
        keyboardShown = true;
    }

    public void keyBoardHidden() {
        keyboardShown = false;
        // Hiding the keyboard also drops the title-mask flag.
        zheZaoShown = false;
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    public void registerAiLauncher(Activity activity, AiContentListener listener) {
        aiContentListener = listener;
    }
}
