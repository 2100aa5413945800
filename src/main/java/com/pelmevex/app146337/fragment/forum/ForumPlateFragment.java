/*
 * Shows a forum board page by finding the board id and then filling a header list, a tabbed pager,
 * a sort filter popup and a theme type popup from one board index request. The board id comes from
 * the fragment arguments, or, outside a module, from the launching activity's intent, including a
 * VIEW deep link with fid, typeid and sortid query parameters. initData drives setup: views,
 * listeners and the first request run only when a board id exists, and otherwise the empty state
 * shows. The callbacks share typeId, sortId, tabs, filterList, themeType and types, and pagerReady
 * makes the pager be built once. Bus events toggle the publish button, refresh the tab bar, change
 * the selected type and stop the refresh spinner.
 */
package com.pelmevex.app146337.fragment.forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Forum.ForumPublishActivity;
import com.pelmevex.app146337.activity.Forum.SelectTypeActivity;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.pelmevex.app146337.fragment.adapter.ForumPlatePagerAdapter;
import com.pelmevex.app146337.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app146337.util.ChannelUtils;
import com.pelmevex.app146337.wedgit.AlphaMaskLayout;
import com.pelmevex.app146337.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app146337.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app146337.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app146337.wedgit.dialog.ShareDialog;
import com.pelmevex.app146337.wedgit.ForumFilterPopup;
import com.pelmevex.app146337.wedgit.ForumTypePopup;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qianfanyun.base.apiservice.ForumService;
import com.pelmevex.app146337.base.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.BindPhoneUtils;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.GDTUtils;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.qianfanyun.base.wedgit.doubleclick.OnDoubleClickListener;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.ResourceConfigUtils;
import com.wangjing.utilslibrary.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.ApiClient;

import callback.HttpCallback;

import retrofit2.Call;

import event.RefreshFinishEvent;
import event.ForumRefreshEvent;
import event.PublishButtonEvent;
import event.TypeSelectEvent;

import account.UserManager;

/**
 * 版块页
 */
