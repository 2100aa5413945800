package upload;

import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import dbhelper.NewDraftDbHelper;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One forum post being published in the background: the files put into it, and the post itself
 * once startPublish is called. A sent post's draft is deleted.
 */
public class ForumUploadTask extends UploadTask {
    private final String taskId;
    public PublishForumPageData pageData;
    private final List<FileEntity> files = new ArrayList<>();
    private boolean needPay;
    private int enterFrom;
    private Long draftId = -1L;
    /** 0 not started, 1 sending, 2 sent, 3 failed. */
    public int state;

    public ForumUploadTask(String taskId) {
        super(taskId);
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setPublishData(PublishForumPageData pageData) {
        this.pageData = pageData;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public void setEnterFrom(int enterFrom) {
        this.enterFrom = enterFrom;
    }

    public int getEnterFrom() {
        return enterFrom;
    }

    /** Adds a file of this post; it carries the task's id from now on. */
    public void addEveryUploadFileTask(FileEntity file) {
        file.setTaskId(taskId);
        if (!files.contains(file)) files.add(file);
    }

    public void removeUploadTask(FileEntity file) {
        files.remove(file);
    }

    /** The draft box's uploading tab lists the tasks in state 1. */
    @Override
    public int getTaskState() {
        return state;
    }

    public List<FileEntity> getFiles() {
        return files;
    }

    /** Sends the post (background: the caller does not wait); the draft draftId is deleted once it is sent. */
    public void startPublish(boolean background, Long draftId, PublishForumPageData pageData) {
        this.draftId = draftId;
        this.pageData = pageData;
        state = 1;
        UploadTaskManager.getInstance().taskList.add(this);
        ApiClient.getInstance().create(ForumService.class).addForum(pageData).enqueue(new Callback<BaseEntity<ForumPublishResultData>>() {
            @Override
            public void onResponse(Call<BaseEntity<ForumPublishResultData>> call, Response<BaseEntity<ForumPublishResultData>> response) {
                if (response.body() != null && response.body().getRet() == 0) {
                    state = 2;
                    com.wangjing.dbhelper.model.NewDraftEntity draft = new com.wangjing.dbhelper.model.NewDraftEntity();
                    draft.setDraftId(ForumUploadTask.this.draftId);
                    NewDraftDbHelper.deleteDraft(draft);
                } else {
                    state = 3;
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<ForumPublishResultData>> call, Throwable t) {
                state = 3;
            }
        });
    }
}
