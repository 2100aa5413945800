/*
 * Hosts one column whose content is picked at runtime: a novel reader, a video feed, a video grid,
 * a news or tab-news page, or a web page that needs login. lazyLoad either takes target_id and
 * content_type from the arguments or fetches the column from HomeService, and on success both
 * routes reach showColumn. showColumn sets viewType and tag, then showContent hides the three
 * containers, makes one visible and swaps in a child fragment from VideoManager, NovelManager or
 * SystemWebViewFragment. viewType and tag are shared state: the lifecycle overrides forward to
 * VideoManager only for viewType 2, and onDestroy tears down by tag. Login and logout events
 * reload web-page columns, and load errors offer a retry that calls loadColumnData again.
 */
package com.pelmevex.app146337.fragment.pangolin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.pangolin.CloudGameActivity;
import com.pelmevex.app146337.activity.pangolin.NovelActivity;
import com.pelmevex.app146337.util.AgreementUtils;
import com.pelmevex.app146337.util.ParamBuilder;
import com.pelmevex.app146337.webviewlibrary.SystemWebViewFragment;
import com.qianfanyun.base.apiservice.HomeService;
import com.pelmevex.app146337.base.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app146337.fragment.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.pangolin.videoandarticle.VideoListener;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.LogUtil;

import java.util.List;
import java.util.Map;

import novel.NovelManager;

import network.ApiClient;

import video.VideoManager;

import prefs.PreferenceManager;

import retrofit2.Call;

import account.UserManager;

import callback.HttpCallback;

/**
 * Must be created through newInstance so that lazyLoad and showContent find the tab_id, channel_id
 * and optional target_id arguments.
 */
public class TopNovelOrVideoFragment extends BaseColumnFragment {
    @BindView(R.id.fragment_container)
    FrameLayout fl_novel;
    @BindView(R.id.fl_container)
    FrameLayout fl_video;
    @BindView(R.id.grid_frame)
    FrameLayout fl_grid_video;
    /**
     * Placeholder key until showColumn replaces it. Lifecycle calls that arrive before then are
     * ignored, because viewType is not yet 2.
     */
    public String tag = "TopNovelOrVideoFragment";
    /**
     * Kept so that showVideo can pass the current visibility to a video fragment that is created
     * after setUserVisibleHint already ran.
     */
    public boolean userVisible = false;
    /**
     * page and cursor are never changed here, so every request asks for page 1 at cursor "0".
     */
    public int page = 1;
    public String cursor = "0";
    /**
     * Filled from the response's ext. link feeds the web-page view types, and title is returned by
     * getColumnTitle and passed to the web fragment.
     */
    public String link;
    public String title;
    /**
     * Assigned only when a web page is shown, so it stays null for the novel, video and news
     * types.
     */
    public Fragment currentFragment;


    /**
     * 刷新videoFragment
     */
    @Override
    public void refresh() {
        // Only the video feed has a refresh hook here; the other view types ignore refresh.
        if (viewType == 2) {
            VideoManager.getInstance().videoLifecycle(VideoMethodType.MethodType_Refresh, tag, false);
        }
    }
    /**
     * Defaults to 1 (novel) until showColumn maps the server or argument values.
     */
    public int viewType = 1;

    public Fragment getCurrentFragment() {
        if (currentFragment != null) {
            return currentFragment;
        }
        return null;
    }

