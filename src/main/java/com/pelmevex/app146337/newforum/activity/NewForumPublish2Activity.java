/*
 * Drives a rich-text forum post editor, from loading the post's data through autosaving drafts to
 * handing the post to a background upload task. A static navTo method packs a
 * ForumPublishPageParmer into the intent, and its forumPublishEnterFrom code selects how getData
 * builds or fetches the PublishForumPageData. After publishInitRx succeeds, the config is stored
 * in the ForumPublishDataManager singleton and dealWithH5 wires the editor, bottom bar, vote and
 * declaration widgets to that one data object. Once the editor finishes its first load, updataUi
 * clears isFirstLoad, and after that each edit saves a draft through updateOrInsertMyDraft.
 * dealWithPublishForum checks permissions and payment, saves the data as a draft and starts
 * ForumUploadTask.
 */
package com.pelmevex.app146337.newforum.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pelmevex.app146337.MainTabActivity;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Forum.ForumPlateActivity;
import com.pelmevex.app146337.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app146337.activity.My.MyDraftActivity;
import com.pelmevex.app146337.activity.Pai.ChoosePraiseAndReplySettingActivity;
import com.pelmevex.app146337.entity.ChoosePraiseAndReplyEntity;
import com.pelmevex.app146337.entity.forum.Data;
import com.pelmevex.app146337.newforum.adapter.TypesBeanAdapter;
import com.pelmevex.app146337.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app146337.newforum.utils.FakeDataManager;
import com.pelmevex.app146337.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app146337.newforum.widget.FileListViewPopup;
import com.pelmevex.app146337.newforum.widget.PostDetailBottomTextNav2;
import com.pelmevex.app146337.newforum.widget.RichEditor;
import com.pelmevex.app146337.util.ToastUtils;
import com.pelmevex.app146337.wedgit.DeclarationBarView;
import com.pelmevex.app146337.wedgit.dialog.CommonDialog;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.AiDeclarationItem;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.FileResponse;
import com.qianfanyun.base.entity.event.webview.QfH5_JumpPostThread_CancelEvent;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.pai.MarkSetItem;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.retrofit.rx.ApiObserver;
import com.qianfanyun.base.retrofit.rx.RxIoTransformers;
import com.qianfanyun.base.retrofit.rx.RxTransformers;
import com.qianfanyun.base.util.AppLogger;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.basesetting.BaseSettingObserver;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.ActivityStackUtils;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.MainHandler;
import com.wangjing.utilslibrary.StringUtils;

import dbhelper.NewDraftDbHelper;

import keyboard.KeyboardUtils;

import dialog.TipDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import network.ApiClient;

import upload.ForumUploadTask;

import listener.NoDoubleClickListener;

import event.ForumSelectEvent;

/**
 * The screen keeps a single PublishForumPageData instance. The editor, title watcher, vote screen,
 * declaration bar and theme-type adapter all write into it, it is serialized to JSON for drafts,
 * and it is passed to backgroundPublishTask for sending.
 */
