/*
 * Binds each row of the uploading list from an UploadTask and handles three kinds:
 * OldPublishForumTask, ForumUploadTask and PaiPublishTask. For each kind, convert sets the row
 * click to open the task's detail screen and takes a thumbnail from the first file. It then counts
 * files whose upload state is 2 against the total and sets the progress bar and count text. The
 * cancel view shows only while those two counts differ. The click and cancel listeners are
 * separate classes that reach the adapter's context through contextOf.
 */
package com.pelmevex.app146337.activity.My.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.entity.forum.OldPublishForumTask;
import com.pelmevex.app146337.entity.pai.PaiPublishTask;
import com.pelmevex.app146337.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app146337.newforum.entity.OldPublishForumPageData;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.pai.PaiPublishPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.rlayout.RImageView;

import java.util.List;

import image.ImageLoader;

import upload.ForumUploadTask;
import upload.UploadTask;

class UploadingTaskAdapter extends BaseQuickAdapter<UploadTask, BaseView> {

    private final PublishUploadingFragment fragment;

    public UploadingTaskAdapter(PublishUploadingFragment fragment, int layoutId, List data) {
        super(layoutId, data);
        this.fragment = fragment;
    }

    // Gives the click listeners access to the adapter's protected context.
    static Context contextOf(UploadingTaskAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(@NonNull BaseView helper, UploadTask item) {
        // Views are looked up on every bind. All three branches below write into these same views.
        TextView tipView = (TextView) helper.getView(R.id.tv_progress_tip);
        TextView cancel = (TextView) helper.getView(R.id.cancel);
        ImageView videoIcon = (ImageView) helper.getView(R.id.iv_video_begin);
        ProgressBar progressBar = (ProgressBar) helper.getView(R.id.progress);
        RImageView iconView = (RImageView) helper.getView(R.id.iv_pic);

        // The three kinds are tested with separate if statements, not else-if.
        if (item instanceof OldPublishForumTask) {
            final OldPublishForumTask task = (OldPublishForumTask) item;
            helper.itemView.setOnClickListener(new OpenUploadTaskListener(this, task));

            OldPublishForumPageData pageData = task.pageData;
            // The thumbnail is the first file of the first entry. It loads only when both lists
            // are non-empty; otherwise iconView and videoIcon are left as they were.
            if (pageData.mAddList.size() > 0 && pageData.mAddList.get(0).getImagePath().size() > 0) {
                ImageLoader.INSTANCE.load(iconView, pageData.mAddList.get(0).getImagePath().get(0).getPath());
                // Type 0 hides the video marker, and any other type shows it.
                if (pageData.mAddList.get(0).getImagePath().get(0).getType() == 0) {
                    videoIcon.setVisibility(View.GONE);
                } else {
                    videoIcon.setVisibility(View.VISIBLE);
                }
            }

            // Sums files across all entries. For example, entries holding 2 and 3 files give a
            // total of 5.
            int totalFileCount = 0;
            for(NewAddImgTextEntity addImgTextEntity : pageData.mAddList) {
                totalFileCount += addImgTextEntity.getImagePath().size();
            }

            // Counts files in state 2 across the same entries. With 4 of those 5 counted, the tip
            // shows 4/5.
            int publishedFileCount = 0;
            for(NewAddImgTextEntity addImgTextEntity : pageData.mAddList) {
                for(FileEntity uploadFile : addImgTextEntity.getImagePath()) {
                    if (uploadFile.getUploadState() == 2) {
                        publishedFileCount++;
                    }
                }
            }

            // Both values are multiplied by 100 and truncated to int. For example, total 3.0 and
            // current 1.456 give max 300 and progress 145.
            progressBar.setMax((int) (task.getTotalProgress() * 100));
            progressBar.setProgress((int) (task.getCurrentProgress() * 100));
            tipView.setText("正在上传中（" + publishedFileCount + "/" + totalFileCount + ")");

            // The cancel view hides once every file is counted, and also when there are no files
            // at all, since 0 equals 0. Otherwise a new ForumTaskCancelListener is attached on
            // each bind.
            if (publishedFileCount == totalFileCount) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(new ForumTaskCancelListener(this, task));
            }

        }


        if (item instanceof ForumUploadTask) {
            final ForumUploadTask forumTask = (ForumUploadTask) item;
            helper.itemView.setOnClickListener(new OpenForumUploadListener(this, forumTask));

            // The thumbnail is the first uploadFiles entry, or else the fixed fujian_icon resource
            // when only fujianFiles exist. With both lists empty the icon is not changed.
            PublishForumPageData pageData = forumTask.pageData;
            if (pageData.uploadFiles.size() > 0) {
                ImageLoader.INSTANCE.load(iconView, pageData.uploadFiles.get(0).getPath());
                if (pageData.uploadFiles.get(0).getType() == 0) {
                    videoIcon.setVisibility(View.GONE);
                } else {
                    videoIcon.setVisibility(View.VISIBLE);
                }
            } else if (pageData.fujianFiles.size() > 0) {
                ImageLoader.INSTANCE.loadResource(iconView, R.mipmap.fujian_icon);
            }

            // Both lists feed one count. For example, 2 uploadFiles with 1 in state 2, plus 1
            // fujianFile in state 2, show 2/3.
            int publishedFileCount = 0;
            for(FileEntity uploadFile : pageData.uploadFiles) {
                if (uploadFile.getUploadState() == 2) {
                    publishedFileCount++;
                }
            }
            for(FileEntity uploadFile : pageData.fujianFiles) {
                if (uploadFile.getUploadState() == 2) {
                    publishedFileCount++;
                }
            }
            int totalFileCount = pageData.uploadFiles.size() + pageData.fujianFiles.size();

            // Same scaling as the first branch: each value is multiplied by 100 and truncated to
            // int.
            progressBar.setMax((int) (forumTask.getTotalProgress() * 100));
            progressBar.setProgress((int) (forumTask.getCurrentProgress() * 100));
            tipView.setText("正在上传中（" + publishedFileCount + "/" + totalFileCount + ")");

            // Hidden when every file, attachments included, is counted, or when both lists are
            // empty.
            if (publishedFileCount == totalFileCount) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(new ForumUploadCancelListener(this, forumTask));
            }

        }

