/*
 * Shows a video detail page with its player, title, counts, hot and paged comments, likes, replies
 * and sharing. init reads the intent extras, finds the views, builds the list adapter and scroll
 * loader, then calls getData. On the first page, getData binds the video from the first head item
 * and adds the rest with titled comment groups; later pages only append feed items. The fields
 * page, cursors, hasMore and loading are shared between getData, the footer handler and the scroll
 * loader to drive paging. Replies come through VideoCommentView or the event bus, and back press
 * can hand videoInfo to a static listener.
 */
package com.pelmevex.app146337.fragment.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.infoflowmodule.delegateadapter.PayContentVideoDetailAdapter;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app146337.util.AgreementUtils;
import com.pelmevex.app146337.wedgit.playvideo.ContentPayVideoPlayView;
import com.pelmevex.app146337.wedgit.playvideo.WebViewPlayView;
import com.pelmevex.app146337.wedgit.video.VideoCommentAdapter;
import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.apiservice.VideoApiService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.PraiseResult;
import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app146337.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.PreLoader.InfLoaderExecutor;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.ActivityStackUtils;
import com.wangjing.utilslibrary.HandlerUtils;
import com.wangjing.utilslibrary.StringUtils;

import com.qianfanyun.base.wedgit.ShareDialog;

import image.DisplayOptions;
import image.ImageLoader;

import java.util.List;

import account.UserManager;

import network.ApiClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import callback.HttpCallback;

import listener.NoDoubleClickListener;

import retrofit2.Call;

public class PayContentVideoDetailActivity extends BaseActivity {
    public RImageView avatarView;//用户头像
    public TextView titleView;//视频标题
    public TextView viewCountView;//播放量
    public TextView descriptionView;//简介
    public TextView commentCountView;//评论数量
    public TextView bottomCommentCountView;//评论数量
    public TextView praiseCountView;//点赞数量
    public RecyclerView recyclerView;
    public RLinearLayout commentLayout;//评论按钮

    public VideoCommentView commentView;
    /**
     * Read from the "videoId" extra in init and sent with every request; likeVideo,
     * scheduleAddExp, onEvent and showBottomReplyView parse it with Integer.valueOf, so those
     * paths need a numeric string.
     */
    public String videoId;
    public ContentPayVideoPlayView playView;
    public ContentPayVideoInfo videoInfo;
    public ImageView praiseIcon;
    public Drawable praiseDrawable;
    public ImageView bottomPraiseIcon;
    public RelativeLayout bottomPraiseBar;
    public LinearLayout commentBar;
    public LinearLayout praiseBar;
    public RelativeLayout commentIconLayout;
    /**
     * Start position taken from the intent (0 when absent) and copied into videoInfo before the
     * player is bound.
     */
    public long currentProgress;
    /**
     * Static, so one listener is shared by every instance; the five-argument naveToActivity sets
     * it, and onBackPressed calls it once and then nulls it.
     */
    public static GetDataListener<ContentPayVideoInfo> callBack;
    /**
     * Only when this is true does back press deliver videoInfo to callBack; the two-argument
     * naveToActivity never sets the extra, so it stays false there.
     */
    public boolean needCallBack = false;
    public RelativeLayout shareLayout;//分享按钮
    public ForumPlateShareEntity shareInfo;//分享信息
    public PayContentVideoDetailAdapter adapter;
    /**
     * True while a getData request is in flight; onAfter clears it, and the scroll loader's
     * isLoading reads it so a scroll does not start a second request.
     */
    public boolean loading = false;
    /**
     * 1 means the next response is handled as the first page (video, head items, titled groups,
     * share); it grows only when a feed page brings items.
     */
    public int page = 1;//页数
    /**
     * Sent with each request and replaced by the server's cursor after every success; the refresh
     * footer resets it to "0" together with page.
     */
    public String cursors = "0";//游标
    /**
     * Read by the scroll loader's hasMoreData; getData sets it false once a page comes back with
     * no feed items, which stops further automatic loads.
     */
    public boolean hasMore = true;
    /**
     * Kept so onDestroy can remove the delayed task; it stays null when the user is not logged in.
     */
    public Runnable addExpTask;
    public WebViewPlayView webPlayView;