public class ForumPlateFragment extends BaseHomeFragment {
    /**
     * Intent extra read in initData; its value is only forwarded into the LocalShareEntity that
     * share() builds.
     */
    public static final String KEY_FROM_SOURCE_BY_ALLPLAT = "from_source_by_allplat";
    public boolean fromSourceAllPlat = false;
    /**
     * Intent extra with a child board index, -1 when absent; like the flag above, it is only
     * passed on to the share data.
     */
    public static final String KEY_F_CHILD_PLAT_INDEX = "f_child_plat_index";
    public int childPlatIndex = -1;
    public static final String KEY_FID = "fid";
    public static final String KEY_FNAME = "FNAME";
    public static final String TAG_ACTIVITY = "ForumPlateActivity";
    public String[] tabTitles = new String[3];
    public String fid = null;
    public String fname = null;
    /**
     * Set only on the deep link path, true when the hosting activity is the root of its task.
     */
    public boolean isRootTask = false;
    /**
     * Created once per fragment instance; every loadForumPlate call, including retries and
     * refreshes, goes through it.
     */
    public ForumService forumService = ApiClient.getInstance().create(ForumService.class);
    @BindView(R.id.rl_toolbar)
    DoubleTapRelativeLayout rl_toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;
    @BindView(R.id.imv_filter)
    ImageView imv_filter;
    @BindView(R.id.iv_forward)
    ImageView iv_forward;
    @BindView(R.id.iv_publish)
    FloatingActionButton iv_publish;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.viewpager)
    NoHScrollFixedViewPager viewpager;
    public ForumPlatePagerAdapter pagerAdapter;
    /**
     * Tab id of the page on screen, -1 until the pager is first built; pull-to-refresh sends it in
     * a ForumRefreshEvent.
     */
    public int currentTabId = -1;
    /**
     * Set on pull-to-refresh when sort options already exist; while true, onSuc does not reset the
     * filter popup's data, so the popup keeps its current state.
     */
    public boolean refreshing = false;
    /**
     * Turns true once the first successful response has built the pager; later responses keep the
     * same adapter, tabs and selected page.
     */
    public boolean pagerReady = false;
    public List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
    public InfoFlowForumExtEntity forum;
    public List<ForumPlateFilterEntity> filterList;
    public ForumFilterPopup filterPopup;
    public ForumTypePopup typePopup;
    /**
     * Copied from the board's is_sort value; 1 makes the publish button open SelectTypeActivity
     * instead of a publish page.
     */
    public int publishMode;
    public ThemeTypeEntity themeType;
    /**
     * Theme type filter where 0 means all types; it can come from the deep link or a
     * TypeSelectEvent and is sent with the index request and the old publish page intent.
     */
    public int typeId = 0;
    /**
     * Sort id, 0 by default or taken from the deep link; used in the request, the pager adapter
     * and the filter popup.
     */
    public int sortId = 0;
    /**
     * Backing list of the type popup; created in initTypePopup and replaced on each successful
     * load, with the "全部" entry first.
     */
    public List<TypesBean> types;
    /**
     * Lets a click on the filter icon toggle the popup; the dismiss listener resets it.
     */
    public boolean filterShowing;
    /**
     * "1" shows the publish button; loaded from resources in initPlateViews and checked again when
     * a PublishButtonEvent asks to show it.
     */
    public String publishFlag = "1";
    @BindView(R.id.icon_share)
    LinearLayout icon_share;
    @BindView(R.id.imv_search)
    ImageView imvSearch;
    /**
     * Share payload from the latest response; while it is null, share() does nothing.
     */
    public ForumPlateShareEntity shareEntity;
    public ShareDialog shareDialog;
    /**
     * Same board object as forum, assigned at the end of onSuc; share() reads its favourite state.
     */
    public InfoFlowForumExtEntity forumInfo;
    @BindView(R.id.aml_layout)
    AlphaMaskLayout aml_layout;
    @BindView(R.id.srf_refresh)
    QFSwipeRefreshLayout srf_refresh;
    @BindView(R.id.appBar)
    AppBarLayout barLayout;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    @BindView(R.id.fl_ad)
    FrameLayout flAd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    public String pageTitle = "";

    public boolean fromModule;

    /**
     * The keys written here, including "isFromModule" and "pagettitle", must match the ones
     * initData reads back.
     */
    public static ForumPlateFragment newInstance(String fid, boolean fromModule,String pageTitle) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FID, fid);
        bundle.putBoolean("isFromModule", fromModule);
        bundle.putString("pagettitle",pageTitle);
        ForumPlateFragment fragment = new ForumPlateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The null check means calls made while the tab bar is not bound do nothing.
     */
    private void refreshTabBar() {
        if (mainTabBar!=null){
            mainTabBar.refreshUserInfo();
        }
    }

    @Override
    public void onUserVisible() {

    }

    /**
     * A non-null module means the fragment is shown as a home tab: the main tab bar replaces the
     * toolbar, publishing is hidden, and double-tapping the tab bar scrolls the current page to
     * the top.
     */
    @Override
    public void bindModule(Module module) {
        if (module!=null){
            mainTabBar.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
            mainTabBar.bindModule(module);
            iv_publish.hide();
            mainTabBar.setOnDoubleClickListener(new OnDoubleClickListener() {
                @Override
                public void onDoubleClick() {
                    if (pagerAdapter!=null){
                        pagerAdapter.scrollToTop(viewpager.getCurrentItem());
                    }
                }
            });
        }
    }

    @Override
    public void onUserInvisible() {

    }

    public boolean loading;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_plate;
    }
    //下拉刷新
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        refreshing = filterList != null && filterList.size() > 0;
        loadForumPlate();
        ForumRefreshEvent forumRefreshEvent = new ForumRefreshEvent();
        forumRefreshEvent.setTabId(currentTabId);
        MyApplication.getBus().post(forumRefreshEvent);
    };

    @Override
    public void initData() {
        // The guard prevents a second registration if initData runs again; onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // pageTitle keeps its "" default when there are no arguments.
        pageTitle = getArguments() !=null? getArguments().getString("pagettitle") : pageTitle;
        if (getArguments() != null) {
            fromModule = getArguments().getBoolean("isFromModule");
            fid = getArguments().getString(KEY_FID);
        }
        // Outside a module, a VIEW deep link such as ...?fid=12&typeid=3 gives fid "12" and typeId
        // 3 and leaves sortId at 0; any other launch reads the fid and FNAME extras. Any exception
        // is printed and the values read so far are kept.
        if (!fromModule) {
            try {
                if (Intent.ACTION_VIEW.equals(getActivity().getIntent().getAction())) {
                    Uri dataUri = getActivity().getIntent().getData();
                    if (dataUri != null) {
                        fid = dataUri.getQueryParameter("fid");
                        String typeIdStr = dataUri.getQueryParameter("typeid");
                        String sortIdStr = dataUri.getQueryParameter("sortid");
                        try {
                            // An empty or malformed typeid leaves typeId at 0.
                            if (!TextUtils.isEmpty(typeIdStr)) {
                                typeId = Integer.parseInt(typeIdStr);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        try {
                            if (!TextUtils.isEmpty(sortIdStr)) {
                                sortId = Integer.parseInt(sortIdStr);
                            }
                        } catch (NumberFormatException e) {
                            // A malformed sortid sets sortId back to 0.
                            sortId = 0;
                            e.printStackTrace();
                        }
                        // Deep links carry no board name; updateTitle later fills fname from the
                        // response.
                        fname = "";
                        if (getActivity().isTaskRoot()) {
                            isRootTask = true;
                        } else {
                            isRootTask = false;
                        }
                    }
                } else {
                    fid = getActivity().getIntent().getStringExtra(KEY_FID);
                    fname = getActivity().getIntent().getExtras().getString(KEY_FNAME, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Loading state, views, listeners and the request start only when a board id exists;
        // otherwise only the empty state shows.
        if(!StringUtils.isEmpty(fid)){
            loadingView.showLoading(true);
            initPlateViews();
            bindListeners();
            loadForumPlate();
        }else {
            loadingView.showEmpty(true);
        }
        // These two values are read only for sharing, so reading them after the request has been
        // queued is fine.
        fromSourceAllPlat = getActivity().getIntent().getBooleanExtra(KEY_FROM_SOURCE_BY_ALLPLAT, false);
        childPlatIndex = getActivity().getIntent().getIntExtra(KEY_F_CHILD_PLAT_INDEX, -1);
        // onSuc writes into types, typePopup and filterPopup, so both popups are created here,
        // before any response is handled, whether or not a board id was found.
        initTypePopup();
        initFilterPopup();
        filterPopup.selectPage(0);
    }

    /**
     * 事件监听
     */
    private void bindListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // If not logged in, opens LoginActivity. Otherwise a failed phone binding check stops the
        // flow, publishMode 1 opens type selection, and other modes use the publish page type
        // setting: 0 opens the old publish page, 1 the new one, and any other value does nothing.
        iv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getInstance().isLogin()) {
                    if(!BindPhoneUtils.checkBindPhone(context, 1)){
                        return;
                    }
                    if (publishMode == 1) {
                        Intent intent = new Intent(context, SelectTypeActivity.class);
                        intent.putExtra("fname", "" + fname);
                        intent.putExtra("fid", "" + fid);
                        context.startActivity(intent);
                    } else {
                        if (BaseSettingUtils.getInstance().getPublishPageType() == 0) { // 旧发布页
                            // A face authentication limit can stop publishing on the old page.
                            if(FaceAuthLimitUtil.INSTANCE.isLimited(0)){
                                return;
                            }
                            // Removes the first typeid 0 entry, the "全部" entry that onSuc
                            // prepends, from the theme's list before the theme goes to the old
                            // publish page; the popup's types list is a separate list and keeps
                            // it.
                            ThemeTypeEntity post = themeType;
                            if (post != null) {
                                List<TypesBean> list = post.getTypes();
                                if (list != null && list.size() > 0) {
                                    TypesBean delTypesBean = null;
                                    for (int i = 0; i < list.size(); i++) {
                                        TypesBean typesBeanInner = list.get(i);
                                        if (typesBeanInner.getTypeid() == 0) {
                                            delTypesBean = typesBeanInner;
                                            break;
                                        }
                                    }
                                    if (delTypesBean != null) {
                                        list.remove(delTypesBean);
                                    }
                                }
                            }
                            Intent intent = new Intent(context, ForumPublishActivity.class);
                            intent.putExtra("fname", "" + fname);
                            intent.putExtra("fid", "" + fid);
                            intent.putExtra("ftheme", themeType);
                            intent.putExtra("type_id", typeId);
                            context.startActivity(intent);
                        } else if (BaseSettingUtils.getInstance().getPublishPageType() == 1) {
                            // The new publish page takes the board id as an integer, so fid is
                            // parsed here.
                            NewForumPublish2Activity.navToActivityWithFid(context, Integer.valueOf(fid));
                        }
                    }
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        // A double tap on the toolbar asks the pager adapter to scroll the visible page to its
        // top.
        rl_toolbar.setOnDoubleClickListener(new OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                if (pagerAdapter != null) {
                    pagerAdapter.scrollToTop(viewpager.getCurrentItem());
                }
            }
        });
        srf_refresh.setOnRefreshListener(onRefreshListener);
        // On the third page (position 2) the filter icon is hidden. On other pages it shows when
        // sort options exist, and the page index is passed to the filter popup. In all cases
        // currentTabId follows the tab at that position.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 2) {
                    imv_filter.setVisibility(View.GONE);
                } else{
                    if (filterList != null&&filterList.size()>0) {
                        imv_filter.setVisibility(View.VISIBLE);
                    }
                    if (filterPopup != null) {
                        filterPopup.selectPage(position);
                    }
                }
                if (tabs != null) {
                    currentTabId = tabs.get(position).getTab_id();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    private void share() {
        // While a request is in flight, only the toast "正在初始化..." is shown.
        if (loading) {
            Toast.makeText(context, "正在初始化...", Toast.LENGTH_SHORT).show();
        } else {
            if (shareEntity != null) {
                // The dialog is built once and reused; each click gives it fresh data from the
                // latest shareEntity and forumInfo.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog.ShareDialogBuilder(context,6).build();
                }
                ShareEntity shareInfo = new ShareEntity(fid, shareEntity.getTitle(), shareEntity.getUrl(), shareEntity.getDesc(), shareEntity.getImage(), 6, 0, 0, 1,shareEntity.getDirect());
                LocalShareEntity localShareEntity = new LocalShareEntity(fid, shareEntity.getUrl(), 6, forumInfo.getIsfavor(), fromSourceAllPlat, childPlatIndex, forumInfo);
                shareDialog.setShareData(shareInfo,localShareEntity,null);
            }
        }
    }

    /**
     * 初始化界面
     */
    private void initPlateViews() {
        refreshTabBar();
        // The bbs_publish resource decides whether the publish button shows.
        publishFlag = ResourceConfigUtils.getString(R.string.bbs_publish);
        if ("1".equals(publishFlag)) {
            iv_publish.show();
        } else {
            iv_publish.hide();
        }
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Removes the toolbar's content insets so the custom title row uses the full width.
        toolbar.setContentInsetsAbsolute(0,0);
        tv_forum_name.setText("" + fname);
        // The title stays unclickable until a response provides theme types.
        tv_forum_name.setEnabled(false);
        imv_filter.setVisibility(View.GONE);
        // With search type 2, a search icon opens an in-app "powerfulsearch" URL limited to
        // threads of this board (type=thread, category_id=fid), built from the app's configured
        // pinyin name.
        if (BaseSettingUtils.getInstance().getSearchType() == 2) {
            imvSearch.setVisibility(View.VISIBLE);
            imvSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> queryMap = new HashMap<>();
                    queryMap.put("type", "thread");
                    queryMap.put("category_id", fid);
                    String url = UrlUtils.INSTANCE.buildUrl(ResourceConfigUtils.getString(R.string.app_name_pinyin), "powerfulsearch", queryMap);
                    ChannelUtils.openUrl(context, url, false);
                }
            });
        } else {
            imvSearch.setVisibility(View.GONE);
        }
        // The header uses a VirtualLayoutManager with a delegate adapter that shares the
        // RecyclerView's pool; a zero change duration makes updated header items redraw without a
        // cross-fade.
        layoutManager = new VirtualLayoutManager(context);
        rv_content.setLayoutManager(layoutManager);
        headAdapter = new ForumPlateHeadDelegateAdapter(context, rv_content.getRecycledViewPool(), layoutManager);
        if(rv_content.getItemAnimator()!=null){
            rv_content.getItemAnimator().setChangeDuration(0);
        }
        rv_content.addItemDecoration(new ModuleDivider(context, headAdapter.getAdapters()));
        rv_content.setAdapter(headAdapter);
        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0); once it
        // collapses, the gesture is left to scrolling.
        barLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {
                    srf_refresh.setEnabled(true);
                } else {
                    srf_refresh.setEnabled(false);
                }
            }
        });
        setPageTitle(tv_forum_name,pageTitle);
    }

    public ForumPlateHeadDelegateAdapter headAdapter;
    public VirtualLayoutManager layoutManager;

    /**
     * 加载版块数据
     */
    private void loadForumPlate() {
        // loading stays true until onAfter, and share() refuses to run meanwhile. The request
        // carries typeId, fid and sortId along with the fixed values 1, 0 and null.
        loading = true;
        forumService.getForumPlateIndex(1, typeId, fid, 0, sortId, null).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                loading = false;
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int code) {
                // On a network failure the failed state is shown, and tapping it reruns the whole
                // load.
                loadingView.showFailed(code);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadForumPlate();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int errCode) {
                // A response with a non-success ret shows the failed state with that code.
                loadingView.showFailed(data.getRet());
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                loadingView.dismissLoadingView();
                if (data.getData() != null) {
                    // The header list is cleared and refilled on every successful load, including
                    // refreshes.
                    headAdapter.cleanData();
                    headAdapter.setData(data.getData().getHead());
                    // The top ad goes into flAd only when ads are enabled.
                    if (GDTUtils.adEnabled) {
                        GDTUtils.loadAd(getActivity(), data.getData().getTop(), flAd, "8_3");
                    }
                    ModuleDataEntity.DataEntity.ExtEntity extEntity = data.getData().getExt();
                    if (extEntity != null) {
                        tabs = extEntity.getTabs();
                        if (!pagerReady) {
                            viewpager.removeAllViews();

                            FragmentManager fragmentManager;
                            // An embedded module uses the child fragment manager. Otherwise the
                            // parent manager is used, falling back to the activity's support
                            // manager, and the method returns early when there is no activity.
                            if (fromModule) {
                                fragmentManager = getChildFragmentManager();
                            } else {
                                fragmentManager = getFragmentManager();
                                if (fragmentManager == null && isAdded()) {
                                    if (getActivity() == null) return;
                                    fragmentManager = getActivity().getSupportFragmentManager();
                                }
                            }
                            pagerAdapter = new ForumPlatePagerAdapter(fragmentManager, fid, typeId, tabs, sortId);
                            viewpager.setAdapter(pagerAdapter);
                            tabLayout.setViewPager(viewpager);
                            // Keeps up to three pages on each side of the current one alive, so
                            // switching tabs does not rebuild them.
                            viewpager.setOffscreenPageLimit(3);
                            // Picks the last tab whose id equals the response's tabid, else index
                            // 0; for example, tab ids [1, 2, 3] with tabid 3 select position 2.
                            int tabPos = 0;
                            for (int i = 0; i < tabs.size(); i++) {
                                if (extEntity.getTabid() == tabs.get(i).getTab_id()) {
                                    tabPos = i;
                                }
                            }
                            viewpager.setCurrentItem(tabPos);
                            currentTabId = tabs.get(tabPos).getTab_id();
                            pagerReady = true;
                        }
                        forum = extEntity.getForum();
                        if (forum != null) {
                            // The filter icon shows only for a non-empty sort list; the popup data
                            // is reset unless a refresh started with options already present.
                            filterList = forum.getSort();
                            if (filterList != null && filterList.size() > 0) {
                                imv_filter.setVisibility(View.VISIBLE);
                                if(!refreshing){
                                    filterPopup.setData(filterList,sortId);
                                }
                            } else {
                                imv_filter.setVisibility(View.GONE);
                            }
                            themeType = forum.getType();

                            //设置classType
                            if (themeType != null){
                                List<TypesBean> themeTypes = themeType.getTypes();
                                if (themeTypes!=null&&themeTypes.size()>0){
                                    boolean hasSelected = false;

                                    // A preset typeId (for example 5) marks the matching type and
                                    // puts its name in the title. A "全部" entry is then prepended,
                                    // selected only when no type matched, and in that case the
                                    // title falls back to the board name.
                                    if (typeId > 0) {
                                        for (TypesBean typeBean : themeTypes) {
                                            if (typeBean.getTypeid() == typeId) {
                                                typeBean.setSelect(true);
                                                tv_forum_name.setText("" + typeBean.getTypename());
                                                hasSelected = true;
                                                break;
                                            }
                                        }
                                        TypesBean allTypeBean = new TypesBean();
                                        allTypeBean.setTypeid(0);
                                        allTypeBean.setTypename("全部");
                                        allTypeBean.setSelect(!hasSelected);
                                        themeTypes.add(0,allTypeBean);
                                        if (!hasSelected){
                                            tv_forum_name.setText("" + extEntity.getForum().getName());
                                        }
                                    } else {
                                        // With no preset type, the prepended "全部" entry starts
                                        // selected.
                                        TypesBean allTypeBean = new TypesBean();
                                        allTypeBean.setTypeid(0);
                                        allTypeBean.setTypename("全部");
                                        allTypeBean.setSelect(true);
                                        themeTypes.add(0,allTypeBean);
                                    }

                                    // Replaces the popup's list with the response's types and
                                    // turns on the arrow and the clickable title; with no types,
                                    // both stay off.
                                    types.clear();
                                    types.addAll(themeTypes);
                                    iv_forward.setVisibility(View.VISIBLE);
                                    tv_forum_name.setEnabled(true);
                                    typePopup.setTypes(types);
                                }else {
                                    iv_forward.setVisibility(View.GONE);
                                    tv_forum_name.setEnabled(false);
                                }

                            }
                            publishMode = forum.getIs_sort();
                        }
                        shareEntity = extEntity.getShare();
                        if (forum != null) {
                            // updateTitle keeps a type name already set above, because it writes
                            // the title only when typeId is 0.
                            updateTitle(forum);
                        }
                        forumInfo = extEntity.getForum();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad view placed in flAd, then unregisters from the bus and closes the filter
        // popup.
        if (flAd!=null&&flAd.getChildCount() > 0) {
            GDTUtils.destroyAd(flAd.getChildAt(0));
        }
        MyApplication.getBus().unregister(this);
        if (filterPopup != null) {
            filterPopup.dismissPopup();
            filterPopup= null;
        }
    }

    /**
     * State 0 hides the publish button; state 1 shows it only if publishFlag is "1"; other states
     * are ignored.
     */
    public void onEvent(PublishButtonEvent publishButtonEvent) {
        if (publishButtonEvent.getState() == 0) {
            if (iv_publish != null) {
                iv_publish.hide();
            }
        } else if (publishButtonEvent.getState() == 1) {
            if (iv_publish != null && "1".equals(publishFlag)) {
                iv_publish.show();
            }
        }
    }

    public void onEventMainThread(LoginOutEvent event) {
        refreshTabBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTabBar();
    }

    @Override
    public void refresh() {

    }

    public final void initFilterPopup() {
        filterPopup = new ForumFilterPopup(getActivity());
        imv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!filterShowing) {
                    // Opening tints the icon with the main color and shows the popup below the
                    // toolbar; closing restores the grey icon. The mask is shown on every click
                    // and hidden by the dismiss listener.
                    imv_filter.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_select), ConfigHelper.getColorMainInt(context)));
                    filterShowing = true;
                    filterPopup.showBelow(toolbar);
                } else {
                    filterShowing = false;
                    imv_filter.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_normal), ContextCompat.getColor(context,R.color.color_666666)));
                    if (filterPopup != null) {
                        filterPopup.dismissPopup();
                    }
                }
                aml_layout.showMask();
            }
        });
        // Runs on every dismissal, including ones not started by the icon, so the mask, the flag
        // and the icon are reset there.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                aml_layout.hideMask();
                filterShowing = false;
                imv_filter.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_normal),ContextCompat.getColor(context,R.color.color_666666)));
            }
        });
    }

    public final void initTypePopup() {
        types = new ArrayList<>();
        // The title and the arrow both open the type popup at the title, but only if it is not
        // already showing.
        typePopup = new ForumTypePopup(getActivity());
        tv_forum_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!typePopup.isShowing()) {
                    typePopup.showAt(tv_forum_name);
                }
            }
        });
        iv_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!typePopup.isShowing()) {
                    typePopup.showAt(tv_forum_name);
                }
            }
        });
    }

    public void updateTitle(InfoFlowForumExtEntity forum) {
        // A selected type keeps its own name in the title; fname is always updated, for later use
        // by publishing and by selecting "全部".
        if (typeId == 0) {
            tv_forum_name.setText(forum.getName());
        }
        fname = "" + forum.getName();
    }

    @Override
    public void lazyLoad() {

    }

    public void onEvent(UpdateUserInfoEvent event) {
        refreshTabBar();
    }

    /**
     * Hides the popup and marks only the entry whose id matches the event as selected. Id 0 shows
     * fname as the title, and any other id shows the type name; for example, entries [0 全部, 3
     * News] with event id 3 give the title "News" and set typeId to 3. Exceptions are swallowed.
     */
    public void onEvent(TypeSelectEvent event) {
        typePopup.hide();
        try {
            for (int i = 0; i < types.size(); i++) {
                TypesBean itemState = types.get(i);
                if (itemState.getTypeid() == event.getTypeId()) {
                    itemState.setSelect(true);
                    if (itemState.getTypeid() == 0) {
                        tv_forum_name.setText(fname);
                    } else {
                        tv_forum_name.setText(itemState.getTypename());
                    }
                    typeId = event.getTypeId();
                } else {
                    itemState.setSelect(false);
                }
            }

        } catch (Exception e) {

        }

    }

    public void onEvent(RefreshFinishEvent event) {
        // Ends the pull-to-refresh spinner started by onRefreshListener.
        srf_refresh.setRefreshing(false);
    }

    @Override
    public void initView() {
    }
}