        if (item instanceof PaiPublishTask) {
            final PaiPublishTask paiTask = (PaiPublishTask) item;
            helper.itemView.setOnClickListener(new OpenPaiUploadListener(this, paiTask));

            // Only fileEntityList is used here, for the thumbnail, the count and the total.
            PaiPublishPageData uploadData = paiTask.uploadData;
            if (uploadData.fileEntityList.size() > 0) {
                ImageLoader.INSTANCE.load(iconView, uploadData.fileEntityList.get(0).getPath());
                if (uploadData.fileEntityList.get(0).getType() == 0) {
                    videoIcon.setVisibility(View.GONE);
                } else {
                    videoIcon.setVisibility(View.VISIBLE);
                }
            }

            int publishedFileCount = 0;
            for(FileEntity uploadFile : uploadData.fileEntityList) {
                if (uploadFile.getUploadState() == 2) {
                    publishedFileCount++;
                }
            }

            // Progress values are multiplied by 100 and truncated to int, as in the other
            // branches.
            progressBar.setMax((int) (paiTask.getTotalProgress() * 100));
            progressBar.setProgress((int) (paiTask.getCurrentProgress() * 100));
            tipView.setText("正在上传中（" + publishedFileCount + "/" + uploadData.fileEntityList.size() + ")");

            // The total is the list size, so an empty list also hides the cancel view.
            if (publishedFileCount == uploadData.fileEntityList.size()) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(new PaiUploadCancelListener(this, paiTask));
            }

        }

    }

}