    private void loadColumnData() {
        loadingView.setLoading(false);
        // The stored select_name, or "" when none is saved, is sent with every column request.
        final String selectName = PreferenceManager.getInstance().getString("select_name", "");
        ApiClient.getInstance().create(HomeService.class).getColumData(tabId, channelId, page, cursor, selectName, ParamBuilder.INSTANCE.build()).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                // A missing data or ext object throws inside this block and ends in the generic
                // error view, the same as a parse failure.
                try {
                    link = data.getData().getExt().getLink();
                    title = data.getData().getExt().getTitle();
                    // The content is shown before parseModuleData runs, so link and title must
                    // already be assigned by then, because showContent reads them for the web-page
                    // types.
                    showColumn(data.getData().getExt().getTarget_id(), data.getData().getExt().getContent_type());
                    parseModuleData(data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoadError(-1);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                showLoadError(code);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int errorCode) {
                showLoadError(errorCode);
            }

            @Override
            public void onAfter() {
                loadFinish();
            }

        });
    }

    /** Shows the content of target and content_type (the column's, or the cloud tab's config). */
    private void showColumn(int target, int content_type) {
        // Maps target_id and content_type to viewType. target 1 gives 1
        // (novel). target 2 gives 2 (video feed) for content 1, else 3 (video grid).
        // target 3 gives 4 (news) for content 1, else 5 (tab news). Any other target
        // gives 6, 7 or 8 (web page that needs login).
        if (target == 1) {
            viewType = 1;
        } else if (target == 2) {
            if (content_type == 1) {
                viewType = 2;
            } else {
                viewType = 3;
            }
        } else if (target == 3) {
            if (content_type == 1) {
                viewType = 4;
            } else {
                viewType = 5;
            }
        } else {
            if (content_type == 1) {
                viewType = 6;
            } else if (content_type == 2) {
                viewType = 7;
            } else {
                viewType = 8;
            }
        }
        // The tag keys this column's content in the video SDK, so the same value
        // must reach every later lifecycle and destroy call: viewType 2 gives
        // "TopNovelOrVideoFragment2", on every load.
        tag = "TopNovelOrVideoFragment" + viewType;
        loadingView.showContent();
        showContent();
    }

    /**
     * Sets no target_id, so lazyLoad for such an instance always fetches the column from the
     * server.
     */
    public static TopNovelOrVideoFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        TopNovelOrVideoFragment fragment = new TopNovelOrVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        bundle.putInt("channel_id", channelId);
        bundle.putBoolean("is_in_channel", isInChannel);
        bundle.putSerializable("channel_auth", channelAuthEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindModule(Module module) {

    }

    @Override
    public int getColumnId() {
        // Always 0, regardless of the loaded column.
        return 0;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getColumnTitle() {
        return title;
    }

    @Override
    public void initData() {

    }

    /**
     * @Description: 显示栏目加载失败页面
     */
    public final void showLoadError(int errorCode) {
        // -1 is the local code for a parse failure or a missing link and gets a fixed message. Any
        // other value is passed to showError as a server or network code.
        if (errorCode == -1) {
            loadingView.showErrorMessage(false, "出错啦~");
        } else {
            loadingView.showError(false, errorCode);
        }
        // The retry always calls loadColumnData, even for an instance that first got its target
        // from the arguments.
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadColumnData();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        // The hint is stored even when it is not forwarded, so a video fragment created later
        // still gets the current value in showVideo.
        if (viewType == 2) {
            VideoManager.getInstance().videoLifecycle(VideoMethodType.MethodType_UserVisibleHint, tag, userVisible);
        }
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        if (viewType == 2) {
            // Forwards isHidden itself, so true here means the column is not shown, the opposite
            // sense of userVisible.
            VideoManager.getInstance().videoLifecycle(VideoMethodType.MethodType_HiddenChanged, tag, isHidden);
        }
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in lazyLoad.
        MyApplication.getBus().unregister(this);
        // Only the video feed and the two news types have teardown calls. The novel, grid and web
        // types send nothing to VideoManager on destroy.
        if (viewType == 2) {
            VideoManager.getInstance().videoLifecycle(VideoMethodType.MethodType_Destroy, tag, false);
        } else if (viewType == 4 || viewType == 5) {
            VideoManager.getInstance().newsDestory(tag);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewType == 2) {
            VideoManager.getInstance().videoLifecycle(VideoMethodType.MethodType_Pause, tag, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewType == 2) {
            VideoManager.getInstance().videoLifecycle(VideoMethodType.MethodType_Resume, tag, false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pangolin_novel_or_video;
    }

    @Override
    public void lazyLoad() {
        // Guards against registering twice, since lazyLoad can run again.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // Assumes arguments are set. If target_id is present but content_type is not, getInt gives
        // 0, so target 2 becomes viewType 3 (grid).
        if (getArguments().containsKey("target_id")) {
            showColumn(getArguments().getInt("target_id"), getArguments().getInt("content_type"));
        } else {
            loadColumnData();
        }
    }

    public final void hideAllContainers() {
        // fl_novel is the container shared by the novel, news, tab-news and web-page views; the
        // two video views each have their own.
        fl_novel.setVisibility(View.GONE);
        fl_video.setVisibility(View.GONE);
        fl_grid_video.setVisibility(View.GONE);
    }

    public final void showVideo() {
        // The listener is created with every callback empty, so this fragment reacts to no feed
        // events.
        Fragment videoFragment = VideoManager.getInstance().getVideoFragment(tag, true, true, new VideoListener() {
            @Override
            public void requestStart(Map<String, Object> map) {

            }

            @Override
            public void requestSuccess(List<Map<String, Object>> list) {

            }

            @Override
            public void pageChange(int i) {

            }

            @Override
            public void reportResult(boolean b) {

            }

            @Override
            public void videoContinue(Map<String, Object> map) {

            }

            @Override
            public void videoPlay(Map<String, Object> map) {
            }

            @Override
            public void requestFail(int i, String s, @Nullable Map<String, Object> map) {

            }

            @Override
            public void likeClick(boolean b, Map<String, Object> map) {

            }

            @Override
            public void clientShow(@Nullable Map<String, Object> map) {

            }

            @Override
            public void avatarClick(Map<String, Object> map) {

            }

            @Override
            public void shareClick(Map<String, Object> map) {

            }

            @Override
            public void videoOver(Map<String, Object> map) {

            }

            @Override
            public void pageClose() {

            }

            @Override
            public void videoPause(Map<String, Object> map) {

            }

            @Override
            public void authorNameClick(Map<String, Object> map) {

            }

            @Override
            public void gridItemClick(Map<String, Object> map) {

            }

            @Override
            public void commentClick(Map<String, Object> map) {

            }

            @Override
            public void refreshFinish() {

            }

            @Override
            public void pageChange(int pos, Map<String, Object> extra) {

            }

            @Override
            public void reportResult(boolean isSuccess, Map<String, Object> result) {
            }

            @Override
            public void videoCompletion(Map<String, Object> extra) {

            }
        });
        // Pushes the stored visibility right after creation, because earlier setUserVisibleHint
        // calls were not forwarded while viewType was not yet 2.
        VideoManager.getInstance().videoLifecycle(VideoMethodType.MethodType_UserVisibleHint, tag, userVisible);
        // commitAllowingStateLoss lets the swap run even if the network callback lands after the
        // host saved its state, at the cost of this transaction being lost on restore.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_container, videoFragment)
                .commitAllowingStateLoss();
    }

    public final void showNews() {
        Fragment newsFragment = VideoManager.getInstance().getNews(tag);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, newsFragment)
                .commitAllowingStateLoss();
    }
    public final void showTabNews() {
        Fragment tabNewsFragment = VideoManager.getInstance().getTabNews(tag);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, tabNewsFragment)
                .commitAllowingStateLoss();
    }
    public final void showNovel() {
        Fragment novelFragment = NovelManager.getInstance().openNovelFragment();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, novelFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Static, so it is shared by every instance. It is reset on each showContent and set only when
     * a web page is really attached, so it reflects the most recent call from any instance.
     */
    public static boolean webViewShown = false;

    public final void showContent() {
        webViewShown = false;
        hideAllContainers();
        switch (viewType) {
            case 1:
                // The disclaimer is requested before the novel fragment is attached.
                NovelActivity.showDisclaimer(context);
                fl_novel.setVisibility(View.VISIBLE);
                showNovel();
                break;
            case 2:
                fl_video.setVisibility(View.VISIBLE);
                showVideo();
                break;
            case 3:
                fl_grid_video.setVisibility(View.VISIBLE);
                showVideoGrid();
                break;
            case 4:
                fl_novel.setVisibility(View.VISIBLE);
                showNews();
                break;
            case 5:
                fl_novel.setVisibility(View.VISIBLE);
                showTabNews();
                break;
            case 6:
            case 7:
            case 8:
                // Signed-out users get an empty view whose tap opens login. The LoginEvent handler
                // then reloads the column and this check runs again.
                if (!UserManager.getInstance().isLogin()) {
                    loadingView.showEmpty(ConfigHelper.getGoLoginDrawable(context), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
                    loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AgreementUtils.goToLogin(context);
                        }
                    });
                } else {
                    // In this class link is assigned only in loadColumnData, so a column opened
                    // from target_id arguments alone shows the error view here.
                    if (!TextUtils.isEmpty(link)) {
                        webViewShown = true;
                        fl_novel.setVisibility(View.VISIBLE);
                        // tab_id comes from the arguments, not from the loaded column.
                        currentFragment = SystemWebViewFragment.newInstance(link, title, getArguments().getInt("tab_id"), false, false);
                        ((SystemWebViewFragment) currentFragment).setAutoHeight(true);
                        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commitAllowingStateLoss();
                        CloudGameActivity.showDisclaimer(context);
                    } else {
                        showLoadError(-1);
                    }
                }
                break;
        }
    }

    /**
     * Unlike showVideo, this does not forward visibility, and the grid gets no lifecycle calls
     * from the other overrides.
     */
    public final void showVideoGrid() {
        Fragment gridfragment = VideoManager.getInstance().getVideoGridFragment(tag, new VideoListener() {
            @Override
            public void requestStart(Map<String, Object> map) {

            }

            @Override
            public void requestSuccess(List<Map<String, Object>> list) {
                // Only adjusts the loading view while content is showing. For example, a list of 5
                // items keeps the content view, while an empty or null list switches to the
                // loading state.
                if (loadingView != null && loadingView.isContentShown()) {
                    if (list != null && list.size() > 0) {
                        loadingView.showContent();
                    } else {
                        loadingView.showLoading(false);
                    }
                }
            }

            @Override
            public void reportResult(boolean b) {

            }

            @Override
            public void pageChange(int pos, Map<String, Object> extra) {

            }

            @Override
            public void reportResult(boolean isSuccess, Map<String, Object> result) {
            }

            @Override
            public void videoContinue(Map<String, Object> map) {

            }

            @Override
            public void videoPlay(Map<String, Object> map) {

            }

            @Override
            public void requestFail(int i, String s, @Nullable Map<String, Object> map) {
                // The SDK's error code is shown directly, and no retry listener is set here.
                loadingView.showError(false, i);
            }

            @Override
            public void likeClick(boolean b, Map<String, Object> map) {

            }

            @Override
            public void clientShow(@Nullable Map<String, Object> map) {

            }

            @Override
            public void avatarClick(Map<String, Object> map) {

            }

            @Override
            public void shareClick(Map<String, Object> map) {
                LogUtil.log("===", map.toString());
            }

            @Override
            public void videoOver(Map<String, Object> map) {

            }

            @Override
            public void pageClose() {

            }

            @Override
            public void videoPause(Map<String, Object> map) {

            }

            @Override
            public void authorNameClick(Map<String, Object> map) {

            }

            @Override
            public void gridItemClick(Map<String, Object> map) {

            }

            @Override
            public void commentClick(Map<String, Object> map) {

            }

            @Override
            public void refreshFinish() {
            }

            @Override
            public void pageChange(int i) {

            }

            @Override
            public void videoCompletion(Map<String, Object> extra) {

            }
        });
        getChildFragmentManager().beginTransaction()
                .replace(R.id.grid_frame, gridfragment)
                .commitAllowingStateLoss();
    }

    /**
     * Receives login events through the bus registered in lazyLoad, and reloads only web-page
     * columns so that the login gate is checked again.
     */
    public void onEventMainThread(LoginEvent loginEvent) {
        if (viewType == 6 || viewType == 7 || viewType == 8) {
            loadColumnData();
        }
    }

    /**
     * Logout likewise reloads web-page columns, which then fall back to the sign-in prompt in
     * showContent.
     */
    public void onEventMainThread(LoginOutEvent loginOutEvent) {
        if (viewType == 6 || viewType == 7 || viewType == 8) {
            loadColumnData();
        }
    }
}
