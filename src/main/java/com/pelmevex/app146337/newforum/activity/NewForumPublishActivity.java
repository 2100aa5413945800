/*
 * Builds and edits a forum post before it is published, then either saves it as a local draft or
 * leaves it when the user backs out. Static launchers set a mode in ForumPublishPageParmer. init()
 * reads that mode, loads the page data (from the server, a fresh template or a saved draft) and
 * requests the forum's publish config. Every load path stores the config in the
 * ForumPublishDataManager singleton before calling updataUi(), which draws the screen from
 * publishForumPageData. Click handlers and picker callbacks write straight into
 * publishForumPageData and redraw, so that one object is the state that preview, draft saving and
 * back-press checks all read.
 */
package com.pelmevex.app146337.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.MainTabActivity;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app146337.activity.My.SelectContactsActivity;
import com.pelmevex.app146337.activity.Pai.MapAddressLauncher;
import com.pelmevex.app146337.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app146337.newforum.adapter.ForumPublishAdapter;
import com.pelmevex.app146337.newforum.adapter.TypesBeanAdapter;
import com.pelmevex.app146337.newforum.callback.PostItemTouchCallback;
import com.pelmevex.app146337.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app146337.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app146337.newforum.widget.ExpressionView;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.QfConstant;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.retrofit.rx.RxIoThread;
import com.qianfanyun.base.retrofit.rx.RxCallback;
import com.qianfanyun.base.retrofit.rx.RxMainThread;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.ActivityStackUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtil;

import dbhelper.NewDraftDbHelper;
import draft.DraftManager;

import event.ForumSelectEvent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import keyboard.KeyboardUtils;

import network.ApiClient;

import io.reactivex.functions.Function;


/**
 * Editing screen for a new forum post. The whole post lives in publishForumPageData; views only
 * mirror it and feed changes back into it.
 */
