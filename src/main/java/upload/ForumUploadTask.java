package upload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.activity.My.wallet.PayActivity;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.ActivityStackUtils;

import dbhelper.NewDraftDbHelper;
import draft.DraftManager;
import event.UploadRefreshEventA;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One forum post being published in the background: the files put into it upload at once, and
 * the post itself is sent once startPublish was called and every file is up. A sent post's draft
 * is deleted (one that must be paid for, once it is paid, through PayActivity); a failed one's draft goes to the failed tab (state 3), a cancelled one's back to the
 * waiting tab (state 0).
 */
public class ForumUploadTask extends UploadTask {
    public PublishForumPageData pageData;
    private boolean needPay;
    private int enterFrom;
    private Long draftId = -1L;
    private int orderId;
    private boolean cancelled;

    public ForumUploadTask(String taskId) {
        super(taskId);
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

    public void removeUploadTask(FileEntity file) {
        for (FileUploadTask upload : fileUploadTasks) {
            if (upload.file == file) {
                upload.cancel();
                fileUploadTasks.remove(upload);
            }
        }
    }

    /** Publishes the post in the background (the caller does not wait); the draft draftId is deleted once it is sent. */
    public void startPublish(boolean background, Long draftId, PublishForumPageData pageData) {
        this.draftId = draftId;
        this.pageData = pageData;
        this.cancelled = false;
        begin();
    }

    @Override
    protected void send() {
        ApiClient.getInstance().create(ForumService.class).addForum(pageData).enqueue(new Callback<BaseEntity<ForumPublishResultData>>() {
            @Override
            public void onResponse(Call<BaseEntity<ForumPublishResultData>> call, Response<BaseEntity<ForumPublishResultData>> response) {
                if (response.body() == null || response.body().getRet() != 0) {
                    end(STATE_FAILED);
                } else if (needPay && response.body().getData() != null && response.body().getData().order_id > 0) {
                    pay(response.body().getData().order_id);
                } else {
                    end(STATE_DONE);
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<ForumPublishResultData>> call, Throwable t) {
                end(STATE_FAILED);
            }
        });
    }

    /** A post that must be paid for is published once its order is paid; unpaid, it goes to the failed tab. */
    private void pay(int orderId) {
        this.orderId = orderId;
        MyApplication.getBus().register(this);
        Activity visible = UploadTaskManager.getInstance().visibleActivity;
        Context context = visible != null ? visible : ActivityStackUtils.getContext();
        Intent intent = new Intent(context, PayActivity.class).putExtra("pay_info", orderId);
        if (visible == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void onEvent(PayResultEvent event) {
        if (event.getOrderId() != orderId) return;
        MyApplication.getBus().unregister(this);
        end(event.getResultCode() == 9000 ? STATE_DONE : STATE_FAILED);
    }

    @Override
    public void cancel() {
        super.cancel();
        cancelled = true;
        if (pageData != null) NewDraftDbHelper.saveDraft(draftId, 1, JSON.toJSONString(pageData), 0);
        MyApplication.getBus().post(new UploadRefreshEventA());
    }

    @Override
    protected void end(int state) {
        if (cancelled) return;
        if (state == STATE_DONE) {
            DraftManager.deleteDraft(draftId);
        } else {
            NewDraftDbHelper.saveDraft(draftId, 1, JSON.toJSONString(pageData), 3);
        }
        super.end(state);
    }
}
