/*
 * Binds each draft box row, showing the title for every row. Actions appear only when the row has
 * a draft stored on this device. Type 1 drafts open in the forum editor on tap and show a publish
 * button, which parses the saved JSON and calls MyDraftActivity.uploadForum. Any local draft can
 * be deleted, which removes it from the database and then from the list.
 */
package com.pelmevex.app146337.activity.My.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.MyDraftActivity;
import com.pelmevex.app146337.entity.draft.NewDraftDelegateEntity;
import com.pelmevex.app146337.newforum.activity.NewForumPublish2Activity;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.util.List;

import dbhelper.NewDraftDbHelper;

/**
 * The rows of the draft box: each shows its title; a forum draft saved on this device opens in the
 * editor, can be published again (MyDraftActivity.uploadForum) or deleted.
 */
public class NewDraftListAdapter extends BaseQuickAdapter<NewDraftDelegateEntity, BaseView> {
    private final MyDraftActivity activity;

    public NewDraftListAdapter(MyDraftActivity activity, List<NewDraftDelegateEntity> data) {
        super(R.layout.item_new_draft, data);
        this.activity = activity;
    }

    @Override
    public void convert(@NonNull BaseView helper, final NewDraftDelegateEntity item) {
        helper.setText(R.id.tv_title, item.getTitle());
        View publish = helper.getView(R.id.tv_publish);
        View delete = helper.getView(R.id.tv_delete);
        final NewDraftEntity draft = item.localDraft;
        if (draft == null) {
            publish.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
            return;
        }
        // Only type 1 drafts have a publish JSON this button can send, so the button is shown for
        // them alone.
        publish.setVisibility(draft.getType() == 1 ? View.VISIBLE : View.GONE);
        // A forum draft opens again in the publish editor.
        helper.itemView.setOnClickListener(draft.getType() != 1 ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewForumPublish2Activity.navToActivityFromDraft(activity, draft);
            }
        });
        publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page data is rebuilt from the stored JSON at tap time, along with the draft
                // id.
                activity.uploadForum(JSON.parseObject(draft.getPublishJson(), PublishForumPageData.class), draft.getDraftId());
            }
        });
        delete.setVisibility(View.VISIBLE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The database copy is deleted first, then the row.
                NewDraftDbHelper.deleteDraft(draft);
                // The position is looked up at click time because earlier removals can shift the
                // position this row was bound at. indexOf returns -1 when the item is already
                // gone, and then nothing is removed.
                int position = getData().indexOf(item);
                if (position >= 0) {
                    getData().remove(position);
                    notifyItemRemoved(position);
                }
            }
        });
    }
}