public class NewForumPublish2Activity extends BaseActivity {
    /**
     * Title input. Its edits reach publishForumPageData.title only through titleWatcher, which
     * updataUi attaches.
     */
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    /**
     * Horizontal list of theme types, filled by updataUi. Picking one sets target_sid.
     */
    @BindView(R.id.rv_biao_qian)
    RecyclerView recyclerView;
    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;
    /**
     * Word counter fed by the editor's onTextNumber callback. It is hidden when an existing post
     * is edited (modes 3 and 7).
     */
    @BindView(R.id.tv_text_number)
    TextView tvTextNumber;
    @BindView(R.id.bottom_nav)
    PostDetailBottomTextNav2 bottomNav;
    /**
     * Web-based rich editor. Its text callbacks keep items_data[0] holding the current HTML and
     * plain text.
     */
    @BindView(R.id.rich_webView)
    RichEditor mEditor;
    @BindView(R.id.line)
    View line;
    /**
     * Tip about the cost of posting. dealWithPublishForum reads its visibility to set needPay, so
     * updataUi's show/hide choice decides whether publishing goes down the payment path.
     */
    @BindView(R.id.zhifu_tip_message)
    TextView zhifuTipMessage;
    /**
     * Holds the most recent dialog built by showDialog, so that the dialog's own OK button can
     * dismiss it through getTipsDialog.
     */
    private CommonDialog mTipsDialog;
    /**
     * Mask view, shown only while the attachment popup is open.
     */
    @BindView(R.id.v_zhe_zhao)
    View v_zhe_zhao;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_draft)
    TextView tvDraft;
    @BindView(R.id.tv_forum_publish)
    TextView tvForumPublish;
    /**
     * Header above the web content. The editor's scroll callback shifts it so it moves with the
     * page.
     */
    @BindView(R.id.web_top_view)
    LinearLayout web_top_view;
    @BindView(R.id.top_tip)
    RelativeLayout topTip;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.tv_warn_message)
    TextView tvWarnMessage;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Shows the autosave status. updateOrInsertMyDraft sets it to "saving" and changes it back to
     * "saved" one second later.
     */
    @BindView(R.id.tv_draft_state)
    TextView tv_draft_state;
    /**
     * Vote button. It is shown when items_data has more than one entry, because the vote item sits
     * at index 1 behind the body item.
     */
    @BindView(R.id.rl_tou_piao)
    ImageView rl_tou_piao;
    /**
     * Reply and like settings entry. It is shown only when the config's allow_reply_like_ban is 1.
     */
    @BindView(R.id.rl_advance_setting)
    RelativeLayout rl_advance_setting;
    /**
     * Root background. While the attachment popup is shown it is dimmed to translucent black, and
     * it is restored to white when the popup closes.
     */
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    /**
     * Content declaration picker. When the post has a video it must hold a valid choice before
     * publishing; its confirm callback rebuilds mark_set.
     */
    @BindView(R.id.declarationBarView)
    DeclarationBarView declarationBarView;
    /**
     * Alias of publishForumPageData.items_data. After every successful config load it is pointed
     * at the current items_data again, and the editor's initial-load callback reads its first
     * entry.
     */
    private List<ForumItemEntity> forumItemEntities;
    /**
     * Read from the intent extra "pageParmer". forumPublishEnterFrom is 1 (from JS), 2 (draft), 3
     * (edit by tid), 4 (default) or 7 (by publish id); loading a draft can change it from 2 to 3.
     */
    private ForumPublishPageParmer pageParmer;
    /**
     * Null until getData builds or fetches it. Most callbacks dereference it without a check, so
     * they rely on being registered after it is set.
     */
    private PublishForumPageData publishForumPageData;
    /**
     * Attachment popup. It is created lazily from fujianFiles by onActivityResult or
     * showFliePopup.
     */
    public FileListViewPopup fileListView;
    /**
     * The pending one-second timer that sets the draft label to saved. Each save disposes the
     * previous one, so rapid edits keep the label on "saving" until one second after the last
     * edit.
     */
    Disposable disposable;
    /**
     * Blocks draft saving until updataUi has finished its first pass, so filling the screen with
     * loaded data does not write a draft.
     */
    private boolean isFirstLoad = true;
    /**
     * The value is positive once a draft row exists, set back to -1 when an empty draft is
     * deleted, and checked against 0 on exit to decide whether to show the "saved" toast.
     */
    Long draftId = -1L;//默认是-1，插入草稿箱后草稿箱返回的id

    /**
     * Recomputed on every publish attempt from whether the cost tip is visible.
     */
    boolean needPay = false;
    boolean isFromEdit = false;
    /**
     * Upload and publish task for this screen. Its task id is compared in onEvent(FileEntity) to
     * pick out events that belong to this screen's uploads.
     */
    public ForumUploadTask backgroundPublishTask;
    /**
     * Built in initView. The back button dismisses it first, before leaving the screen.
     */
    private ProgressDialog mProgressDialog;


    /**
     * 发帖
     */
    private void dealWithPublishForum() {
        // Repeated fast taps are ignored, so one tap cannot start two publishes.
        if (ClickUtil.isFastClick()) return;
        // The config arrives only when publishInitRx succeeds. Until then, tapping publish does
        // nothing.
        if (ForumPublishDataManager.getInstance().publishInitConfig == null) {
            return;
        }
        // When the server forbids posting, its error text is shown and nothing is saved or sent.
        if (ForumPublishDataManager.getInstance().publishInitConfig.allow_publish == 0) {
            //不允许发帖
            showToast(ForumPublishDataManager.getInstance().publishInitConfig.allow_publish_err);
            return;
        }

        //判断是否有视频，有视频则要检测声明
        if (hasVideoFile()) {
            // Only posts whose uploadFiles contain a video need a declaration choice; other posts
            // skip this check.
            if (!declarationBarView.validateSelection()) {
                return;
            }
        }
        AppLogger.getInstance().info("用户点击了帖子发布按钮");
        // The data object decides whether the post is complete enough to send. When it is not, the
        // else branch shows unablePublishTip(0).
        boolean publishEnable = publishForumPageData.judgeIsPublishEnable(1);
        if (publishEnable) {
            //发帖
            if (zhifuTipMessage.getVisibility() == View.VISIBLE) {
                // The code treats a visible cost tip as meaning a fee applies. updataUi shows that
                // tip only when the server supplies publish or anonymity tip text.
                needPay = true;
            } else {
                needPay = false;
            }
            // A free anonymous post is refused when anonymity_free_can is 0. The anonymity option
            // is reset through setFreeAnonymityFree and a dialog explains why, before anything is
            // saved.
            if (!needPay && bottomNav.isAnonymity()) {
                if (ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity_free_can == 0) {
                    String tip = ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity_free_text;
                    bottomNav.setFreeAnonymityFree();
                    // The dialog's only button just closes it; the user stays on the page to
                    // change the post.
                    TipDialog confirmDialog = new TipDialog(mContext);
                    confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.setMessageAndButton(tip,"确定");

                    return;
                }
            }

            // Stores the final state as a draft with last argument 1, where autosave passes 0. The
            // returned id is what startPublish gets, so the upload task and the draft row refer to
            // the same record.
            NewDraftEntity draftEntity = NewDraftDbHelper.saveDraft(draftId, 1, JSON.toJSONString(publishForumPageData), 1);
            // canPost becomes 1 only when the matching need_pay flag is 1; otherwise it stays 0
            // and the free branch below runs.
            int canPost = 0;
            if (needPay) {
                // show_range "3" means anonymous. In that case the anonymity tips apply; every
                // other range uses the publish tips.
                if (publishForumPageData.show_range.equals("3")) {
                    // Example: anonymity_need_pay 1 and anonymity_can 1 give canPost 1, so the
                    // paid branch runs. If anonymity_can is 0, the dialog shows and the method
                    // returns, and the draft saved above remains.
                    canPost = ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity_need_pay == 1 ? 1 : 0;
                    if (ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity_can == 0) {
                        showDialog(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity + ",无法发布帖子");
                        return;
                    }
                } else {
                    canPost = ForumPublishDataManager.getInstance().publishInitConfig.tips.publish_need_pay == 1 ? 1 : 0;
                    if (ForumPublishDataManager.getInstance().publishInitConfig.tips.publish_can == 0) {
                        showDialog(ForumPublishDataManager.getInstance().publishInitConfig.tips.publish + ",无法发布帖子");
                        return;
                    }
                }
            }
            // On the paid path the screen stays open and the task is flagged as needing payment.
            // Only the free path leaves the screen right away.
            if (needPay && canPost != 0) {//需要支付
                backgroundPublishTask.setNeedPay(true);
                backgroundPublishTask.setEnterFrom(pageParmer.forumPublishEnterFrom);
                backgroundPublishTask.startPublish(true, draftEntity.getDraftId(), publishForumPageData);
            } else {//不需要支付
                backgroundPublishTask.setEnterFrom(pageParmer.forumPublishEnterFrom);
                backgroundPublishTask.startPublish(true, draftEntity.getDraftId(), publishForumPageData);
                Intent intent = new Intent(mContext, ForumPlateActivity.class);
                // Clears the activity stack down to any existing ForumPlateActivity, then opens
                // that board with the post's fid and forum name as string extras.
                ActivityStackUtils.popTo(ForumPlateActivity.class);
                intent.putExtra("fid", publishForumPageData.target_fid + "");
                intent.putExtra("FNAME", publishForumPageData.forum_name + "");
                // Passes the post data and reset status fields through the FakeDataManager
                // singleton, which screens opened next can read. init clears it through resetData.
                FakeDataManager.getInstance().fakeData = publishForumPageData;
                FakeDataManager.getInstance().publishEnter = 1;
                FakeDataManager.getInstance().mSendStatus = 0;
                FakeDataManager.getInstance().tid = 0;
                // Closes the keyboard before finishing so it does not stay open over the next
                // screen.
                hideSoftKeyboard();
                startActivity(intent);
                finish();
            }
        } else {
            showToast(publishForumPageData.unablePublishTip(0));
        }
    }

    /**
     * Only uploadFiles is searched; attachment entries in fujianFiles are not. Type 2 is the code
     * this class gives to video files.
     */
    private boolean hasVideoFile() {
        List<FileEntity> uploadFiles = publishForumPageData.uploadFiles;
        for (FileEntity uploadFile : uploadFiles) {
            if (uploadFile.getType() == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Leaves the screen. If this activity is the task root and the only one on the stack, the main
     * tab screen is started first, so closing does not exit the app.
     */
    private void finishForumPublishActivity() {
        if (this.isTaskRoot() && ActivityStackUtils.getStackSize() == 1) {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        int i = pageParmer.forumPublishEnterFrom;
        // Entry code 1 was opened from a web page. The cancel event carries the original tag and
        // functionName so that page can be told the post was dropped.
        if (i == 1) {
            MyApplication.getBus().post(new QfH5_JumpPostThread_CancelEvent(pageParmer.tag + "", pageParmer.functionName));
        }
        // The toast appears only when a draft row still exists, meaning it was saved at least once
        // and not deleted for being empty.
        if (draftId > 0) {
            ToastUtils.show("已保存至草稿箱", 0);
        }
        finish();
    }

    /**
     * Builds or fetches publishForumPageData according to the entry code, then requests
     * publishInitRx for its forum. Each success path stores the config globally and calls
     * dealWithH5. Failures show an error on the loading view, whose retry click calls this method
     * again.
     */
    private void getData() {
        int forumPublishEnterFrom = pageParmer.forumPublishEnterFrom;
        switch (forumPublishEnterFrom) {
            // The default entry starts with empty data holding one type-7 item. That item is index
            // 0, whose content the editor fills with the body HTML.
            case 4:
                AppLogger.getInstance().info("进入帖子发布页面，入口：默认");
                //默认逻辑
                publishForumPageData = new PublishForumPageData();
                forumItemEntities = publishForumPageData.items_data;
                publishForumPageData.target_type = 0;
                publishForumPageData.target_fid = pageParmer.fid;
                publishForumPageData.ext = pageParmer.ext;
                publishForumPageData.sid = pageParmer.sid;
                //向集合中填充一条item
                ForumItemEntity first = new ForumItemEntity();
                first.setType(7);
                first.attaches = new ArrayList<>();
                forumItemEntities.add(first);
                // The config for the chosen fid and sid decides whether posting is allowed and
                // what tips apply, and it supplies the editor URL, so nothing else is wired until
                // it arrives.
                ApiClient.getInstance().create(ForumService.class).publishInitRx(publishForumPageData.target_fid, publishForumPageData.sid, 1)
                        .compose(RxTransformers.mainThread()).compose(RxIoTransformers.io())
                        .subscribe(new ApiObserver<PublishInitConfig>() {
                            @Override
                            public void onAfter() {

                            }

                            @Override
                            public void onSuccess(PublishInitConfig publishInitConfig) {
                                ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                                // items_data on the data object is the list that the rest of the
                                // class reads through forumItemEntities, so the alias is set again
                                // here.
                                setForumItemEntities(NewForumPublish2Activity.this, publishForumPageData.items_data);
                                publishForumPageData.forum_name = publishInitConfig.forum_name;
                                publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                                dealWithH5();
                            }

                            @Override
                            public void onFail(Throwable e, int errCode) {
                                mLoadingView.showError(errCode);
                            }

                            @Override
                            public void onOtherRet(BaseEntity o, int code) {
                                mLoadingView.showError(code);
                            }
                        });
                break;
            // Entry from a web page. It builds the same data as the default case; its code 1
            // matters only later, in finishForumPublishActivity.
            case 1:
                //默认逻辑
                AppLogger.getInstance().info("进入帖子发布页面，入口：默认");
                publishForumPageData = new PublishForumPageData();
                forumItemEntities = publishForumPageData.items_data;
                publishForumPageData.target_type = 0;
                publishForumPageData.target_fid = pageParmer.fid;
                publishForumPageData.ext = pageParmer.ext;
                publishForumPageData.sid = pageParmer.sid;
                //向集合中填充一条item
                ForumItemEntity itemEntity = new ForumItemEntity();
                itemEntity.setType(7);
                itemEntity.attaches = new ArrayList<>();
                forumItemEntities.add(itemEntity);
                ApiClient.getInstance().create(ForumService.class).publishInitRx(publishForumPageData.target_fid, publishForumPageData.sid, 1)
                        .compose(RxTransformers.mainThread()).compose(RxIoTransformers.io())
                        .subscribe(new ApiObserver<PublishInitConfig>() {
                            @Override
                            public void onAfter() {

                            }

                            @Override
                            public void onSuccess(PublishInitConfig publishInitConfig) {
                                ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                                setForumItemEntities(NewForumPublish2Activity.this, publishForumPageData.items_data);
                                publishForumPageData.forum_name = publishInitConfig.forum_name;
                                publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                                dealWithH5();
                            }

                            @Override
                            public void onFail(Throwable e, int errCode) {
                                mLoadingView.showError(errCode);
                            }

                            @Override
                            public void onOtherRet(BaseEntity o, int code) {
                                mLoadingView.showError(code);
                            }
                        });
                break;
            case 2:
                //草稿箱进入
                publishForumPageData = JSON.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);
                AppLogger.getInstance().info("进入帖子发布页面，入口：草稿箱,target_id:" + publishForumPageData.target_id);
                int target_id = publishForumPageData.target_id;
                // A nonzero target_id means the draft belongs to an existing post, so the mode
                // switches to edit (3) and later draft saves are skipped. initView has already run
                // with code 2, so its labels follow the draft entry.
                if (target_id != 0) {//属于编辑情况
                    pageParmer.forumPublishEnterFrom = 3;
                    pageParmer.forumId = target_id;
                }
                // Reusing the draft's id makes later saves update that row rather than insert a
                // new one.
                draftId = pageParmer.myDraftEntity.getDraftId();
                ApiClient.getInstance().create(ForumService.class).publishInitRx(publishForumPageData.target_fid, publishForumPageData.sid, 1)
                        .compose(RxIoTransformers.io()).compose(RxTransformers.mainThread())
                        .subscribe(new ApiObserver<PublishInitConfig>() {
                            @Override
                            public void onAfter() {

                            }

                            @Override
                            public void onSuccess(PublishInitConfig publishInitConfig) {
                                ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                                setForumItemEntities(NewForumPublish2Activity.this, publishForumPageData.items_data);
                                publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                                dealWithH5();
                            }

                            @Override
                            public void onFail(Throwable e, int errCode) {
                                mLoadingView.showError(errCode);
                            }

                            @Override
                            public void onOtherRet(BaseEntity o, int code) {
                                mLoadingView.showError(code);
                            }
                        });
                break;
            case 3://帖子编辑
                // Edit mode first fetches the post's page data, then chains a config request for
                // that post's target_fid. Both results must arrive before the editor is set up.
                AppLogger.getInstance().info("进入帖子发布页面，入口：编辑,forumId:" + pageParmer.forumId);
                //1、获取发帖页面
                ApiClient.getInstance().create(ForumService.class).publishInfoRx(0, pageParmer.forumId).compose(RxTransformers.mainThread())
                        .flatMap(new Function<PublishForumPageData, Observable<PublishInitConfig>>() {
                            @Override
                            public Observable<PublishInitConfig> apply(PublishForumPageData publishForumPageData) throws Exception {
                                NewForumPublish2Activity.this.publishForumPageData = publishForumPageData;
                                // Server attachments are turned into FileEntity entries of type 4
                                // with upload state 2 in fujianFiles, which the attachment popup
                                // lists. attach_files is then cleared, so each attachment appears
                                // only once.
                                List<CommonAttachEntity> attach_files = NewForumPublish2Activity.this.publishForumPageData.attach_files;
                                if (attach_files != null) {
                                    for (CommonAttachEntity attach_file : attach_files) {
                                        FileEntity f = new FileEntity();
                                        f.setFileName(attach_file.getName());
                                        f.setType(4);
                                        f.setUploadState(2);
                                        f.setOrigin_url(attach_file.getOrigin_url());
                                        NewForumPublish2Activity.this.publishForumPageData.fujianFiles.add(f);
                                    }
                                    NewForumPublish2Activity.this.publishForumPageData.attach_files.clear();
                                }
                                LogUtil.d("currentthread" + Thread.currentThread());
                                // The lambda parameter hides the field of the same name, so
                                // target_fid here comes from the freshly fetched data, which the
                                // field was just set to.
                                return ApiClient.getInstance().create(ForumService.class).publishInitRx(publishForumPageData.target_fid, NewForumPublish2Activity.this.publishForumPageData.sid, 1)
                                        .compose(RxTransformers.mainThread());
                            }
                        }).compose(RxIoTransformers.io()).subscribe(new ApiObserver<PublishInitConfig>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onSuccess(PublishInitConfig publishInitConfig) {
                        ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                        setForumItemEntities(NewForumPublish2Activity.this, publishForumPageData.items_data);
                        publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                        publishForumPageData.forum_name = publishInitConfig.forum_name;
                        LogUtil.d("publishForumPageData" + publishForumPageData.forum_name);
                        dealWithH5();
                    }

                    @Override
                    public void onFail(Throwable e, int errCode) {
                        mLoadingView.showError(errCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity o, int code) {
                        mLoadingView.showError(code);
                    }
                });
                break;
            // Entry by publish id fetches the page data by that id and copies the id onto it, so
            // the upload task gets it with the data.
            case 7:
                ApiClient.getInstance().create(ForumService.class).publishInfoRx(pageParmer.publishId).compose(RxTransformers.mainThread())
                        .flatMap(new Function<PublishForumPageData, Observable<PublishInitConfig>>() {
                            @Override
                            public Observable<PublishInitConfig> apply(PublishForumPageData publishForumPageData) throws Exception {
                                NewForumPublish2Activity.this.publishForumPageData = publishForumPageData;
                                NewForumPublish2Activity.this.publishForumPageData.publish_id = pageParmer.publishId;
                                LogUtil.d("currentthread" + Thread.currentThread());
                                return ApiClient.getInstance().create(ForumService.class).publishInitRx(publishForumPageData.target_fid, NewForumPublish2Activity.this.publishForumPageData.sid, 1)
                                        .compose(RxTransformers.mainThread());
                            }
                        }).compose(RxIoTransformers.io()).subscribe(new ApiObserver<PublishInitConfig>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onSuccess(PublishInitConfig publishInitConfig) {
                        ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                        setForumItemEntities(NewForumPublish2Activity.this, publishForumPageData.items_data);
                        publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                        publishForumPageData.forum_name = publishInitConfig.forum_name;
                        LogUtil.d("publishForumPageData" + publishForumPageData.forum_name);
                        dealWithH5();
                    }

                    @Override
                    public void onFail(Throwable e, int errCode) {
                        mLoadingView.showError(errCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity o, int code) {
                        mLoadingView.showError(code);
                    }
                });
                break;
        }
    }

    public RichEditor getmEditor() {
        return mEditor;
    }

    public void showProgressDialog() {
        mProgressDialog.show();
    }

    /**
     * The dismiss runs on the main handler, so this method can be called from a background thread.
     */
    public void hideProgressDialog() {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                mProgressDialog.dismiss();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Every navTo helper first checks FaceAuthLimitUtil.isLimited(0) and opens nothing when it
     * returns true. Each one then passes a fresh ForumPublishPageParmer as the serializable extra
     * "pageParmer", which init reads back.
     */
    public static void navToActivityFromDraft(Context mContext, NewDraftEntity entity) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        Intent i = new Intent(mContext, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumPublishEnterFrom = 2;
        pageParmer.myDraftEntity = entity;
        i.putExtra("pageParmer", pageParmer);
        mContext.startActivity(i);
    }

    /**
     * 从H5页面跳转
     */
    public static void navToActivityWithFidFromJs(Context mContext, int fid, String tag, String functionName) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        Intent i = new Intent(mContext, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = 1;
        pageParmer.tag = tag;
        pageParmer.functionName = functionName;
        i.putExtra("pageParmer", pageParmer);
        mContext.startActivity(i);
    }

    /**
     * Code 4 with only a forum id; ext and sid keep their defaults.
     */
    public static void navToActivityWithFid(Context mContext, int fid) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        Intent i = new Intent(mContext, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = 4;
        i.putExtra("pageParmer", pageParmer);
        mContext.startActivity(i);
    }

    /**
     * Code 4 with extra ext and sid, which getData copies onto the new data and sends with
     * publishInitRx.
     */
    public static void navToActivityWithFid(Context mContext, int fid, String ext, int sid) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        Intent i = new Intent(mContext, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = 4;
        pageParmer.ext = ext;
        pageParmer.sid = sid;
        i.putExtra("pageParmer", pageParmer);
        mContext.startActivity(i);
    }

    /**
     * 选择完图片直接发布
     */
    public static void navToActivityWithFidFromAlbum(Context mContext, int fid, List<FileEntity> list) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        Intent i = new Intent(mContext, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = 4;
        pageParmer.list = list;
        i.putExtra("pageParmer", pageParmer);
        mContext.startActivity(i);
    }

    /**
     * Code 7. The post is fetched by publish id, the forum cannot be changed, and no draft is
     * saved.
     */
    public static void navToActivityWithPublishId(Context mContext, int publishId) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        Intent i = new Intent(mContext, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumPublishEnterFrom = 7;
        pageParmer.publishId = publishId;
        i.putExtra("pageParmer", pageParmer);
        mContext.startActivity(i);
    }

    /**
     * 编辑帖子进入
     */
    public static void navToActivityWithTid(Context mContext, int tid) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        Intent i = new Intent(mContext, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumId = tid;
        pageParmer.forumPublishEnterFrom = 3;
        i.putExtra("pageParmer", pageParmer);
        mContext.startActivity(i);
    }

    /**
     * Static accessors over the activity's private state. Within this class, the dialog's OK
     * button uses getTipsDialog, the editor's first load reads getForumItemEntities, and every
     * config success calls setForumItemEntities.
     */
    public static CommonDialog getTipsDialog(NewForumPublish2Activity newForumPublishActivity) {
        return newForumPublishActivity.mTipsDialog;
    }

    public static ForumPublishPageParmer getPageParmer(NewForumPublish2Activity newForumPublishActivity) {
        return newForumPublishActivity.pageParmer;
    }

    public static PublishForumPageData getPublishForumPageData(NewForumPublish2Activity newForumPublishActivity) {
        return newForumPublishActivity.publishForumPageData;
    }

    public static List getForumItemEntities(NewForumPublish2Activity newForumPublishActivity) {
        return newForumPublishActivity.forumItemEntities;
    }

    public static void setPublishForumPageData(NewForumPublish2Activity newForumPublishActivity, PublishForumPageData publishForumPageData) {
        newForumPublishActivity.publishForumPageData = publishForumPageData;
    }

    public static void setForumItemEntities(NewForumPublish2Activity newForumPublishActivity, List forumItemEntities) {
        newForumPublishActivity.forumItemEntities = forumItemEntities;
    }

    /**
     * The order matters: views are bound before initView touches them, pageParmer is read before
     * initView and getData use it, and the bus is registered so both onEvent methods receive
     * events until onDestroy unregisters them.
     */
    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_new_forum_publish2);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();
        BaseSettingUtils.getInstance().registerObserver(new BaseSettingObserver() {
            @Override
            public void onBaseSettingReceived(boolean success) {

            }
        });

        // 初始化上传文件任务
        backgroundPublishTask = new ForumUploadTask("新版发帖任务Id" + new Data().getData());

        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");

        mLoadingView.setLoading(true);


        initView();
        getData();
        // getData returns as soon as its request is started, so this reset runs before any success
        // callback and before the publish path writes to FakeDataManager.
        FakeDataManager.getInstance().resetData();
    }

    private void initView() {
        int forumPublishEnterFrom = pageParmer.forumPublishEnterFrom;
        // Modes 7 and 3 edit an existing post. The word count is hidden and the label says this
        // edit is not saved as a draft, which matches the early return in updateOrInsertMyDraft.
        if (forumPublishEnterFrom == 7 || forumPublishEnterFrom == 3) {
            tvTextNumber.setVisibility(View.GONE);
            tv_draft_state.setText("本次编辑不保存草稿");
        } else {
            tvTextNumber.setVisibility(View.VISIBLE);
            tv_draft_state.setText("草稿已保存");
        }
        // The draft box button is hidden only in mode 3.
        if (pageParmer.forumPublishEnterFrom == 3) {
            tvDraft.setVisibility(View.GONE);
        } else {
            tvDraft.setVisibility(View.VISIBLE);
        }
        // A retry calls getData again. In modes 1 and 4 this builds a fresh data object with a new
        // body item.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        KeyboardUtils.addSoftInputListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // While the keyboard is open, the expression panel and the vote button are hidden.
                // When it closes, the vote button comes back 300 ms later, and only if a vote item
                // exists.
                if (height > 0) {
                    bottomNav.hideExpressionView();
                    bottomNav.keyBoardShow();
                    rl_tou_piao.setVisibility(View.GONE);
                } else {
                    bottomNav.keyBoardHidden();
                    if (publishForumPageData != null && publishForumPageData.items_data != null && publishForumPageData.items_data.size() > 1) {
                        MainHandler.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rl_tou_piao.setVisibility(View.VISIBLE);
                            }
                        }, 300);
                    } else {
                        rl_tou_piao.setVisibility(View.GONE);
                    }
                }
            }
        });
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在加载...");
        // A cancelable dialog can also be closed by back, and onBackPressed checks it before
        // leaving the screen.
        mProgressDialog.setCancelable(true);
        setTips();

        // Content produced through the AI launcher goes through the same draft save as typed
        // edits.
        bottomNav.registerAiLauncher(this, em -> {
            updateOrInsertMyDraft();
        });
    }

    private void setTips() {
        // The post tips come from base settings. An empty value hides the whole tip row.
        String tip = BaseSettingUtils.getInstance().getPostTips();
        if (StringUtils.isEmpty(tip)) {
            llTop.setVisibility(View.GONE);
        } else {
            llTop.setVisibility(View.VISIBLE);
            tvWarnMessage.setVisibility(View.VISIBLE);
            tvWarnMessage.setText(tip);
            // The post runs after layout, so getLineCount reflects the rendered text. Example: a
            // tip that wraps to three lines is clamped to one and shows the arrow; a one-line tip
            // shows no arrow.
            tvWarnMessage.post(new Runnable() {
                @Override
                public void run() {

                    if (tvWarnMessage.getLineCount() > 1) {
                        tvWarnMessage.setMaxLines(1);
                        iv_arrow.setVisibility(View.VISIBLE);
                    } else {
                        tvWarnMessage.setMaxLines(1);
                        iv_arrow.setVisibility(View.GONE);
                    }
                }
            });
            llTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // showTipDialog opens only while the arrow is visible, so tapping a one-line
                    // tip does nothing.
                    showTipDialog(tip);
                }
            });

            iv_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTipDialog(tip);
                }
            });
        }
    }

    /**
     * Runs after each initial config load and attaches the editor, bottom bar, vote and
     * declaration callbacks to the current publishForumPageData. onEvent(ForumSelectEvent) calls
     * updataUi instead, so these hooks are not attached a second time.
     */
    public void dealWithH5() {
        if (ForumPublishDataManager.getInstance().publishInitConfig != null && ForumPublishDataManager.getInstance().publishInitConfig.allow_reply_like_ban == 1) {
            rl_advance_setting.setVisibility(View.VISIBLE);
        } else {
            rl_advance_setting.setVisibility(View.GONE);
        }
        // The settings screen returns the reply and like choices through the listener, and they
        // are written straight onto the data object.
        rl_advance_setting.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ChoosePraiseAndReplyEntity entity = new ChoosePraiseAndReplyEntity();
                entity.allow_reply = publishForumPageData.allow_reply;
                entity.allow_like = publishForumPageData.allow_like;
                ChoosePraiseAndReplySettingActivity.naveToActivity(mContext, entity, new GetDataListener<ChoosePraiseAndReplyEntity>() {
                    @Override
                    public void getData(ChoosePraiseAndReplyEntity entity) {
                        publishForumPageData.allow_reply = entity.allow_reply;
                        publishForumPageData.allow_like = entity.allow_like;
                    }
                });
            }
        });
        // The upload task gets the data object itself, so edits made on the page after this point
        // are seen by the task.
        backgroundPublishTask.setPublishData(publishForumPageData);
        if (!StringUtils.isEmpty(publishForumPageData.error)) {
            showToast(publishForumPageData.error);
        }
        // Posting being forbidden only shows a toast here. The editor still loads, and
        // dealWithPublishForum blocks the actual send.
        if (ForumPublishDataManager.getInstance().publishInitConfig.allow_publish == 0) {
            //不允许发帖
            showToast(ForumPublishDataManager.getInstance().publishInitConfig.allow_publish_err);
        }
        // Runs once the web editor has loaded. It writes the saved HTML back into it, reveals the
        // content, inserts preselected media and then calls updataUi, which turns autosave on.
        mEditor.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
            @Override
            public void onAfterInitialLoad(boolean isReady) {
                if (NewForumPublish2Activity.getForumItemEntities(NewForumPublish2Activity.this).size() > 0) {
                    ForumItemEntity itemEntity = (ForumItemEntity) NewForumPublish2Activity.getForumItemEntities(NewForumPublish2Activity.this).get(0);
                    if (!StringUtils.isEmpty(itemEntity.content)) {
                        mEditor.setHtml(((ForumItemEntity) NewForumPublish2Activity.getForumItemEntities(NewForumPublish2Activity.this).get(0)).content);
                    }
                }
                mLoadingView.showContent();
                mEditor.getText();
                //处理图片
                if (pageParmer.list != null) {
                    publishForumPageData.uploadFiles.clear();
                    publishForumPageData.uploadFiles.addAll(pageParmer.list);
                    AppLogger.getInstance().info("发帖页面 选择了图片or视频回调 数量==> " + publishForumPageData.uploadFiles.size());
                    for (FileEntity fileEntity : publishForumPageData.uploadFiles) {
                        if (fileEntity.getType() == 0) {
                            //图片上传
                            JSONArray jsonArray = new JSONArray();
                            FileResponse jsonObject = new FileResponse();
                            jsonObject.w = fileEntity.getWidth();
                            jsonObject.h = fileEntity.getHeight();
                            jsonObject.host = "";
                            jsonObject.name = fileEntity.getPath();
                            jsonArray.add(jsonObject);
                            mEditor.insertAllImages(jsonArray.toJSONString());
                            //添加任务 上传
                            backgroundPublishTask.addEveryUploadFileTask(fileEntity);
                        } else if (fileEntity.getType() == 2) {
                            //视频
                            FileResponse fileResponse = new FileResponse();
                            fileResponse.w = fileEntity.getWidth();
                            fileResponse.h = fileEntity.getHeight();
                            fileResponse.host = "";
                            fileResponse.poster = fileEntity.getCoverImage();
                            // The video is shown through its cover path. onTextChange searches the
                            // HTML for this same path to notice that the video was deleted.
                            fileResponse.name = fileEntity.getCoverImage();//默认视频展示 封面图
                            String responseString = JSON.toJSON(fileResponse).toString();
                            mEditor.insertVideo(responseString);
                            //添加进任务 上传
                            backgroundPublishTask.addEveryUploadFileTask(fileEntity);
                        }
                    }
                }
                updataUi();
            }
        });
        mEditor.setScrollChangeCallBack(new RichEditor.OnScrollChangeCallBack() {
            @Override
            public void onScroll(int scrollY) {
                // Example: scrollY 120 gives topMargin -120, so the header moves up by as much as
                // the web content scrolled.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) web_top_view.getLayoutParams();
                params.topMargin = -scrollY;
                web_top_view.setLayoutParams(params);

            }
        });
        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // Index 0 always holds the body HTML; the vote item, if any, sits at index 1.
                publishForumPageData.items_data.get(0).content = text;
                AppLogger.getInstance().info("【富文本h5内容变化】RichEditor onTextChange==> " + text);
                LogUtil.d("text change" + text);
                // The loop runs backwards so that removing an entry does not shift the ones not
                // yet checked. Example: with videos at 0 and 1 and the cover of 1 missing from the
                // text, index 1 is removed and index 0 is still checked.
                for (int i = publishForumPageData.uploadFiles.size() - 1; i >= 0; i--) {
                    FileEntity fileEntity = publishForumPageData.uploadFiles.get(i);
                    if (fileEntity.getType() == 2 && (!text.contains(fileEntity.getCoverImage()))) {
                        //如果是一个视频  并且网页text的内容不在包含此封面 说明这个文件被删除了
                        LogUtil.d("当前视频被删除了 视频封面地址为" + fileEntity.getCoverImage());
                        //此时应该删除后台对应任务
                        AppLogger.getInstance().info("由于text不包含封面地址，当前视频被删除了，视频封面地址为：" + fileEntity.getCoverImage() + "\ntext内容:\n" + text);
                        if (backgroundPublishTask != null) {
                            backgroundPublishTask.removeUploadTask(fileEntity);
                            publishForumPageData.uploadFiles.remove(fileEntity);
                        }
                    }
                }
            }

            @Override
            public void onTextNumber(int i) {
                tvTextNumber.setText(i + "个字 |");
            }

            @Override
            public void onTextChangeWithoutHtml(String text) {
                // The plain-text callback is the one that triggers the draft save on body edits;
                // the HTML callback above does not.
                publishForumPageData.items_data.get(0).contentWithOutHtml = text;
                updateOrInsertMyDraft();
            }
        });

        // Loading the server-supplied edit URL is what later fires the initial-load listener
        // registered above.
        mEditor.loadEditUrl(ForumPublishDataManager.getInstance().publishInitConfig.edit_url);
        bottomNav.setDataAndListener(this, publishForumPageData, ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);
        bottomNav.dealWithSpecialTopic(this, publishForumPageData, ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);
        bottomNav.bindWithEditor(mEditor);

        // The bottom bar reports vote changes, and the vote button's visibility is recomputed from
        // the item count.
        bottomNav.setVoteChangeListener(new PostDetailBottomTextNav2.VoteChangeListener() {
            @Override
            public void change(PublishForumPageData pageData) {
                if (publishForumPageData.items_data.size() > 1) {
                    rl_tou_piao.setVisibility(View.VISIBLE);
                } else {
                    rl_tou_piao.setVisibility(View.GONE);
                }
            }
        });
        if (publishForumPageData.items_data.size() > 1) {
            rl_tou_piao.setVisibility(View.VISIBLE);
        } else {
            rl_tou_piao.setVisibility(View.GONE);
        }
        // With a vote present, the vote screen edits items_data[1]: a null result removes it and
        // any other result replaces it. Without one, a new type-3 item is appended. Example: one
        // item plus a returned vote gives size 2, so the button shows.
        rl_tou_piao.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (publishForumPageData.items_data.size() > 1) {
                    AddVotingActivity.Instance.navToActivity(mContext, true, true, (publishForumPageData.items_data.get(1)), new GetDataListener<ForumItemEntity>() {
                        @Override
                        public void getData(ForumItemEntity forumItemEntity) {
                            if (forumItemEntity == null) {
                                publishForumPageData.items_data.remove(1);
                            } else {
                                publishForumPageData.items_data.set(1, forumItemEntity);
                            }
                            if (publishForumPageData.items_data.size() > 1) {
                                rl_tou_piao.setVisibility(View.VISIBLE);
                            } else {
                                rl_tou_piao.setVisibility(View.GONE);
                            }
                            bottomNav.updateUi();
                            updateOrInsertMyDraft();
                            KeyboardUtils.hideSoftInput(NewForumPublish2Activity.this);
                        }
                    });
                } else {
                    ForumItemEntity forumItemEntity = new ForumItemEntity();
                    forumItemEntity.setType(3);
                    AddVotingActivity.Instance.navToActivity(mContext, false, false, forumItemEntity, new GetDataListener<ForumItemEntity>() {
                        @Override
                        public void getData(ForumItemEntity forumItemEntity) {
                            publishForumPageData.items_data.add(forumItemEntity);
                            if (publishForumPageData.items_data.size() > 1) {
                                rl_tou_piao.setVisibility(View.VISIBLE);
                            } else {
                                rl_tou_piao.setVisibility(View.GONE);
                            }
                            bottomNav.updateUi();
                            updateOrInsertMyDraft();
                            KeyboardUtils.hideSoftInput(NewForumPublish2Activity.this);
                        }
                    });
                }
            }
        });

        declarationBarView.requestData(this);
        // mark_set is cleared and rebuilt on every confirm, so it holds only the latest choice.
        // Example: a main item with mark_id 5 and count "3", plus two extra items, gives three
        // entries, the first holding "3".
        declarationBarView.setOnConfirmListener((item, list, count) -> {
            // 清空原有的数据
            publishForumPageData.mark_set.clear();

            if (item != null) {
                String contentTmp = "";
                // Only mark_id 5 carries the count string; every other entry gets empty content.
                if (item.getMark_id() == 5) {
                    contentTmp = count;
                }
                publishForumPageData.mark_set.add(new MarkSetItem(item.getMark_id(), contentTmp));
            }

            for (AiDeclarationItem item1 : list) {
                publishForumPageData.mark_set.add(new MarkSetItem(item1.getMark_id(), ""));
            }
        });
    }

    /**
     * A new dialog is built on each call and stored in mTipsDialog, so its OK button always closes
     * the dialog it belongs to.
     */
    private void showDialog(String s) {
        mTipsDialog = new CommonDialog.Builder(mContext)
                .setLayout(R.layout.dialog_post_tips)
                .setCancelable(true)
                .setText(R.id.tv_content, s)
                .setButton(R.id.tv_ok, "知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getTipsDialog(NewForumPublish2Activity.this).dismiss();
                    }
                })
                .create();
        mTipsDialog.show();
    }

    private void showTipDialog(String s) {
        // The arrow is visible only when the tip text was too long for one line, so the full-text
        // dialog opens only for clamped tips.
        if (iv_arrow.getVisibility() == View.VISIBLE) {
            showDialog(s);
        }
    }

    public static void showAlwaysDenyDialog(Context context) {
    }

    /**
     * @param fileEntity 需要绑定的entity ，里面加了不少额外数据
     */
    public FileEntity bindDataWithUri(Uri data, FileEntity fileEntity) {
        fileEntity.setFileUri(data.toString());
        fileEntity.setFromAttach(true);
        if (data.toString().startsWith("file")) {
            data.getPath();
        } else {
            Cursor cursor = getContentResolver().query(data, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                int type = cursor.getColumnIndex(MediaStore.Images.ImageColumns.MIME_TYPE);
                int size = cursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE);
                // getColumnIndex returns -1 for a missing column, so size and name are set only
                // when the provider has those columns.
                if (size != -1) {
                    long length = cursor.getLong(size);
                    fileEntity.setSize(length);
                }
                if (nameIndex != -1) {
                    String name = cursor.getString(nameIndex);
                    fileEntity.setFileName(name);
                }
                String mimeType;
                if (type != -1) {
                    mimeType = cursor.getString(type);
                } else {
                    // Without a MIME column, the string in column 1 is used instead; if reading it
                    // throws, the type falls back to empty.
                    try {
                        mimeType = cursor.getString(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mimeType = "";
                    }
                }
                // The type code comes from the MIME text. Example: "video/mp4" contains "video",
                // so it becomes type 2, while empty or unmatched text gives type 4.
                if (StringUtils.isEmpty(mimeType)) {
                    fileEntity.setType(4);
                } else if (mimeType.contains("image")) {
                    fileEntity.setType(0);
                } else if (mimeType.contains("video")) {
                    fileEntity.setType(2);
                } else {
                    fileEntity.setType(4);
                }
            }
            // The cursor is closed whether or not it had a first row.
            if (cursor != null) {
                cursor.close();
            }
        }
        return fileEntity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1111 carries a picked attachment file; other results only reach the super call.
        if (resultCode == RESULT_OK && requestCode == 1111) {
            Uri uri1 = data.getData();
            FileEntity fileEntity = new FileEntity();
            bindDataWithUri(uri1, fileEntity);
            // 20 * 1024 * 1024 = 20,971,520 bytes. A larger file is rejected before it is added to
            // the popup or queued for upload. A file whose size was never read counts as within
            // the limit.
            if (fileEntity.getSize() > 20 * 1024 * 1024) {
                showToast("文件大小大于20m无法选择");
                return;
            }
            if (fileListView == null) {
                fileListView = new FileListViewPopup(mContext, this, publishForumPageData.fujianFiles);
            }
            fileListView.addData(fileEntity);
            // After the popup is shown, the file's upload is queued and a draft is saved to
            // include the new attachment.
            showFliePopup();
            //抽取文件上传任务
            backgroundPublishTask.addEveryUploadFileTask(fileEntity);
            updateOrInsertMyDraft();
        }
    }

    /**
     * 显示附件上传的列表
     */
    public void showFliePopup() {
        if (fileListView == null) {
            fileListView = new FileListViewPopup(mContext, this, publishForumPageData.fujianFiles);
        }
        // The popup is shown above the bottom bar's navigation row, using that row's height as the
        // offset.
        fileListView.showPopup(bottomNav.ll_daohang, bottomNav.ll_daohang.getHeight());
        v_zhe_zhao.setVisibility(View.VISIBLE);
        // #80000000 is black at about half opacity. The dismiss listener sets the mask and
        // background back to normal.
        rl_bg.setBackgroundColor(Color.parseColor("#80000000"));
        fileListView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                v_zhe_zhao.setVisibility(View.GONE);
                rl_bg.setBackgroundColor(Color.WHITE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open progress dialog; a second press leaves the
        // screen through finishForumPublishActivity.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        } else {
            finishForumPublishActivity();
        }
    }

    @Override
    public void onDestroy() {
        // The soft-input listener added in initView and the bus registration from init are both
        // removed here.
        KeyboardUtils.hideSoftInput(this);
        KeyboardUtils.removeSoftInputListener(this);
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_draft, R.id.tv_forum_publish, R.id.ll_center_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel follows the same path as the back key, including the progress-dialog
                // check.
                onBackPressed();
                break;
            case R.id.tv_draft:
                startActivity(new Intent(this, MyDraftActivity.class));
                break;
            case R.id.tv_forum_publish:
                dealWithPublishForum();
                break;
            case R.id.ll_center_title:
                // Mode 7 cannot change forum. Mode 3 opens the forum selector only when the
                // classify mode setting is nonzero. Every other mode always opens it with the
                // current fid.
                if (pageParmer.forumPublishEnterFrom == 7) {

                } else if (pageParmer.forumPublishEnterFrom == 3) {
                    if (BaseSettingUtils.getInstance().getClassifyMode() != 0) {
                        Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                        intent.putExtra("fid", publishForumPageData.target_fid);
                        intent.putExtra("has_classify", 0);
                        startActivity(intent);
                    }
                } else {
                    Intent i = new Intent(mContext, ForumPublishSelectActivity.class);
                    i.putExtra("fid", publishForumPageData.target_fid);
                    i.putExtra("has_classify", 0);
                    startActivity(i);
                }
                break;
        }
    }

    /**
     * 保存草稿 并改变数据
     */
    public void updateOrInsertMyDraft() {
        int forumPublishEnterFrom = pageParmer.forumPublishEnterFrom;
        if (forumPublishEnterFrom == 7 || forumPublishEnterFrom == 3 || isFirstLoad) {
            return;
        }
        tv_draft_state.setText("草稿保存中...");
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Observable.just("")
                .delay(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        tv_draft_state.setText("草稿已保存");
                    }
                });
        // The save runs on the calling thread with last argument 1 omitted (0 here). The
        // one-second timer above changes only the label.
        NewDraftEntity draftEntity = NewDraftDbHelper.saveDraft(draftId, 1, JSON.toJSONString(publishForumPageData), 0);
        LogUtil.d("插入返回的resultId" + draftEntity.getDraftId());
        draftId = draftEntity.getDraftId();
        // A draft with no title and no body content is deleted right after the save. Example:
        // clearing both fields removes the row and sets draftId to -1, so leaving shows no saved
        // toast.
        if (StringUtils.isEmpty(publishForumPageData.title)
                && StringUtils.isEmpty(publishForumPageData.items_data.get(0).content)) {//如果标题和内容都没有 就删除
            NewDraftDbHelper.deleteDraft(draftEntity);
            draftId = -1L;
        }
    }

    /** The title's one watcher: updataUi takes it off while it sets the loaded title, and puts it back. */
    private final TextWatcher titleWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every title change also saves a draft, which is why the watcher is detached while
            // updataUi loads the stored title.
            publishForumPageData.title = s.toString();
            updateOrInsertMyDraft();
        }
    };

    /**
     * Refreshes the page from publishForumPageData and the global config. It runs after the editor
     * first loads and after each forum change. Its draft call comes before isFirstLoad is cleared,
     * so the first pass saves nothing.
     */
    public void updataUi() {//刷新整个页面
        // The editor's top padding is 150 when theme types exist and 85 when they do not, leaving
        // room for the header and type row above the web content.
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes().size() > 0) {
            mEditor.setPadding(0, 150, 0, 0);
        } else {
            mEditor.setPadding(0, 85, 0, 0);
        }

        if (BaseSettingUtils.getInstance().getTitleRequired() == 1) {//标题必填
            etTitle.setHint("请输入标题");
        } else {
            etTitle.setHint("请输入标题(可不填)");
        }
        etTitle.removeTextChangedListener(titleWatcher);
        etTitle.setText(publishForumPageData.title);
        etTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the title shows the bottom bar's mask.
                if (hasFocus) {
                    NewForumPublish2Activity.this.bottomNav.showZheZao(true);
                }
            }
        });
        etTitle.addTextChangedListener(titleWatcher);
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null) {
            // The type whose id equals target_sid is marked selected, so a loaded draft or post
            // shows its saved theme type.
            for (TypesBean typesBean : publishForumPageData.themeTypeEntity.getTypes()) {
                if (publishForumPageData.target_sid == typesBean.getTypeid()) {
                    typesBean.setSelect(true);
                }
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            if (publishForumPageData.themeTypeEntity.getTypes() != null && publishForumPageData.themeTypeEntity.getTypes().size() != 0) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
            recyclerView.setAdapter(new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new GetDataListener<Integer>() {
                @Override
                public void getData(Integer sid) {
                    // Choosing a type stores its id as target_sid and saves a draft.
                    publishForumPageData.target_sid = sid;
                    updateOrInsertMyDraft();
                }
            }));
            if (publishForumPageData.themeTypeEntity.getTypes().size() > 0) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }
        } else {
            line.setVisibility(View.GONE);
        }
        // The anonymity tip is used for show_range "3"; every other range uses the publish tip. An
        // empty tip hides the message, which also makes dealWithPublishForum treat the post as
        // free.
        if (publishForumPageData.show_range.equals("3")) {//如果是匿名
            if (StringUtils.isEmpty(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity)) {
                zhifuTipMessage.setVisibility(View.GONE);
            } else {
                zhifuTipMessage.setVisibility(View.VISIBLE);
                zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity);
            }
            zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity);
        } else {
            if (StringUtils.isEmpty(ForumPublishDataManager.getInstance().publishInitConfig.tips.publish)) {
                zhifuTipMessage.setVisibility(View.GONE);
            } else {
                zhifuTipMessage.setVisibility(View.VISIBLE);
                zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.publish);
            }
        }

        // Mode 7 hides the cost tip and skips the dropdown icon next to the forum title; in that
        // mode the title click opens nothing.
        if (pageParmer.forumPublishEnterFrom == 7) {
            zhifuTipMessage.setVisibility(View.GONE);
        } else {
            Drawable drawableLeft = getResources().getDrawable(R.mipmap.small_xiala_icon);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            publishForumTitle.setCompoundDrawables(null, null, drawableLeft, null);
        }
        publishForumTitle.setText(publishForumPageData.forum_name);
        hideProgressDialog();
        // This call still sees isFirstLoad as true and returns. If the next line came first,
        // loading the page would write a draft.
        updateOrInsertMyDraft();
        isFirstLoad = false;
        // The top tip bar shows when either the cost tip or the post tips row is visible.
        if (zhifuTipMessage.getVisibility() == View.GONE && llTop.getVisibility() == View.GONE) {
            topTip.setVisibility(View.GONE);
        } else {
            topTip.setVisibility(View.VISIBLE);
        }
        // The bottom bar is given the data and config again, since a forum change replaces the
        // config.
        bottomNav.updateDataAndListener(this, publishForumPageData, ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);
    }

    /**
     * Handles a forum choice. It stores the new fid, name and types, sets show_range back to "0",
     * then reloads the config for that forum and refreshes through updataUi. A failed request
     * leaves the new fid in place with the old config.
     */
    public void onEvent(ForumSelectEvent forumSelectEvent) {
        try {
            publishForumPageData.target_fid = forumSelectEvent.getFid();
            publishForumPageData.forum_name = forumSelectEvent.getForumName();
            publishForumPageData.themeTypeEntity = forumSelectEvent.getThemeType();
            publishForumPageData.show_range = "0";
            ApiClient.getInstance().create(ForumService.class).publishInitRx(publishForumPageData.target_fid, publishForumPageData.sid, 1)
                    .compose(RxIoTransformers.io()).compose(RxTransformers.mainThread())
                    .subscribe(new ApiObserver<PublishInitConfig>() {
                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onSuccess(PublishInitConfig publishInitConfig) {
                            ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                            setForumItemEntities(NewForumPublish2Activity.this, publishForumPageData.items_data);
                            publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                            publishForumPageData.forum_name = publishInitConfig.forum_name;
                            updataUi();
                        }

                        @Override
                        public void onFail(Throwable e, int errCode) {

                        }

                        @Override
                        public void onOtherRet(BaseEntity o, int code) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听附件上传
     */
    public void onEvent(FileEntity fileEntity) {
        // Only events whose task id matches this screen's upload task lead to a draft save; events
        // from other tasks are ignored.
        if (fileEntity.getTaskId().equals(backgroundPublishTask.getTaskId())) {//不是同一个任务，不处理
            updateOrInsertMyDraft();
        }
    }
}
