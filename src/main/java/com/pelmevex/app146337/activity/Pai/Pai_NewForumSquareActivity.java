/*
 * Shows a paged feed of posts in a RecyclerView, with pull-to-refresh and loading at the bottom,
 * and puts in this user's local unsent posts read from the ActiveAndroid Pai_PublishEntity table.
 * initView and onNewIntent build the list, rebuild publishFailedList from the database, then call
 * loadPage with lastId 0. Each response appends its page and stores the last item id as the cursor
 * for the next page. Upload progress, removal, success and failure arrive as bus events that
 * update publishFailedList and the adapter by the same position. onResume recounts pending local
 * video uploads to show or hide the upload badge.
 */
package com.pelmevex.app146337.activity.Pai;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.api.PaiSquareRequest;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.activity.Pai.adapter.PaiAdapter;
import com.pelmevex.app146337.activity.video.RecordVideoActivity;
import callback.HttpCallback;
import com.pelmevex.app146337.base.BaseActivity;
import com.pelmevex.app146337.event.PaiRemoveEvent;
import com.pelmevex.app146337.event.PaiProgressEvent;
import com.pelmevex.app146337.event.pai.PaiItemRefreshEvent;
import com.pelmevex.app146337.event.upload.UploadPaiFailedEvent;
import com.pelmevex.app146337.event.upload.UploadPaiSuccessEvent;
import com.qianfanyun.base.entity.AttachesEntity;
import com.pelmevex.app146337.entity.pai.PaiRecommendEntity;
import com.pelmevex.app146337.entity.pai.Pai_NewForumSquareEntity;
import com.pelmevex.app146337.entity.pai.Pai_PublishEntity;
import com.pelmevex.app146337.entity.pai.VideoEntity;
import com.wangjing.utilslibrary.StringUtils;
import com.pelmevex.app146337.util.PermissionUtil;
import com.pelmevex.app146337.util.FileUtil;
import com.pelmevex.app146337.util.DebugLog;
import com.pelmevex.app146337.util.SettingsManager;
import com.pelmevex.app146337.wedgit.MyLinearLayoutManager;
import com.pelmevex.app146337.wedgit.PublishChoiceDialog;
import com.pelmevex.app146337.wedgit.listVideo.widget.TextureVideoView;

import java.util.ArrayList;
import java.util.List;

public class Pai_NewForumSquareActivity extends BaseActivity {
    /**
     * Equals the message code 1 that the handler treats as a request to load the page after
     * lastId.
     */
    public static final int TRYAGAIN = 1;

    /**
     * Paging cursor: 0 asks for the first page and makes onSquareResponse reset the list. After
     * each non-empty page it holds the id of that page's last item, which the next bottom load
     * sends.
     */
    private int lastId = 0;
    /**
     * Acts as a request guard. The bottom-of-list listener loads only while this is false and sets
     * it true before loading, so repeated idle states at the bottom fire one request until a
     * non-empty page or a failed request sets it false again.
     */
    private boolean hasMore = true;
    private MyLinearLayoutManager layoutManager;
    private PaiAdapter adapter;