    /**
     * Loads one page for videoId at the current cursor; the page field selects how the response is
     * merged into the adapter and the cursor is advanced afterwards.
     */
    private void getData() {
        loading = true;
        ApiClient.getInstance().create(VideoApiService.class).view(videoId,cursors).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                // Clears the in-flight flag so the scroll loader and footer may request again.
                loading = false;
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorNo) {
                 // Failure handling depends on page: the first page shows the failed loading view,
                 // later pages move the footer to its retry state.
                 showLoadError(errorNo);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int errorNo) {
                showLoadError(errorNo);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                mLoadingView.dismissLoadingView();
                if (page == 1) {//第一页
                    // The first head item carries the video itself; it is parsed and bound, then
                    // removed so only the remaining head items become list rows.
                    List<ModuleItemEntity> headDatas = response.getData().getHead();
                    if(headDatas.size()>0){
                        InfoFlowVideoEntity videoEntity = getInfoFlowEntity(headDatas.get(0).getData(), InfoFlowVideoEntity.class);
                        bindVideoInfo(videoEntity);
                        headDatas.remove(0);
                    }
                    adapter.addData(headDatas);


                    List<ModuleItemEntity> hotReplys = response.getData().getExt() != null
                            ? response.getData().getExt().getHot_reply() : null;
                    if (hotReplys!=null&&hotReplys.size() > 0) {
                        ModuleItemEntity hotTitle = new ModuleItemEntity();
                        hotTitle.setLine(0);
                        hotTitle.setType(999999);
                        InfoFlowTitleModelEntity hotData = new InfoFlowTitleModelEntity();
                        hotData.title = "热门评论";
                        hotTitle.setData(hotData);

                        hotReplys.add(0, hotTitle);
                        adapter.addData(hotReplys);
                    }

                    // The first feed page gets its own "全部评论" title row the same way; an empty or
                    // missing feed adds no title.
                    List<ModuleItemEntity> moreReplys = response.getData().getFeed();
                    if (moreReplys!=null &&moreReplys.size() > 0) {
                        ModuleItemEntity allReplyTitle = new ModuleItemEntity();
                        allReplyTitle.setLine(0);
                        allReplyTitle.setType(999999);
                        InfoFlowTitleModelEntity allData = new InfoFlowTitleModelEntity();
                        allData.title = "全部评论";
                        allReplyTitle.setData(allData);

                        moreReplys.add(0, allReplyTitle);
                        adapter.addData(moreReplys);


                        // Moving page to 2 sends the next getData into the later-pages branch.
                        page += 1;
                        hasMore = true;
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                    } else {
                        // An empty first page leaves the footer in the empty state, which the
                        // footer click handler turns into opening the reply input.
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_EMPTY);
                        hasMore = false;
                    }

                    if(response.getData().getExt()!=null){
                        // Share info only comes with the first page; the player, web player and
                        // share button all route to showShareDialog, which reads shareInfo, and
                        // they are wired only when it is non-null.
                        shareInfo = response.getData().getExt().getShare();//获取分享信息
                        if (shareInfo != null) {//设置分享
                            playView.setShareIconVisiable(new GetDataListener() {
                                @Override
                                public void getData(Object object) {
                                    showShareDialog();
                                }
                            });

                            webPlayView.setShareIconVisiable(new GetDataListener() {
                                @Override
                                public void getData(Object object) {
                                    showShareDialog();
                                }
                            });

                            shareLayout.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    showShareDialog();
                                }
                            });


                        }
                    }

                } else {//后续页
                    // Later pages append feed items with no title row; an empty page ends paging
                    // with the no-more footer.
                    List<ModuleItemEntity> moreReplys = response.getData().getFeed();
                    if(moreReplys.size()>0){
                        adapter.addData(moreReplys);
                        hasMore = true;
                        page += 1;
                    }else{
                        hasMore = false;
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                    }
                }

                // Runs after either branch, so the next request continues from the cursor the
                // server just returned.
                cursors = response.getData().getCursors();
            }
        });
    }

    /**
     * Turns a fastjson JSONObject into clazz by serializing it back to JSON text and parsing that;
     * if obj is some other type the cast throws ClassCastException and null is returned; the
     * result is cast unchecked to T.
     */
    public static <T> T getInfoFlowEntity(Object obj, Class clazz) {
        try{
            return (T) JSON.parseObject(((JSONObject) obj).toJSONString(), clazz);
        }catch (ClassCastException e){
            return null;
        }
    }

    /**
     * Stores the listener in the static callBack before starting, so the new instance finds it;
     * the extras are read back in init.
     */
    public static void naveToActivity(Context context, String videoId, long currentProgress, boolean needCallBack, GetDataListener<ContentPayVideoInfo> listener) {
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("currentProgress", currentProgress);
        intent.putExtra("needCallBack",needCallBack);
        callBack = listener;
        context.startActivity(intent);
    }

    /**
     * Uses only the first item of the entity; with no items nothing is bound and the comment and
     * praise bars keep no click listeners.
     */
    public final void bindVideoInfo(InfoFlowVideoEntity videoEntity) {
        if(videoEntity.getItems().size()>0){
            videoInfo = videoEntity.getItems().get(0);//取第一个视频数据
            videoInfo.setCurrentProgress(currentProgress);//进度

            // A non-empty url shows the web player; otherwise the native player is shown and bound
            // with the info and videoId, so only one of them is made visible here.
            if (!StringUtils.isEmpty(videoInfo.getUrl())) {
                webPlayView.setVisibility(View.VISIBLE);
                webPlayView.setData(videoInfo.getUrl());
            }else{
                playView.setVisibility(View.VISIBLE);
                playView.bindData(videoInfo,videoId);
            }

            titleView.setText(videoInfo.getTitle());
            // A count of "0" shows the label "播放" instead of a number.
            if (!videoInfo.getView_num().equals("0")) {
                viewCountView.setText(videoInfo.getView_num()+"");
            } else {
                viewCountView.setText("播放");
            }

            descriptionView.setText(videoInfo.getDescription());


            setCommentCount(videoInfo.getReply_num());//设置评论数量
            updatePraiseView(videoInfo);

            // Listeners are attached here and not in init because likeVideo needs the bound
            // videoInfo.
            commentBar.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    showBottomReplyView();
                }
            });
            praiseBar.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    likeVideo(videoInfo);
                }
            });
            bottomPraiseBar.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    likeVideo(videoInfo);
                }
            });
        }

    }

    public final void likeVideo(ContentPayVideoInfo videoEntity) {
        // videoId must be a numeric string, or Integer.valueOf throws NumberFormatException. Each
        // tap turns the like over; only a successful response changes the liked state and count,
        // failures leave the view as it was.
        ApiClient.getInstance().create(VideoApiService.class).ping(0,Integer.valueOf(videoId)).enqueue(new HttpCallback<BaseEntity<PraiseResult>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<PraiseResult>> call, Throwable t, int errorNo) {

            }

            @Override
            public void onOtherRet(BaseEntity<PraiseResult> response, int errorNo) {

            }

            @Override
            public void onSuc(BaseEntity<PraiseResult> response) {
                // The liked flag is flipped locally, while the count is taken from the response;
                // the view is then redrawn from the entity.
                videoEntity.setIs_like(!videoEntity.getIs_like());
                videoEntity.setLike_num(response.getData().getLike_num());
                updatePraiseView(videoEntity);
            }
        });
    }

    //加载错误
    public final void showLoadError(final int errno){
        // Page 1 shows the failed state with errno, and a tap on it loads the page again; later
        // pages set the footer to 1106, which the footer handler treats as load more, and hide
        // the loading view.
        try {
            // page is still 1 while the first load fails, since it only grows after a successful
            // page with items.
            if (page == 1) {
                mLoadingView.showFailed(errno);
            } else {
                adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_AGAIN);
                mLoadingView.dismissLoadingView();
            }
            // The retry listener is set again on every error; it calls getData with the unchanged
            // page and cursor, so a retry repeats the request that failed.
            mLoadingView.setOnFailedClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    mLoadingView.showLoadingView();
                    getData();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Takes the count as a string and compares it with "0": zero shows "评论" at the top and nothing
     * at the bottom, any other value shows the number in both places.
     */
    public final void setCommentCount(String commentCount) {
        if (!commentCount.equals("0")) {
            commentCountView.setText(commentCount + "");
            bottomCommentCountView.setText(commentCount + "");
        } else {
            commentCountView.setText("评论");
            bottomCommentCountView.setText("");
        }
    }

    public final void updatePraiseView(ContentPayVideoInfo videoEntity) {
        if (videoEntity.getIs_like()) {
            // The tinted selected icon is built once with the theme's main color and cached in
            // praiseDrawable, then shared by both praise icons.
            if(praiseDrawable==null){
                praiseDrawable = DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.praise_icon_selected), ConfigHelper.getColorMainInt(mContext));
            }
            praiseIcon.setImageDrawable(praiseDrawable);
            bottomPraiseIcon.setImageDrawable(praiseDrawable);
            praiseCountView.setTextColor(ConfigHelper.getColorMainInt(mContext));
        } else {
            praiseIcon.setImageResource(R.mipmap.praise_icon);
            bottomPraiseIcon.setImageResource(R.mipmap.praise_icon);

            // Unliked state uses the plain icon in both places and dark gray count text.
            praiseCountView.setTextColor(Color.parseColor("#222222"));
        }

        // Like count "0" is shown as the label "点赞"; any other string is shown as is.
        if (!videoEntity.getLike_num().equals("0")) {
            praiseCountView.setText(videoEntity.getLike_num() + "");
        } else {
            praiseCountView.setText("点赞");
        }
    }



    /**
     * Schedules one addExp request for this video to run 15 seconds later; login is checked only
     * when scheduling, and the response is not used.
     */
    public final void scheduleAddExp(){
        if(!UserManager.getInstance().isLogin()){
            return;
        }
        addExpTask = new Runnable() {
            @Override
            public void run() {
                ApiClient.getInstance().create(VideoApiService.class).addExp(Integer.valueOf(videoId)).enqueue(
                        new HttpCallback<BaseEntity<Void>>() {

                            @Override
                            public void onAfter() {

                            }

                            @Override
                            public void onFail(
                                    Call<BaseEntity<Void>> call, Throwable t,
                                    int errorNo) {

                            }

                            @Override
                            public void onOtherRet(
                                    BaseEntity<Void> response, int errorNo) {

                            }

                            @Override
                            public void onSuc(BaseEntity<Void> response) {


                            }
                        });
            }
        };
        // 15 * 1000 ms = 15 seconds; onDestroy removes the task, so leaving before then means the
        // request is not sent.
        HandlerUtils.getInstance().postDelayed(addExpTask, 15 * 1000);
    }


    /**
     * Order matters: extras and views must be ready before getData, because its callbacks use
     * videoId, adapter, playView, webPlayView and the text views.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_view);
        // Registers for bus events so onEvent can open replies for this video; onDestroy
        // unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        videoId = getIntent().getStringExtra("videoId");
        currentProgress = getIntent().getLongExtra("currentProgress", 0);
        needCallBack = getIntent().getBooleanExtra("needCallBack",false);

        titleView = (TextView) findViewById(R.id.tv_title);
        viewCountView = (TextView) findViewById(R.id.tv_view_count);
        descriptionView = (TextView) findViewById(R.id.tv_jianjian_title);
        commentCountView = (TextView) findViewById(R.id.tv_comment_number);
        praiseCountView = (TextView) findViewById(R.id.tv_praise_number);
        playView = (ContentPayVideoPlayView) findViewById(R.id.play_video);
        webPlayView = findViewById(R.id.web_play_view);
        commentBar= (LinearLayout) findViewById(R.id.ll_comment);
        praiseBar= (LinearLayout) findViewById(R.id.ll_praise);
        bottomPraiseBar= (RelativeLayout) findViewById(R.id.rl_bottom_praise);
        praiseIcon = (ImageView) findViewById(R.id.iv_praise);
        bottomPraiseIcon = (ImageView) findViewById(R.id.iv_bottom_praise);

        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        commentLayout = (RLinearLayout) findViewById(R.id.rl_comment);
        commentIconLayout = (RelativeLayout) findViewById(R.id.rl_comment_icon);
        bottomCommentCountView = (TextView) findViewById(R.id.tv_bottom_comments_num);
        shareLayout = (RelativeLayout) findViewById(R.id.rl_share);

        avatarView=(RImageView) findViewById(R.id.iv_avatar);

        ImageLoader.INSTANCE.loadImage(avatarView, UserManager.getInstance().getAvatar(), DisplayOptions.Companion.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar)
                .size(200, 200).circleCrop(true).build());


        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // A change duration of 0 makes item change updates, such as notifyDataSetChanged on a
        // reply group, redraw without the change animation.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }

        // The adapter is created before the first getData, since onSuc adds rows to it.
        adapter = new PayContentVideoDetailAdapter(this, recyclerView.getRecycledViewPool(), layoutManager,videoId);

        recyclerView.setAdapter(adapter);
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int footerState) {

                // The retry footer reloads the same page and cursor without clearing the list.
                if (footerState == BaseQfDelegateAdapter.FOOTER_AGAIN) {//点击加载更多
                    getData();
                } else if (footerState == BaseQfDelegateAdapter.FOOTER_REFRESH) {//重新刷新
                    // Refresh resets page and cursor and clears the adapter, so the next response
                    // is merged as a fresh first page.
                    page = 1;
                    cursors="0";
                    adapter.cleanDataWithNotify();
                    getData();
                    mLoadingView.showLoadingView();
                } else if (footerState == BaseQfDelegateAdapter.FOOTER_EMPTY) {
                    showBottomReplyView();
                }
            }
        });

        // Loads the next page when the list is scrolled to the end: preload is off with offset 0,
        // and hasMore and loading decide whether getMoreData may run.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public int getPreLoadOffset() {
                return 0;
            }

            @Override
            public void getMoreData() {
                // The loading footer is shown before the request; getData later replaces it with
                // more, no-more or retry.
                adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                getData();
            }

            @Override
            public boolean hasMoreData() {
                return hasMore;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean openPreLoad() {
                return false;
            }
        }));

        commentLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showBottomReplyView();
            }
        });

        commentIconLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Scrolls the list to the comment section held by the adapter.
                adapter.scrollToComment();
            }
        });
        // Shows the loading view before the first request; onSuc dismisses it and showLoadError
        // may replace it with the failed state.
        mLoadingView.showLoading(true);
        getData();
        scheduleAddExp();

    }


    @Override
    public void setAppTheme() {

    }



    @Override
    public void onBackPressed() {
        // While the native player is visible in landscape, back only returns to portrait and
        // leaves fullscreen; the page closes on the next back press.
        if(playView.getVisibility()==View.VISIBLE){//视频是否显示
            if(!playView.isPortrait()) {//视频是否是横屏
                ActivityStackUtils.getTopActivity().setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                playView.exitFullScreen();

            }else{
                super.onBackPressed();
                // videoInfo may still be null if no video was bound; callBack is nulled after one
                // call so a later instance does not reuse it.
                if (callBack != null && needCallBack) {
                    callBack.getData(videoInfo);
                    callBack = null;
                }
            }
        }else{
            // Taken when the native player is hidden, for example when the web player shows the
            // video.
            super.onBackPressed();
            if (callBack != null && needCallBack) {
                callBack.getData(videoInfo);
                callBack = null;
            }
        }

    }

    @Override
    public void onDestroy() {
        // Removes the pending exp task so it does not run after the page is gone, then unregisters
        // from the bus before the base teardown.
        HandlerUtils.getInstance().removeCallbacks(addExpTask);
        if (MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().unregister(this);
        }
        super.onDestroy();
    }


    /**
     * Handles only reply events for this video whose type is "comment", opening the reply input
     * aimed at that reply and user.
     */
    public void onEvent(ReplyInfoEvent info) {
        if (info.getSideId() == Integer.valueOf(videoId) && "comment".equals(info.getType())) {
            showReplyView(info.getSideId(), info.getReplyId(), info.getReplyUsername());
        }
    }



    /*
* 回复底部固定栏
* */
    public void showBottomReplyView() {
        if (UserManager.getInstance().isLogin()) {
            // replyId 0 marks a top-level comment on the video, and "楼主" is passed as the reply
            // name; logged-out users are sent to login.
            showReplyView(Integer.valueOf(videoId), 0, "楼主");
        } else {
            AgreementUtils.goToLogin(mContext);
        }
    }

    /**
     * Returns early when the face-auth limit applies; otherwise opens a new VideoCommentView each
     * call, and its callback merges the posted reply into the list.
     */
    public void showReplyView(final int sideId, final int replyId, String replyUsernam) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
            return;
        }

        commentView = new VideoCommentView();
        commentView.setCommentType(1);
        commentView.show(getSupportFragmentManager(), sideId, replyId, replyUsernam, "", false, 0);
        commentView.setReplyCallback(new Function1<PaiReplyCallBackEntity, Unit>() {
            @Override
            public Unit invoke(PaiReplyCallBackEntity replyCallBackEntity) {
                // A positive replyId means a reply to an existing comment: each comment adapter
                // whose entity has that id gets its count raised and maybe a new preview item.
                if (replyId > 0) {//回复功能
                    List<VideoCommentAdapter> replyTemplates = adapter.findAdaptersByType(VideoCommentAdapter.class);

                    for(VideoCommentAdapter replyTemplate:replyTemplates){
                        PaiReplyEntity paiReplyEntity = replyTemplate.getReplyEntity();
                        if (paiReplyEntity.getId() == replyId) {
                            List<PaiReplyEntity> replyEntities = paiReplyEntity.getItems();
                            // reply_num is stored as a string, so it is parsed, incremented and
                            // stored back, e.g. "4" becomes "5"; a non-numeric value would throw
                            // NumberFormatException.
                            paiReplyEntity.setReply_num((Integer.valueOf(paiReplyEntity.getReply_num()) + 1) + "");

                            // At most 3 nested replies are shown inline; beyond that only the
                            // count changes.
                            if (replyEntities.size() < 3) {
                                PaiReplyEntity commentEntity = replyCallBackEntity.getReply();
                                if (commentEntity.getAttaches() != null && commentEntity.getAttaches().size() > 0) {
                                    // A reply with attachments gets the "[图片]" marker appended
                                    // once, e.g. "nice" becomes "nice[图片]"; the contains check
                                    // stops a second marker.
                                    if (!commentEntity.getContent().contains("[图片]")) {
                                        commentEntity.setContent(commentEntity.getContent() + "[图片]");
                                    }
                                }
                                replyEntities.add(commentEntity);
                            }
                            replyTemplate.notifyDataSetChanged();
                        }
                    }



                } else {//評論功能
                    // A top-level comment is added through the adapter; an empty-state footer
                    // becomes no-more, since the list now has a comment.
                    adapter.addReply(replyCallBackEntity.getReply());
                    if (adapter.getFooterState() == BaseQfDelegateAdapter.FOOTER_EMPTY) {
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                    }
                }

                // The comment count shown comes from the callback's reply_num and is not counted
                // locally.
                setCommentCount(replyCallBackEntity.getReply_num());
                return Unit.INSTANCE;
            }
        });
    }

    public ShareDialog shareDialog;

    /**
     * The dialog is built on first use and reused; the share entity is rebuilt on each call from
     * the current shareInfo, which getData must have set first.
     */
    public void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog.Builder(
                    mContext, 8)
                    .build();
        }

        ShareEntity shareInfoEntity = new ShareEntity(
                videoId + "", shareInfo.getTitle(),
                shareInfo.getUrl(),
                shareInfo.getDesc(),
                shareInfo.getImage(), 8, 0, 0, 1,
                shareInfo.getDirect()
                );
        // 本地分享样式
        LocalShareEntity localShareInfo = new LocalShareEntity(
                shareInfo.getUrl(), null);
        shareDialog.show(shareInfoEntity, localShareInfo, null);
    }

    /**
     * Starts the page with only videoId, so init reads progress 0 and needCallBack false, and back
     * press does not call callBack.
     */
    public static void naveToActivity(Context context, String videoId) {
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }

}