public class NewForumPublishActivity extends BaseActivity {
    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;
    @BindView(R.id.tv_forum_preview)
    TextView tv_forum_preview;
    @BindView(R.id.iv_emoje)
    ImageView ivEmoje;
    @BindView(R.id.iv_at)
    ImageView ivAt;
    @BindView(R.id.iv_zaiyao)
    ImageView ivZaiyao;
    @BindView(R.id.iv_fengmian)
    ImageView ivFengmian;
    @BindView(R.id.iv_huati)
    ImageView ivHuati;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.activity_publish)
    RelativeLayout activityPublish;
    @BindView(R.id.expression_view)
    ExpressionView expression_view;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_yingyue)
    ImageView ivYingyue;
    @BindView(R.id.tv_choose_address)
    TextView tv_choose_address;
    @BindView(R.id.tv_choose_watch_limit)
    TextView tv_choose_watch_limit;
    @BindView(R.id.iv_delete_address)
    ImageView iv_delete_address;
    @BindView(R.id.iv_dashang)
    ImageView ivDashang;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created once, on the first updataUi() call. It stays null until a publish-config request
     * succeeds, so adapter calls made before then (emoji, topic) have nothing to act on.
     */
    private ForumPublishAdapter adapter;
    /**
     * True while the emoji panel is open. The emoji button toggles it, and initView's keyboard
     * listener resets it when the soft keyboard appears.
     */
    private boolean isShowExpression = false;
    private PublishForumPageData publishForumPageData;
    /**
     * Points at publishForumPageData.items_data. The adapter and the drag callback are built from
     * this reference, so reordering or editing items changes the page data itself.
     */
    private List<ForumItemEntity> forumItemEntities;
    /**
     * Passed to the draft save. It stays -1 unless the screen was opened from a draft, in which
     * case it holds that draft's id.
     */
    Long draftId = -1L;
    private boolean isWebviewPublishForum = false;
    private boolean finishActiityByPublishBtn = false;
    private boolean isGoToMain = false;
    /**
     * Read from the intent in init(). Its forumPublishEnterFrom field (2 draft, 3 forum id looked
     * up on the server, 4 known fid) picks the load path and decides whether an existing draft is
     * deleted on exit.
     */
    private ForumPublishPageParmer pageParmer;

    /**
     * Header row shown above the post items. It holds the title field, the payment tip and the
     * type-tag list, and initHeardView() fills the matching fields.
     */
    private View heardView;
    private EditText et_title;
    private TextView zhifu_tip_message;
    private RecyclerView typeRecycleView;
    private View line;
    private Custom2btnDialog dialog;
    private RelativeLayout topTip;

    @Override
    public void init(Bundle savedInstanceState) {
        // Views must be bound and the event bus registered before loading starts, because the load
        // callbacks and onEvent use the bound views.
        setContentView(R.layout.activity_new_forum_publish);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();
        initView();
        // All three launchers put a ForumPublishPageParmer under the "pageParmer" key. The loading
        // view stays up until updataUi() dismisses it or a request failure shows the error state.
        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        mLoadingView.showLoading(true);
        // Mode 3 knows only forumId. The first request returns the page data, and its target_fid
        // feeds a second publishInitRx request chained through flatMap.
        if (3 == pageParmer.forumPublishEnterFrom) {
            // 不知道谈论场版块id 的 页面进入初始化 先 获取到 版块id 再进行初始化其余数据
            ApiClient.getInstance().create(ForumService.class)
                    .publishInfoRx(0, pageParmer.forumId)
                    .compose(RxMainThread.transformer())
                    .flatMap(new Function<PublishForumPageData, Observable<PublishInitConfig>>() {
                        @Override
                        public Observable<PublishInitConfig> apply(PublishForumPageData data) throws Exception {
                            // Kept in the field so onSuccess can read the page data after the
                            // chained config request finishes.
                            publishForumPageData = data;
                            LogUtil.d("currentthread" + Thread.currentThread());
                            return ApiClient.getInstance().create(ForumService.class).publishInitRx(data.target_fid, 0, 1)
                                    .compose(RxIoThread.transformer())
                                    .compose(RxMainThread.transformer());
                        }
                    })
                    .compose(RxIoThread.transformer())
                    .subscribe(new RxCallback<PublishInitConfig>() {
                        @Override
                        public void onSuccess(PublishInitConfig publishInitConfig) {
                            // This must happen before updataUi(), which reads
                            // publishInitConfig.show_range from the singleton to build the payment
                            // tip.
                            ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                            // Rebinds the list reference before updataUi() passes it to the
                            // adapter. The forum name and type list then come from the config, not
                            // from the first response.
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.forum_name = publishInitConfig.forum_name;
                            publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                            updataUi();
                        }

                        @Override
                        public void onOtherRet(BaseEntity info, int status) {
                            mLoadingView.showFailed(status);
                        }


                        @Override
                        public void onFail(Throwable e, int code) {
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        public void onAfter() {

                        }
                    });
        } else if (4 == pageParmer.forumPublishEnterFrom) {
            // 从 配置好的forum数据 进入发版界面
            publishForumPageData = new PublishForumPageData();
            // A fresh PublishForumPageData starts with its own items_data list. The body item
            // added below therefore goes straight into the page data.
            forumItemEntities = publishForumPageData.items_data;
            publishForumPageData.target_type = 0;
            publishForumPageData.target_fid = pageParmer.fid;
            ForumItemEntity forumItemEntity = new ForumItemEntity();
            // Item type 7 is the kind whose content and attaches checkInputPublishContent() and
            // insertIntoMyDraft() read. A new post starts with one empty item of this type.
            forumItemEntity.setType(7);
            forumItemEntity.attaches = new ArrayList<>();
            forumItemEntities.add(forumItemEntity);
            ApiClient.getInstance().create(ForumService.class).publishInitRx(publishForumPageData.target_fid, 0, 1)
                    .compose(RxIoThread.transformer())
                    .compose(RxMainThread.transformer())
                    .subscribe(new RxCallback<PublishInitConfig>() {
                        @Override
                        public void onSuccess(PublishInitConfig publishInitConfig) {
                            ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.forum_name = publishInitConfig.forum_name;
                            publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                            updataUi();
                        }

                        @Override
                        public void onOtherRet(BaseEntity info, int status) {
                            mLoadingView.showFailed(status);
                        }


                        @Override
                        public void onFail(Throwable e, int code) {
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        public void onAfter() {

                        }
                    });
        } else if (2 == pageParmer.forumPublishEnterFrom) {
            // A draft stores the whole page data as fastjson text, written by insertIntoMyDraft().
            // It is parsed back here, and only the publish config is fetched fresh.
            publishForumPageData = JSON.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);
            // Kept so that saving on exit passes this draft's id to NewDraftDbHelper.saveDraft
            // instead of -1.
            draftId = pageParmer.myDraftEntity.getDraftId();
            ApiClient.getInstance().create(ForumService.class)
                    .publishInitRx(publishForumPageData.target_fid, 0, 1)
                    .compose(RxIoThread.transformer())
                    .compose(RxMainThread.transformer())
                    .subscribe(new RxCallback<PublishInitConfig>() {
                        @Override
                        public void onSuccess(PublishInitConfig publishInitConfig) {
                            // In draft mode forumItemEntities is assigned here for the first time.
                            // It must be set before updataUi() builds the adapter from it.
                            ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.forum_name = publishInitConfig.forum_name;
                            publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                            updataUi();
                        }

                        @Override
                        public void onOtherRet(BaseEntity info, int status) {
                            mLoadingView.showFailed(status);
                        }


                        @Override
                        public void onFail(Throwable e, int code) {
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        public void onAfter() {

                        }
                    });
        }
    }

    /**
     * Wires the emoji panel and the keyboard listener. Both are ready before any data arrives, but
     * emoji inserts go to the adapter, which exists only after the first updataUi().
     */
    private void initView() {
        publishForumTitle.setVisibility(View.GONE);
        expression_view.initView(getSupportFragmentManager(), new GetDataListener<Emojicon>() {
            @Override
            public void getData(Emojicon emojicon) {
                LogUtil.d("" + emojicon.getEmojiStr());
                adapter.addEmojicon(emojicon);
            }
        });

        // Registered here and removed in finishForumPublishActivity(). When the keyboard opens
        // (height > 0), the emoji panel is hidden so the two never share the screen.
        KeyboardUtils.addSoftInputListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 0) {
                    expression_view.setVisibility(View.GONE);
                    isShowExpression = false;
                }
            }
        });
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly. It goes through the content check, which may offer to save
        // a draft first.
        checkInputPublishContent();
    }

    @Override
    public void onDestroy() {
        // Matches the register call in init(). Without it the bus would keep delivering
        // ForumSelectEvent to a destroyed activity.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * 从选择版块选择后进入发版界面
     */
    public void onEvent(ForumSelectEvent event) {
        try {

            // Integer.valueOf throws on a non-numeric fid. The catch below swallows it, and
            // nothing in the page data has changed at that point.
            publishForumPageData.target_fid = Integer.valueOf(event.getFid());
            publishForumPageData.forum_name = event.getForumName();
            publishForumPageData.themeTypeEntity = event.getThemeType();
            // The visibility range resets to "0" for the new forum. The previous range may not
            // exist in the new forum's config list, which updataUi() searches.
            publishForumPageData.show_range = "0";
            ApiClient.getInstance().create(ForumService.class).publishInitRx(publishForumPageData.target_fid, 0, 1)
                    .compose(RxIoThread.transformer())
                    .compose(RxMainThread.transformer())
                    .subscribe(new RxCallback<PublishInitConfig>() {
                        @Override
                        public void onSuccess(PublishInitConfig publishInitConfig) {
                            // The config replaces the singleton and overrides the name and type
                            // list taken from the event. If the request fails, the callbacks do
                            // nothing and the event values stay.
                            ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                            publishForumPageData.forum_name = publishInitConfig.forum_name;
                            updataUi();
                        }

                        @Override
                        public void onOtherRet(BaseEntity info, int status) {

                        }


                        @Override
                        public void onFail(Throwable e, int code) {

                        }

                        @Override
                        public void onAfter() {

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_cancel, R.id.iv_huati, R.id.publish_forum_title, R.id.iv_zaiyao, R.id.iv_fengmian,
            R.id.iv_at, R.id.tv_choose_address, R.id.iv_delete_address,
            R.id.iv_yingyue, R.id.tv_choose_watch_limit, R.id.tv_forum_preview, R.id.iv_emoje, R.id.iv_dashang})
    public void onViewClicked(View view) {
        // Every handler edits publishForumPageData and, where the look depends on it, calls
        // updataUi() again. Before the first load finishes, the page data can still be null in
        // mode 3.
        switch (view.getId()) {
            case R.id.tv_forum_preview:
                // The same argument, 2, goes to both the check and the tip, so the message
                // explains exactly the rule that blocked the preview.
                if (publishForumPageData.judgeIsPublishEnable(2)) {
                    ForumPreviewActivity.navToActivity(mContext, publishForumPageData);
                } else {
                    showToast(publishForumPageData.unablePublishTip(2));
                }

                break;
            case R.id.tv_cancel:
                onBackPressed();

                break;
            case R.id.publish_forum_title:
                // Opens the forum picker with the current fid. The chosen forum comes back through
                // onEvent, not through a result callback.
                Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                intent.putExtra("fid", publishForumPageData.target_fid);
                intent.putExtra("has_classify", 0);
                startActivity(intent);
                break;
            case R.id.iv_emoje:
                // The button toggles the panel. Opening it also hides the keyboard, whose listener
                // would otherwise close the panel again.
                isShowExpression = !isShowExpression;
                if (isShowExpression) {
                    expression_view.setVisibility(View.VISIBLE);
                    hideKeyboard();
                } else {
                    expression_view.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_fengmian:
                //封面
                List<CommonAttachEntity> list = new ArrayList<>();
                // Flattens the attaches of all items, skipping null or empty lists, so the cover
                // picker offers every picture in the post in item order.
                for (ForumItemEntity forumItemEntity : forumItemEntities) {
                    if (forumItemEntity.attaches == null || forumItemEntity.attaches.size() == 0) {
                        continue;
                    }
                    list.addAll(forumItemEntity.attaches);
                }
                // The picker returns the chosen attaches and a show_type. updataUi() then shows
                // the selected cover icon whenever show_type is not -1.
                SetCoverActivity.navToActivity(mContext, list, publishForumPageData.title, (attaches, showType) -> {
                    publishForumPageData.attaches = attaches;
                    publishForumPageData.show_type = showType;
                    updataUi();
                });
                break;
            case R.id.iv_zaiyao:
                // The first argument is true when a summary already exists, so the summary screen
                // opens in edit mode holding the current text.
                SummaryActivity.Instance.navToActivity(mContext, !StringUtils.isEmpty(publishForumPageData.summary),
                        publishForumPageData.summary, summary -> {
                            publishForumPageData.summary = summary;
                            updataUi();
                        });
                break;
            case R.id.iv_yingyue:
                // The reset option is offered only when a music url is already set. Only the url
                // is copied back from the chosen song.
                boolean isShowReset = !StringUtils.isEmpty(publishForumPageData.music.url);
                ChooseMusicActivity.Instance.navToActivity(mContext, isShowReset, publishForumPageData.music,
                        Position.FORUM, song1 -> {
                            publishForumPageData.music.url = song1.getFileUrl();
                            updataUi();
                        });
                break;
            case R.id.iv_at:
                hideKeyboard();
                // These selection lists are static and shared. Clearing them keeps people picked
                // in an earlier session from showing up as already selected.
                BaseSettingUtils.selectedContactList.clear();
                BaseSettingUtils.selectedContactIdList.clear();
                SelectContactsActivity.navToActivityFromForum(this, new GetDataListener<List<ContactsDetailEntity>>() {
                    @Override
                    public void getData(List<ContactsDetailEntity> list) {
                        // A null result means nothing was chosen. Each returned contact is
                        // inserted as an @ mention through the adapter.
                        if (list == null) {
                            return;
                        }
                        for (ContactsDetailEntity contactsDetailEntity : list) {
                            if (adapter != null) {
                                adapter.addAtPerson(contactsDetailEntity);
                            }
                        }
                    }
                });
                break;
            case R.id.iv_huati:
                Pai_Publish_ChooseTopicActivity.navToActivity(this, new GetDataListener<InfoFlowTopicEntity>() {
                    @Override
                    public void getData(InfoFlowTopicEntity chooseTopicEntity) {
                        adapter.addTopic(chooseTopicEntity);
                    }
                });
                break;
            case R.id.tv_choose_address:
                //选择位置
                MapAddressLauncher.start(this, publishForumPageData.address, publishForumPageData.latitude, publishForumPageData.longitude,
                        false, QfConstant.MapAddress.Source.FORUM, new GetDataListener<MapAddressResultData>() {
                            @Override
                            public void getData(MapAddressResultData mapAddressResultData) {
                                publishForumPageData.latitude = mapAddressResultData.getLatitude();
                                publishForumPageData.longitude = mapAddressResultData.getLongitude();
                                tv_choose_address.setText(mapAddressResultData.getAddress());
                                // The picker can return the "show location" placeholder label as
                                // the address. In that case the stored address is cleared and the
                                // delete icon hidden, while the returned latitude and longitude
                                // are still kept.
                                if ("显示位置".equals(mapAddressResultData.getAddress())) {
                                    publishForumPageData.address = "";
                                    iv_delete_address.setVisibility(View.GONE);
                                } else {
                                    publishForumPageData.address = mapAddressResultData.getAddress();
                                    iv_delete_address.setVisibility(View.VISIBLE);
                                }
                                LogUtil.e("latitude:======" + publishForumPageData.latitude, "lontitude:======" + publishForumPageData.longitude + "address" + publishForumPageData.address);
                            }
                        });
                break;
            case R.id.iv_delete_address:
                // All three location fields are cleared together, and the label goes back to the
                // placeholder that updataUi() also shows for an empty address.
                publishForumPageData.address = "";
                publishForumPageData.latitude = "";
                publishForumPageData.longitude = "";
                tv_choose_address.setText("显示位置");
                iv_delete_address.setVisibility(View.GONE);
                break;
            case R.id.tv_choose_watch_limit:
                ChooseWatchLimitsActivity
                        .navToActivity(this, publishForumPageData.show_range, show_range -> {
                            //选择显示范围
                            publishForumPageData.show_range = show_range;
                            // The label text comes from getShow_range_Name(). updataUi() then
                            // re-checks whether range "3" needs the payment tip.
                            tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
                            updataUi();
                        });

                break;
        }
    }

    /**
     * Draws the whole screen from publishForumPageData. It is safe to call repeatedly: the list is
     * built once and only refreshed after that, while the header widgets are reset from the data
     * on every call.
     */
    private void updataUi() {
        publishForumTitle.setVisibility(View.VISIBLE);
        mLoadingView.dismissLoadingView();
        // The first call builds the adapter and its header. initHeardView() must run here, before
        // the code below touches zhifu_tip_message, et_title, line and typeRecycleView.
        if (adapter == null) {
            adapter = new ForumPublishAdapter(forumItemEntities, recyclerView);
            heardView = initHeardView();
            adapter.addHeaderView(heardView);
            // The drag callback gets the same list as the adapter, so moving an item reorders
            // items_data itself, which is what drafts and preview serialize.
            PostItemTouchCallback postItemTouchCallback = new PostItemTouchCallback(adapter, forumItemEntities);
            ItemTouchHelper helper = new ItemTouchHelper(postItemTouchCallback);
            helper.attachToRecyclerView(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);

        } else {
            // Later calls keep the existing adapter and only redraw its rows from the shared list.
            adapter.notifyDataSetChanged();
        }

        // Range "3" shows a payment tip. If several config entries have type "3" and a non-empty
        // need_cash, the last one wins. For need_cash "5", the tip is the anonymous name, the
        // fixed text, then 5.
        if (publishForumPageData.show_range.equals("3")) {
            zhifu_tip_message.setVisibility(View.VISIBLE);
            for (ShowRangeBean item : ForumPublishDataManager.getInstance().publishInitConfig.show_range) {
                if (item.type.equals("3") && !StringUtils.isEmpty(item.need_cash)) {
                    zhifu_tip_message.setText(ConfigHelper.getAnonymous(mContext) + "发帖需支付" + item.need_cash);
                }
            }
        } else {
            zhifu_tip_message.setVisibility(View.GONE);
        }
        // Forum name, address label, range label and the three tool icons are reset every time, so
        // each reflects the current page data after any picker returns.
        publishForumTitle.setText(publishForumPageData.forum_name);

        if (StringUtils.isEmpty(publishForumPageData.address)) {
            tv_choose_address.setText("显示位置");

        } else {
            tv_choose_address.setText(publishForumPageData.address);
        }
        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
        // A show_type of -1 means no cover is set. Any other value comes from the cover picker and
        // switches to the selected icon.
        if (publishForumPageData.show_type == -1) {
            ivFengmian.setImageResource(R.mipmap.cover_normal);
        } else {
            ivFengmian.setImageResource(R.mipmap.cover_select);
        }
        if (StringUtils.isEmpty(publishForumPageData.summary)) {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_normal);
        } else {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_select);
        }
        if (StringUtils.isEmpty(publishForumPageData.music.url)) {
            ivYingyue.setImageResource(R.mipmap.music_normal);
        } else {
            ivYingyue.setImageResource(R.mipmap.music_select);
        }
        // setText fires the title TextWatcher, which writes the same text back into
        // publishForumPageData.title.
        et_title.setText(publishForumPageData.title);
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null) {
            line.setVisibility(View.VISIBLE);
            for (TypesBean chooseTopicEntity : publishForumPageData.themeTypeEntity.getTypes()) {
                // Marks the tag whose id equals target_sid as selected before the list is built. A
                // target_sid that matches no tag leaves every tag unselected.
                if (publishForumPageData.target_sid == chooseTopicEntity.getTypeid()) {
                    chooseTopicEntity.setSelect(true);
                }
            }
            typeRecycleView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            // A new TypesBeanAdapter is built on each call from the current types list, so tag
            // selection reflects whatever forum is now targeted.
            typesBeanAdapter = new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new GetDataListener<Integer>() {
                @Override
                public void getData(Integer typeId) {
                    // The adapter passes back the tapped type's id.
                    publishForumPageData.target_sid = typeId;
                }
            });
            typeRecycleView.setAdapter(typesBeanAdapter);
        } else {
            line.setVisibility(View.GONE);
        }
        // A title-hint setting of 1 picks the forum_title_hint string. Any other value picks
        // forum_title_hint_no.
        if (BaseSettingUtils.getInstance().getForumTitleHintType() == 1) {
            et_title.setHint(getResources().getString(R.string.forum_title_hint));
        } else {
            et_title.setHint(getResources().getString(R.string.forum_title_hint_no));
        }
    }

    TypesBeanAdapter typesBeanAdapter;

    /**
     * Inflates the header and caches its child views in fields. updataUi() calls it once, when the
     * adapter is first created.
     */
    private View initHeardView() {
        // Inflated with a null parent because the adapter, not this method, attaches the header to
        // the list.
        heardView = LayoutInflater.from(this).inflate(R.layout.item_forum_heard, null);
        topTip = heardView.findViewById(R.id.top_tip);
        zhifu_tip_message = heardView.findViewById(R.id.zhifu_tip_message);
        et_title = heardView.findViewById(R.id.et_title);
        typeRecycleView = heardView.findViewById(R.id.rv_biao_qian);
        line = heardView.findViewById(R.id.line);
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the title in the page data on every edit, so preview, the publish check
                // and the draft JSON see the typed text without reading the view.
                publishForumPageData.title = s.toString();
            }
        });

        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        return heardView;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view token in this window works for hiding the soft keyboard. recyclerView is always
        // bound.
        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
    }

    public static void navToActivityWithTid(Context context, int tid) {
        // All three launchers stop here when the face-auth limit applies, and no screen opens.
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) return;
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer forumPublishPageParmer = new ForumPublishPageParmer();
        // Mode 3 passes the id as forumId, which init() sends to publishInfoRx to find the real
        // target_fid.
        forumPublishPageParmer.forumId = tid;
        forumPublishPageParmer.forumPublishEnterFrom = 3;
        intent.putExtra("pageParmer", forumPublishPageParmer);
        context.startActivity(intent);
    }

    public static void navToActivityFromDraft(Context context, NewDraftEntity myDraftEntity) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) return;
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer forumPublishPageParmer = new ForumPublishPageParmer();
        // Mode 2 carries the draft entity itself. init() parses its JSON and reuses its id.
        forumPublishPageParmer.forumPublishEnterFrom = 2;
        forumPublishPageParmer.myDraftEntity = myDraftEntity;
        intent.putExtra("pageParmer", forumPublishPageParmer);
        context.startActivity(intent);
    }

    public static void navToActivityWithFid(Context context, int fid) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) return;
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer forumPublishPageParmer = new ForumPublishPageParmer();
        forumPublishPageParmer.fid = fid;
        // Mode 4 passes the fid directly, and init() builds an empty post targeting it.
        forumPublishPageParmer.forumPublishEnterFrom = 4;
        intent.putExtra("pageParmer", forumPublishPageParmer);
        context.startActivity(intent);
    }

    /**
     * Decides whether leaving needs a save prompt. Any exception, such as page data still null
     * while a mode 3 load is pending, just finishes the screen.
     */
    private void checkInputPublishContent() {
        try {
            boolean isShowRemindDialog = false;
            // Any item that is not type 7 counts as content. A type 7 item counts only if its
            // content is non-empty. So [empty type 7] exits silently, while [empty type 7, any
            // other item] asks.
            for (ForumItemEntity forumItemEntity : publishForumPageData.items_data) {
                if (forumItemEntity.getItemType() == 7) {
                    if (!StringUtils.isEmpty(forumItemEntity.content)) {
                        isShowRemindDialog = true;
                    }
                } else {
                    isShowRemindDialog = true;
                }
            }
            if (isShowRemindDialog) {
                dialog = new Custom2btnDialog(mContext);
                dialog.showInfo(mContext.getString(R.string.publish_finish_remind_draft)
                        , mContext.getString(R.string.ok)
                        , mContext.getString(R.string.cancel));
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opened from a draft: the old draft row is deleted before the current
                        // state is saved, and insertIntoMyDraft() still passes the old id as
                        // draftId.
                        if (pageParmer.forumPublishEnterFrom == 2) {
                            DraftManager.deleteDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        insertIntoMyDraft();
                        finishForumPublishActivity();
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });

                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Declining also deletes the draft the screen was opened from, so
                        // discarding an edited draft removes it from the list.
                        if (pageParmer.forumPublishEnterFrom == 2) {
                            DraftManager.deleteDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        finishForumPublishActivity();
                    }
                });
            } else {
                finishForumPublishActivity();
            }
        } catch (Exception e) {
            finish();
        }

    }

    /**
     * Saves the whole page data as fastjson text, which init() parses back in mode 2.
     */
    private void insertIntoMyDraft() {
        String contentWithoutHtml = "";
        int type = 0;
        String imgUrl = "";
        // Scans for the first type 7 item only, then stops. Its first attach, if any, supplies
        // type and url.
        for (ForumItemEntity forumItemEntity : publishForumPageData.items_data) {
            if (forumItemEntity.getItemType() == 7) {
                contentWithoutHtml = forumItemEntity.contentWithOutHtml;
                if (forumItemEntity.attaches.size() > 0) {
                    type = forumItemEntity.attaches.get(0).getType();
                    imgUrl = forumItemEntity.attaches.get(0).getUrl();
                }
                break;
            }
        }
        // The draft box lists a draft from its JSON (title, text, first picture); the row is the forum kind (1), waiting (0).
        LogUtil.d("插入返回的resultId" + NewDraftDbHelper.saveDraft(draftId, 1,
                JSON.toJSONString(publishForumPageData),
                0).getDraftId());
    }

    private void finishForumPublishActivity() {
        // Dismisses the prompt before finishing, so its window is not left attached to a finished
        // activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Opens MainTabActivity as a new task only when this is the last activity on the stack, so
        // leaving does not end with an empty task.
        if (isGoToMain) {
            if (ActivityStackUtils.getActivityCount() == 1) {
                // 只剩当前页面时回到主页
                Intent intent = new Intent(mContext, MainTabActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
        // Removes the listener added in initView(), so it is not called after the screen is gone.
        KeyboardUtils.removeSoftInputListener(this);
        finish();
    }
}