    private PaiRecommendEntity.DataEntity.ListEntity placeholderEntity;
    /**
     * Read from the enter_after_pai_publish extra. When true, loadLocalPublishItems shows stored
     * posts in database states 1, 2 or 3 with state 1 instead of 2.
     */
    private boolean enterAfterPaiPublish = false;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_pai)
    RelativeLayout rl_pai;

    @BindView(R.id.rl_upload)
    RelativeLayout rlUpload;
    @BindView(R.id.tv_upload_size)
    TextView tvUploadSize;

    /**
     * True once publishFailedList has been handed to the adapter. It stops a first-page response
     * from clearing the adapter or adding the local posts a second time. It also decides whether
     * upload events update adapter items in place or add the list first. Refresh and onNewIntent
     * reset it to false.
     */
    boolean isAddUploadItemToAdapter = false;
    /**
     * Read from the publish_item_sending_index extra in loadLocalPublishItems and written to the
     * debug log there.
     */
    private int publishSendingIndex = 0;
    private boolean isPullRefresh = false;
    private boolean settingFlag = true;

    private PaiSquareRequest<Pai_NewForumSquareEntity> squareRequest;

    /**
     * Local unsent posts built from the database, newest row id first. Positions from upload
     * events and from the adapter's remove callback index into this list, so it must stay aligned
     * with the adapter.
     */
    List<PaiRecommendEntity.DataEntity.ListEntity> publishFailedList = new ArrayList<>();

    protected void onPrepare() {

    }

    /**
     * Handles a relaunch into the existing instance. The new intent is stored first because the
     * extras are read later through getIntent(). The method then builds a new adapter and
     * listeners and reloads from the first page.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        enterAfterPaiPublish = getIntent().getBooleanExtra("enter_after_pai_publish", false);
        isAddUploadItemToAdapter = false;
        placeholderEntity = new PaiRecommendEntity.DataEntity.ListEntity();
        initRefreshAndList();
        initClickListeners();

        mLoadingView.showLoading(true);
        lastId = 0;
        loadPage(lastId);
    }

    /**
     * ButterKnife binding must come before any view field is used. The bus registration made here
     * is undone in onDestroy. The first load runs with lastId still 0, so it is treated as a first
     * page.
     */
    @Override
    protected void initView(Bundle paramBundle) {
        setContentView(R.layout.activity_pai_newforumsquare);
        ButterKnife.bind(this);

        setSlidrCanBack();
        MyApplication.getBus().register(this);
        enterAfterPaiPublish = getIntent().getBooleanExtra("enter_after_pai_publish", false);
        settingFlag = SettingsManager.getInstance().getSettingFlag();
        placeholderEntity = new PaiRecommendEntity.DataEntity.ListEntity();
        initRefreshAndList();
        initClickListeners();

        mLoadingView.showLoading(true);
        loadPage(lastId);
    }

    /**
     * Each call creates a new request object and a new adapter, so after onNewIntent the earlier
     * adapter items are dropped rather than merged. The method ends by reloading local posts, so
     * publishFailedList is filled before the first response arrives.
     */
    private void initRefreshAndList() {
        toolbar.setContentInsetsAbsolute(0, 0);
        squareRequest = new PaiSquareRequest<>();

        //swiperefreshlayout
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing isAddUploadItemToAdapter lets the first-page response clear the adapter
                // and re-add the reloaded local posts.
                isPullRefresh = true;
                isAddUploadItemToAdapter = false;
                // 获取本地缓存发布item
                loadLocalPublishItems();

                // Resetting to 0 makes the response follow the first-page branch: clear, re-add
                // local posts, and possibly show empty.
                lastId = 0;
                loadPage(lastId);
            }
        });

        layoutManager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);//禁止嵌套滑动
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Stored while scrolling so that the idle-state check below can compare it with
                // the item count.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // True when the last adapter position is visible at rest. For example, with 12
                    // items, position 11 visible gives 11 + 1 == 12.
                    if ((lastVisiblePosition + 1 == adapter.getItemCount()) && !hasMore) {
                        hasMore = true;
                        loadPage(lastId);
                        DebugLog.debug("onScrollStateChanged==》", "到底啦");

                    }
                }
            }
        });

        adapter = new PaiAdapter(this, handler, getSupportFragmentManager());
        recyclerView.setAdapter(adapter);
        // Keeps publishFailedList aligned with adapter removals by position. A position past the
        // end of the list throws IndexOutOfBoundsException, which the catch prints and ignores.
        adapter.setOnItemRemoveListener(new PaiAdapter.OnItemRemoveListener() {
            @Override
            public void onItemRemoved(int position) {
                try {
                    if (publishFailedList != null && publishFailedList.size() != 0) {
                        publishFailedList.remove(position);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 获取本地缓存发布item
        loadLocalPublishItems();
    }

    private void initClickListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rl_pai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to LoginActivity instead of the publish choice.
                boolean isLogin = MyApplication.getInstance().isLogin();
                if (isLogin) {

                    // The publish choice opens only when this check with code 2 passes. Otherwise
                    // this listener does nothing further.
                    if (PermissionUtil.checkPermission(mContext, 2)) {
                        final PublishChoiceDialog dialog = new PublishChoiceDialog(Pai_NewForumSquareActivity.this);
                        // The first listener starts video recording through the permission check,
                        // and the second opens PaiPublishActivity. Each one dismisses the dialog
                        // after starting.
                        dialog.setClickListeners(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startRecordVideo();


                                dialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Pai_NewForumSquareActivity.this, PaiPublishActivity.class);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();

                    }
                } else {
                    Intent intent = new Intent(Pai_NewForumSquareActivity.this, LoginActivity.class);
                    startActivity(intent);
                }

            }
        });
        rl_pai.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 长按文字发布动态
                boolean isLogin = MyApplication.getInstance().isLogin();
                // Opens the publisher with extras that ask for a text post without first starting
                // photo selection. Logged-out users go to login instead.
                if (isLogin) {
                    Intent intent = new Intent(mContext, PaiPublishActivity.class);
                    intent.putExtra("long_click_publish_text" , true);
                    intent.putExtra("need_start_photo_select_activity" , false);
                    DebugLog.debug("onLongClick_Pai" , "longClick pai publish text...");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }



                // Returning true consumes the long press, so no click is delivered when the
                // finger lifts.
                return true;
            }
        });

        // This badge is visible only when refreshLocalPublishCount finds at least one pending
        // video upload.
        rlUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext,UploadVideoActivity.class));
            }
        });
    }

    /**
     * 获取派topic数据
     */
    private void loadPage(final int id) {
        // Fetches one page after the given id. Both success and a non-zero ret go to
        // onSquareResponse, which branches on ret. An id of 0 marks a first page: the list is
        // reset, and a failure shows the full-screen retry.
        squareRequest.getSquareData(id, new HttpCallback<Pai_NewForumSquareEntity>() {
            @Override
            public void onSuc(Pai_NewForumSquareEntity response) {
                onSquareResponse(response);
            }

            @Override
            public void onOtherRet(Pai_NewForumSquareEntity response, int ret) {
                onSquareResponse(response);
            }

            @Override
            public void onAfter() {
                // Stops the pull-refresh spinner after every outcome. The null check covers a
                // callback that runs after the view field has been cleared.
                if (swiperefreshlayout != null) {
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onFail(retrofit2.Call<Pai_NewForumSquareEntity> call, Throwable e, int httpCode) {
                // Setting hasMore to false lets the next idle state at the bottom request the same
                // page again. Footer state 3 is the same value used for a server-side error.
                hasMore = false;
                adapter.setFooterState(3);
                if (id == 0) {
                    mLoadingView.showFailed(true);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingView.showLoading(true);
                            // Retries with the captured id, which in this branch is the first
                            // page.
                            loadPage(id);
                        }
                    });
                }
            }

            public void onSquareResponse(Pai_NewForumSquareEntity entity) {
                try {
                    if (entity.getRet() == 0) {
                        DebugLog.debug("Publish_Pai_Success", "Pai_NewForumSquareActivity===>>>request data successfully...");
                        List<PaiRecommendEntity.DataEntity.ListEntity> data = entity.getData();
                        int currentCount = data.size();
                        //下拉刷新时清空list、并且重置一些状态
                        if (id == 0) {
                            // When local posts are already in the adapter, for example added by an
                            // upload event before this response, the adapter is not cleared, so
                            // they stay visible.
                            if (!isAddUploadItemToAdapter) {
                                adapter.clearData();
                            }
                            // Adds local posts at most once until the flag is reset by refresh or
                            // a new intent.
                            if (!isAddUploadItemToAdapter && publishFailedList != null && publishFailedList.size() != 0) {
                                isAddUploadItemToAdapter = true;
                                DebugLog.debug("Publish_Pai_Success", "onResponse_success===>>add pai_publishFailed_list success");
                                adapter.addUploadItems(publishFailedList);
                            } else {
                                DebugLog.debug("Publish_Pai_Success", "onResponse_success===>>add pai_publishFailed_list fail; isAddUploadItemToAdapter: " + isAddUploadItemToAdapter);
                            }
                            // An empty first page asks the loading view for its empty state.
                            if (currentCount == 0) {
                                mLoadingView.showEmpty(true);
                            }
                        }
                        // A non-empty page sets hasMore to false so that loading at the bottom can
                        // run again, with footer 1. An empty page leaves hasMore true, which
                        // blocks further bottom loads, with footer 2.
                        if (currentCount > 0) {
                            hasMore = false;
                            adapter.setFooterState(1);
                        } else {
                            hasMore = true;
                            adapter.setFooterState(2);
                        }
                        adapter.addData(data);
                        // A short page overrides footer 1 with 2. For example, a page of 3 items
                        // ends with footer 2 while hasMore is false, so a later bottom idle still
                        // requests the next page.
                        if (currentCount < 5) {
                            adapter.setFooterState(2);
                        }
                        //上拉加载更多时记录最后一条ID
                        if (currentCount > 0) {
                            // A page whose last item has id 880 makes the next bottom load request
                            // the page after 880.
                            lastId = entity.getData().get(currentCount - 1).getId();
                        }
                        mLoadingView.dismissLoadingView();
                        if (adapter != null){
                            // After each successful page, starts every video view the adapter
                            // reports that is not already playing.
                            for (TextureVideoView view : adapter.getVideoViews()){
                                if (!view.isPlaying()){
                                    view.start();
                                    DebugLog.print("onstart start video");
                                }
                            }
                        }
                    } else {
                        mLoadingView.dismissLoadingView();
                        // The "" + concatenation turns a null text into the string "null" rather
                        // than throwing.
                        Toast.makeText(Pai_NewForumSquareActivity.this, "" + entity.getText(), Toast.LENGTH_LONG).show();
                        adapter.setFooterState(3);
                        hasMore = false;
                        if (id == 0) {
                            mLoadingView.showFailed(true);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mLoadingView.showDefaultLoading();
                                    // Retries with the current lastId, which is the cursor last
                                    // saved by a non-empty page.
                                    loadPage(lastId);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Any exception while handling the response, such as a null entity or a null
                    // data list, is printed and ignored. Steps before the throw keep their effect.
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Recounts on every return, so the badge reflects uploads that changed while another screen
     * was in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshLocalPublishCount();
    }

    /**
     * Counts this user's stored posts that have a video, are in state 1 or 2, and whose video file
     * still exists. For example, rows in states 1, 2 and 0, all with existing files, give 2 and
     * show "2". A count of 0 hides the badge.
     */
    private void refreshLocalPublishCount() {
        int count = 0;
        List<Pai_PublishEntity> entityList = new Select().from(Pai_PublishEntity.class).where(" uid = ? ", MyApplication.getInstance().getUid()).orderBy(" id desc").execute();
        for (Pai_PublishEntity itemData : entityList) {
            if (itemData.getVideo() != null && ((itemData.getState() == 1) || (itemData.getState() == 2)) && FileUtil.exists(itemData.getVideo().getUrl())) {
                count++;
            }
        }
        if (count <= 0) {
            rlUpload.setVisibility(View.GONE);
        } else {
            rlUpload.setVisibility(View.VISIBLE);
            tvUploadSize.setText(count + "");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Passed to the adapter. A message with what 1 reloads the page after lastId.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    loadPage(lastId);
                    break;
            }
        }
    };

    /**
     * Updates the upload progress of the row at the event's adapter position and redraws only that
     * row.
     */
    public void onEventMainThread(PaiProgressEvent event) {
        int position = event.getPosition();
        int progress = event.getProgress();
        adapter.setUploadProgress(progress, position);
        adapter.notifyItemChanged(position);
    }

    public void onEventMainThread(PaiRemoveEvent event) {
        int position = event.getPosition();
        adapter.removeItem(position);
    }

    private int lastUploadId = -1;
    private boolean stateFlag = false;

    /**
     * Gives the local post at the event's position its server id and share data. If the local
     * posts are already in the adapter, the same fields are copied into the adapter item at that
     * position. Otherwise the whole list is added now. The post's database row is then deleted and
     * the badge recounted. A position outside publishFailedList throws, and the catch skips every
     * later step.
     */
    public void onEvent(UploadPaiSuccessEvent event) {
        DebugLog.debug("Pai_NewForumSquareActivity", "UploadPaiSuccessEvent; event: " + event);
        try {
            int position = event.getPosition();
            DebugLog.debug("Pai_NewForumSquareActivity", "UploadPaiSuccessEvent; position: " + position);
            PaiRecommendEntity.DataEntity.ListEntity bean = publishFailedList.get(position);
            lastUploadId = event.getId();
            if (bean != null) {
                bean.setId(event.getId());
                // Concatenation stores "null" when the event has no share image or URL.
                bean.setShare_img(event.getShareImg() + "");
                bean.setShare_url(event.getShareUrl() + "");

                DebugLog.debug("Pai_NewForumSquareActivity", "UploadPaiSuccessEvent===>>bean.getShare_img: " + bean.getShare_img());
                if (isAddUploadItemToAdapter) {
                    bean.setState(0);
                    adapter.getItem(position).setState(0);
                    adapter.getItem(position).setId(bean.getId());
                    adapter.getItem(position).setShare_img(bean.getShare_img());
                    adapter.getItem(position).setShare_url(bean.getShare_url());
                    adapter.notifyItemChanged(position);
                } else {
                    bean.setState(0);
                    adapter.addUploadItems(publishFailedList);
                    isAddUploadItemToAdapter = true;
                }

                // 删除数据库已发布成功元素
                new Delete().from(Pai_PublishEntity.class).where(" Id = ? ", bean.getUploadItemDBId()).execute();
            }
            // Runs after the row deletion, so the deleted post no longer counts toward the badge.
            refreshLocalPublishCount();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the local post at the event's position as state 2. The change is made in the adapter
     * too, or the list is added if it is not there yet. The database row is kept, so the post
     * comes back on the next refresh.
     */
    public void onEvent(UploadPaiFailedEvent event) {
        try {
            int position = event.getPosition();
            DebugLog.debug("Pai_NewForumSquareActivity", "UploadPaiFailedEvent; position: " + position);
            PaiRecommendEntity.DataEntity.ListEntity bean = publishFailedList.get(position);
            bean.setState(2);

            if (isAddUploadItemToAdapter) {
                adapter.getItem(position).setState(2);
                adapter.notifyItemChanged(position);
            } else {
                adapter.addUploadItems(publishFailedList);
                isAddUploadItemToAdapter = true;
            }
            refreshLocalPublishCount();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void onEvent(PaiItemRefreshEvent event){
        // Passes the event's value to the adapter, which decides which item to update.
        adapter.refreshItem(event.getValue());
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no bus event reaches a destroyed activity.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Rebuilds publishFailedList from this user's stored posts, newest row id first. Each post
     * becomes a feed item with id 0, the current user's profile, zero counts and a fixed time
     * label. When logged out it returns before clearing, so the previous entries stay.
     */
    private void loadLocalPublishItems() {
        boolean isLogin = MyApplication.getInstance().isLogin();
        if (!isLogin) {
            return;
        }
        publishFailedList.clear();
        publishSendingIndex = getIntent().getIntExtra("publish_item_sending_index", 0);
        String uid = "" + MyApplication.getInstance().getUid();
        List<Pai_PublishEntity> pai_publishList = new Select().from(Pai_PublishEntity.class).where(" uid = ? ", uid).orderBy(" id desc").execute();
        if (pai_publishList != null && pai_publishList.size() != 0) {
            DebugLog.debug("Publish_Pai_Success", "getTotalPublishPai===>local_paiPublishList is get; size is ===>" + pai_publishList.size() + "\n"
                    + "enterAfterPaiPublish===>" + enterAfterPaiPublish + "\n"
                    + "publishSendingItemIndex===>>" + publishSendingIndex);
            for (int i = 0; i < pai_publishList.size(); i++) {
                Pai_PublishEntity bean = pai_publishList.get(i);
                List<Pai_PublishEntity.ImagePathEntity> pathEntityList = bean.imagePaths();

                PaiRecommendEntity.DataEntity.ListEntity data = new PaiRecommendEntity.DataEntity.ListEntity();
                data.setUploadItemDBId(bean.getId());
                // Right after a publish, rows in states 1, 2 or 3 show as state 1. Every other
                // case shows as 2, for example a state-1 row seen when entering from elsewhere.
                if (enterAfterPaiPublish && ((bean.getState() == 1) || (bean.getState() == 2) || (bean.getState() == 3))) {
                    data.setState(1);
                } else {
                    data.setState(2);
                }
                DebugLog.debug("Publish_Pai_Success", "data.getState===>" + data.getState() + "; for index: " + i);
                data.setId(0);
                try {
                    // A missing or non-numeric level throws, and the catch falls back to level 1.
                    data.setLv(Integer.parseInt(MyApplication.getInstance().getGoldLevelEntity().getU_level_num()));
                } catch (Exception e) {
                    data.setLv(1);
                }

                data.setUser_id(MyApplication.getInstance().getUid());
                data.setNickname("" + MyApplication.getInstance().getUserName());
                data.setAvatar("" + MyApplication.getInstance().getUserDataEntity().getFaceurl());
                data.setVip(0);
                data.setGender(MyApplication.getInstance().getUserDataEntity().getGender());
                data.setContent("" + bean.getContent());
                data.setReason("");
                data.setAddress("" + bean.getAddress());
                // A video is attached only when the stored video has a non-empty URL.
                if (bean.getVideo() != null && !StringUtils.isEmpty(bean.getVideo().getUrl())){
                    VideoEntity entity = new VideoEntity();
                    entity.setUrl(bean.getVideo().getUrl());
                    entity.setWidth(bean.getVideo().getW());
                    entity.setHeight(bean.getVideo().getH());
                    entity.setTime_length(bean.getVideo().getTime_length());
                    data.setVideo(entity);
                }
                data.setModule_from(bean.isFromEdit());
                data.setShare_url("");
                data.setIs_liked(0);
                data.setCreated_at("刚刚");
                data.setLike_num(0);
                data.setReply_num(0);
                data.setLikes(new ArrayList<>());
                data.setReplies(new ArrayList<>());

                List<AttachesEntity> attaches = new ArrayList<>();
                if (pathEntityList != null && pathEntityList.size() > 0) {
                    for (int j = 0; j < pathEntityList.size(); j++) {
                        AttachesEntity attachesEntity = new AttachesEntity();
                        attachesEntity.setUrl(pathEntityList.get(j).getPath());
                        attachesEntity.setBig_url(pathEntityList.get(j).getPath());
                        DebugLog.debug("getTotalPublishFailurePai", "attachesEntity index: " + j + " ; url: " + attachesEntity.getUrl());
                        attaches.add(attachesEntity);
                    }
                }
                data.setAttaches(attaches);
                // 视频动态以封面图作为附件
                if (data.getVideo() != null && !StringUtils.isEmpty(data.getVideo().getUrl())) {
                    List<AttachesEntity> attachesEntities = new ArrayList<>();
                    AttachesEntity entity = new AttachesEntity();
                    entity.setUrl(data.getVideo().getUrl().replace(".mp4", ".jpg"));
                    attachesEntities.add(entity);
                    data.setAttaches(attachesEntities);
                }

                publishFailedList.add(data);
            }

        } else {
            DebugLog.debug("Publish_Pai_Success", "getTotalPublishFailurePai=====>>> pai_publishFailed_list is null");
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }
    /*
	* 权限判断
	*/
    private String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Cleared and refilled on each startRecordVideo call.
     */
    private List<String> missingPermissions = new ArrayList<>();
    /**
     * On Android 6.0 and later, checks camera, audio and storage permissions and requests only the
     * missing ones with request code 0, which onRequestPermissionsResult handles. Earlier versions
     * open the recorder directly.
     */
    private void startRecordVideo() {


        missingPermissions.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permissions.length; i++) {
                int per = ActivityCompat.checkSelfPermission(this, permissions[i]);
                if (per != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permissions[i]);
                }

            }
            if (missingPermissions.size() == 0) {
                startActivity(new Intent(this, RecordVideoActivity.class));
                overridePendingTransition(R.anim.slide_in_bottom, 0);
            } else {
                requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]), 0);
            }
        } else {
            startActivity(new Intent(this, RecordVideoActivity.class));
            overridePendingTransition(R.anim.slide_in_bottom, 0);
        }


    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Starts recording only if every result is granted. An empty grantResults, which occurs
        // when the request is interrupted, leaves allGranted false and shows the failure toast.
        if (requestCode == 0) {
            boolean allGranted = false;
            // For results [granted, denied], the first pass sets allGranted true and the second
            // resets it to false and breaks.
            for (int i = 0; i < grantResults.length; i++) {
                boolean hasPermission = (grantResults[i] == PackageManager.PERMISSION_GRANTED);
                if (!hasPermission) {
                    allGranted = false;
                    break;
                }
                allGranted = true;
            }
            if (allGranted) {
                startActivity(new Intent(this, RecordVideoActivity.class));
                overridePendingTransition(R.anim.slide_in_bottom, 0);
            }else {
                Toast.makeText(this,R.string.camera_author_failure,Toast.LENGTH_SHORT).show();
            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
