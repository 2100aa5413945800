/*
 * Shows one user's or organisation's home page: a collapsing header list, tabbed content below it
 * and a title bar that fades in as the page scrolls. init(Bundle) works out the target uid from a
 * deep link or extras, builds the header adapter and dialogs, then getData loads the profile and
 * spreads it across fields through applyExtItem and applyPersonData. Follow, unfollow, blacklist,
 * remove-fan, say-hi and gift actions each issue one network call and patch local state and the
 * header data in place. The application bus links this page to others: it posts follow and
 * activity events and receives name, remark, header and follow updates through the onEvent
 * overloads.
 */
package com.pelmevex.app146337.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import profile.HeaderInfoEvent;

import com.wangjing.utilslibrary.ScreenUtils;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Chat.ChatActivity;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.activity.My.adapter.UserHeaderDelegateAdapter;
import com.pelmevex.app146337.activity.adapter.CompanyActivityPagerAdapter;
import com.pelmevex.app146337.entity.my.ResultUserCheckRelationEntity;
import com.pelmevex.app146337.entity.pai.PaiHiEntity;
import com.pelmevex.app146337.fragment.person.AlbumFragment;
import com.pelmevex.app146337.fragment.person.BlendFragment;
import com.pelmevex.app146337.fragment.person.DataListFragment;
import com.pelmevex.app146337.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app146337.wedgit.dialog.HiDialog;
import com.pelmevex.app146337.wedgit.dialog.ShareDialog;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.NoDataEntity;
import com.pelmevex.app146337.entity.PrivacyEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.my.UpdateMyFollowEvent;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.my.PersonHeadItemEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.RelationCache;
import com.qianfanyun.base.util.TipUtils;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;
import com.qianfanyun.base.wedgit.share.ShareDialogCallback;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.tablelayout.OnTabSelectListener;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Chat;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;
import com.wangjing.utilslibrary.ColorUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import account.UserManager;

import app.api.PaiFriendApi;

import com.pelmevex.app146337.wedgit.dialog.ConfirmDialog;
import dialog.DialogUtils;

import image.DisplayOptions;
import image.ImageLoader;

import im.PaiMessageHelper;

import java.util.ArrayList;
import java.util.List;

import network.ApiClient;

import callback.HttpCallback;

import constants.UrlConstants;

import annotations.NonNullParam;

import retrofit2.Call;

import events.ActiveEvent;
import events.FollowEvent;
import events.FollowStateEvent;
import events.HeaderUpdateEvent;
import events.NameChangedEvent;
import events.RefreshHeaderEvent;
import events.ZanActiveEvent;

import theme.UiThemeConfig;

import blacklist.BlacklistApi;

import remark.RemarkEvent;

/**
 * Subclass of BaseActivity whose entry point is init(Bundle). The bus registration made in init()
 * is released in onDestroy, so every onEvent handler can run at any time in between.
 */
public class PersonHomeActivity extends BaseActivity{

    /**
     * Passed to HiDialog through getTag() and compared in onEvent(PaiGreetEvent), so greet events
     * whose tag matches this value are handled here and all others are ignored.
     */
    public static final String TAG = "PersonHomeActivity";
    public static final String BLACK_LIST_KEY = "BLACK_LIST";

    /**
     * Request code checked in onActivityResult; a RESULT_OK result for it triggers a header-only
     * reload.
     */
    public static final int REQUEST_ALBUM_CODE = 1000;
    public static final int REQUEST_CODE_LIST = 291;

    @BindView(R.id.rv_header)
    RecyclerView rv_header;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;

    //返回按钮
    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;
    //分享按钮
    @BindView(R.id.icon_more)
    ImageView icon_more;

    @BindView(R.id.divider_bottom)
    View divider_bottom;

    @BindView(R.id.tabs)
    QFSlidingTabLayout mPagerSlidingTabStrip;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.bt_care_top)
    VariableStateButton btTopFollow;

    @BindView(R.id.iv_avatar)
    ImageView ivTopAvatar;

    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;

    @BindView(R.id.rl_title)
    LinearLayout rl_title;

    @BindView(R.id.tv_title_username)
    TextView tv_title_username;

    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;

    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;

    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;

    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;

    @BindView(R.id.cl_root)
    RelativeLayout cl_root;

    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;

    @BindView(R.id.view_active_company)
    LinearLayout activeView;

    @BindView(R.id.iv_active_company)
    RImageView ivActive;

    @BindView(R.id.space_company)
    View topSpace;

    @BindView(R.id.iv_sayhi_company)
    RImageView ivSayhi;
    @BindView(R.id.iv_gift_company)
    RImageView ivGift;

    /**
     * Spinner shown while getHiData waits for the hi list; created on first use and reused
     * afterwards.
     */
    public ProgressDialog hiLoadingDialog;
    /**
     * Tracks whether the say-hi and gift buttons are expanded, so a tap on ivActive toggles
     * between showing and hiding them.
     */
    public boolean iconsVisible = false;

    public CompanyActivityPagerAdapter pagerAdapter;
    public VirtualLayoutManager layoutManager;
    public UserHeaderDelegateAdapter headerAdapter;

    /**
     * Filled from the ext block in applyExtItem; initViewPager removes entries of unsupported
     * types from this list so that tab positions match fragment positions.
     */
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();
    /**
     * Last profile payload; requestFollow and the FollowEvent handler rewrite its first top item
     * in place to update the fan count.
     */
    public CompanyActivityEntity.DataEntity dataEntity;

    /**
     * 0 不在黑名单
     * 1 在黑名单
     */
    public int inBlacklist;

    /**
     * Set from ext.in_her_blacklist; when it is 1, follow() shows a toast and sends no request.
     */
    public int inHerBlacklist = 0;

    public ShareDialog shareDialog;

    public ConfirmDialog confirmDialog;

    public HiDialog hiDialog;

    /**
     * Numeric id of the profile owner as reported by the server; it stays 0 until a response sets
     * it, while uidText holds the id that was requested.
     */
    public int uid;
    public String hxId;
    /**
     * Logged-in user's id, read once in init; comparing it with uid hides the follow, greet and
     * blacklist controls on one's own page.
     */
    public int myUid;

    /**
     * Set before the album refresh. The refresh path itself passes its flag straight to getData,
     * which forwards it to applyPersonData.
     */
    public boolean resultRefresh = false;
    /**
     * True when a deep link opened this activity as the task root, or when the caller passed
     * isGoToMain.
     */
    public boolean isGoToMain = false;
    //区分是24小时还是总动态
    public boolean enterFrom24Active = false;
    public boolean enterFromTotalActive = false;
    //区分是不是来源赞的详情
    public boolean enterFromZanActive = false;
    //动态列表中的位置
    public int activePosition = -1;

    /**
     * Privacy values from ext.home_page_privacy, forwarded to AlbumFragment and to the follow
     * events; -1 means no profile has been loaded yet.
     */
    public int userListWho = -1;
    public int userListHowLong = -1;

    /**
     * Entry marker from the intent or the deep-link query; the value enter_jiayou makes
     * initViewPager open the data-list tab first.
     */
    public String enterType;

    /**
     * 1-普通用户
     * 0-不是普通用户
     */
    public int userType;

    /**
     * 1 when the current user follows this profile. requestFollow and the FollowEvent handler
     * update it, and the scroll listener reads it to choose the top button label.
     */
    public int isFollow;
    public int isBeFollowed;
    public int isServiceAccount;

    /**
     * actionName and toastText carry text from updateBlacklist's start and result callbacks to
     * onAfter, where the toast is built from toastText.
     */
    public String actionName = "";
    public String toastText = "";
    //用户名
    public String nickname;
    //备注名
    public String remark;

    //用户 uid，昵称为空时用于分享标题
    public String uidText = "";
    //头像
    public String headImage;

    public boolean isVip = false;

    //关注状态变化后，滑回顶部时刷新头部的关注状态
    public boolean needReload = false;
    /**
     * Tab position of the type-3 data-list fragment, recorded in initViewPager; it stays -1 when
     * no such tab exists.
     */
    public int dataListIndex = -1;

    /**
     * Share settings from ext, or a locally built one with only url and direct set when the server
     * returns the 10006 result; showShareDialog refuses to open while it is null.
     */
    public CompanyActivityEntity.ExtItemEntity.ShareBean shareBean;
    //请求网络的进度条
    public ProgressDialog blacklistDialog;
    //关注时显示的进度条
    public ProgressDialog followDialog;

    public PopupWindow unfollowPopup;
    //关注时点击出现的取消关注框
    public View unfollowView;

    public GiftDialog giftDialog;

    public BlacklistApi blacklistApi;

    public RelationCache<ResultUserCheckRelationEntity> relationCache;

    public String avatarUrl;

    /**
     * Passed to the share dialog builder. Since the dialog is built only once, the value in effect
     * at the first open is the one that counts.
     */
    public boolean showShare = true;

    public int isJoinMeet;

    /**
     * Static accessor so that code holding only the class can read the same tag that
     * onEvent(PaiGreetEvent) compares against.
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * Left empty so that no theme is applied from this override.
     */
    @Override
    public void setAppTheme() {

    }

    /**
     * Entry point called by BaseActivity. It inflates and binds views, then runs init() before
     * anything that reads uidText or headerAdapter.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company);
        ButterKnife.bind(this);
        init();
        scrollableLayout.setCanScroll(true);
        // No request is made for an empty id or "0", which is also what init() falls back to when
        // no uid could be found or parsing failed; the empty view is shown instead.
        if (TextUtils.isEmpty(uidText) || uidText.equals("0")) {
            mLoadingView.showEmpty(false);
        } else {
            mLoadingView.showLoading(false);
            getData(false);
        }
        // The scroll listener is attached last, because its callback reads headerAdapter and the
        // title views that init() has just prepared.
        setListener();
    }

    /**
     * Reacts only to a successful return from the album screen, reloading with the refresh flag so
     * that the tabs and pager are left as they are.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // getData(true) makes applyPersonData skip rebuilding the pager, so open fragments keep
        // their state and only the header list is refreshed.
        if (requestCode == REQUEST_ALBUM_CODE) {
            try {
                resultRefresh = true;
                getData(true);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the launch parameters, builds the header list and creates the dialogs. Its order
     * matters: uidText must be set before getData runs, and followDialog must exist before any
     * follow action.
     */
    private void init() {
        // Guards against registering twice, since the bus is application-wide and this method
        // could run again for the same instance.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        String TempUid = null;
        // Deep-link path: the uid comes from the uid query parameter, and if that is absent the
        // logged-in user's own page is opened instead.
        if (Intent.ACTION_VIEW.equals(this.getIntent().getAction())) {
            try {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    TempUid = uri.getQueryParameter("uid");
                    // When there is no uid parameter and nobody is logged in, the login screen
                    // opens and finish() is requested; the method still runs to the end with
                    // TempUid still null.
                    if (TempUid == null) {
                        if (UserManager.getInstance().isLogin()) {
                            TempUid = "" + UserManager.getInstance().getUid();
                        } else { //未登录进入登录页面
                            startActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                        }
                    }
                    // isTaskRoot() tells whether the link started a fresh task, for example from
                    // outside the app, and this choice is stored in isGoToMain.
                    this.enterType = uri.getQueryParameter("enter_type");
                    if (isTaskRoot()) {
                        isGoToMain = true;
                    } else {
                        isGoToMain = false;
                    }
                }
            } catch (Exception e) {
                // Any failure while reading the link falls back to "0", which makes init(Bundle)
                // show the empty view rather than make a request.
                TempUid = "0";
                e.printStackTrace();
            }
        } else if (this.getIntent() != null) {
            if(this.getIntent().getExtras() != null){
                TempUid = this.getIntent().getStringExtra("uid");
            }
            isGoToMain = getIntent().getBooleanExtra("isGoToMain", false);
            //           接收页面跳转参数
            enterType = getIntent().getStringExtra("enter_type");
        }
        // 从24小时和总动态进入的标识
        enterFrom24Active = getIntent().getBooleanExtra("enter_from_24_active", false);
        enterFromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        // 从点赞列表进入的标识
        enterFromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);
        // The 24-hour, total and like flags and the list position are read for both launch paths,
        // so that the follow events posted later can tell the list that opened this page which row
        // to update.
        myUid = UserManager.getInstance().getUid();
        if (StringUtils.isEmpty(TempUid)) {
            TempUid = "0";
        }
        // Sizes the spacer inside the greet and gift column to the status bar height, so that the
        // column starts below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        layoutParams.height =  ScreenUtils.getStatusBarHeight(this);
        topSpace.setLayoutParams(layoutParams);
        uidText = TempUid;
        layoutManager = new VirtualLayoutManager(this);
        // The header adapter shares the RecyclerView's view pool and layout manager and is also
        // given scrollableLayout.
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager, scrollableLayout, false);
        // A change duration of zero stops item-change animations from flickering when setData or
        // updateFollow refreshes header rows.
        if (rv_header.getItemAnimator() != null) {
            rv_header.getItemAnimator().setChangeDuration(0);
        }
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);
        // Runs before any response, so uid is still 0 here; for a logged-in user the branch that
        // calls updateActiveVisibility is usually the one taken.
        if (myUid == uid) {
            activeView.setVisibility(View.GONE);
        } else {
            updateActiveVisibility();
        }
        // The blacklist spinner is created once here and updateBlacklist only changes its message,
        // so that method expects init to have run first.
        blacklistDialog = DialogUtils.createProgressDialog(mContext);
        blacklistDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        blacklistDialog.setCanceledOnTouchOutside(false);
        // Besides building the popup, this creates followDialog, on which follow(), requestFollow
        // and removeFan rely.
        initUnfollowPopup();
        setUniversalTitle(tv_title_username);
    }

    /**
     * Returns the say_hi switch from the remote skin config. The value is 0 when the global icon
     * or chat section is missing, or when any lookup in the chain throws.
     */
    public int getSayHi(Context context) {
        int FLAG_SAY_HI = 0;
        try {
            // Each step of this chain can be absent, so the whole lookup sits in the try block and
            // a failure keeps the default of 0.
            Global_icon global_icon = ConfigProvider.getInstance(context).getConfig().getOther_setting().getGlobal_icon();
            if (global_icon != null) {

                Chat chat = global_icon.getChat();

                if (chat != null) {
                    FLAG_SAY_HI = chat.getSay_hi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return FLAG_SAY_HI;
    }

    /**
     * Sets up the content area below the header. It scans the head modules for a no-data module
     * and, on a first load, either builds the tab pager or shows the placeholder. A refresh
     * (isResultRefresh true) only scans and changes nothing.
     */
    public final void applyPersonData(CompanyActivityEntity.DataEntity data, boolean isResultRefresh) {
        List<ModuleItemEntity> head = data.getHead();
        NoDataEntity noDataEntity = null;
        // Only the first module of type 140 is used; its JSON data is turned into a NoDataEntity
        // that supplies the placeholder image type and text.
        if (head != null && head.size() > 0) {
            for (int i = 0; i < head.size(); i++) {
                ModuleItemEntity moduleItemEntity = head.get(i);
                // 140 为无数据模块
                if (moduleItemEntity.getType() == 140) {
                    noDataEntity = getInfoFlowEntity(moduleItemEntity.getData(), NoDataEntity.class);
                    break;
                }
            }
        }
        // Skipped on refreshes so that the pager and its fragments are not rebuilt each time the
        // header reloads.
        if (!isResultRefresh) {
            // tabs was set by applyExtItem, which getData calls just before this method; with tabs
            // present the pager is shown and the placeholder hidden.
            if (tabs != null && tabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                // On one's own page the greet and gift column is always hidden; for others,
                // visibility depends on the config switches.
                if (myUid == uid) {
                    activeView.setVisibility(View.GONE);
                } else {
                    updateActiveVisibility();
                }
                initViewPager();
            } else {
                // With no tabs the placeholder replaces the pager. The greet column is hidden too
                // unless a no-data module supplied the placeholder content.
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                if (noDataEntity != null) {
                    updateActiveVisibility();
                    iv_black_msg.setImageResource(NoDataEntity.getImg(noDataEntity.getType()));
                    tv_black_msg.setText(noDataEntity.getText());
                } else {
                    activeView.setVisibility(View.GONE);
                }
                // Without tab content there is nothing to collapse the header into, so scrolling
                // of the outer layout is turned off.
                scrollableLayout.setCanScroll(false);
            }
        }
    }

    /**
     * Shows the greet and gift column when say-hi is enabled or gifts are not closed. For example,
     * say_hi 0 with closeGift 1 hides it, while say_hi 0 with closeGift 0 shows it so the gift
     * button remains reachable.
     */
    public final void updateActiveVisibility() {
        int sayHi = getSayHi(mContext);
        int giftEnable = BaseSettingUtils.getInstance().getCloseGift();
        if((sayHi == 1 || giftEnable != 1)){
            activeView.setVisibility(View.VISIBLE);
        }else{
            activeView.setVisibility(View.GONE);
        }

    }

    /**
     * Writes the name and the bracketed remark into the title bar, then tints both with the same
     * alpha, where 0 is transparent and 1 opaque, using the 333333 colour.
     */
    private void updateTitleAlpha(float alpha) {
        if (!StringUtils.isEmpty(remark)) {
            tv_title_bakname.setText("（"+remark+"）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(nickname);
        // The remark view is recoloured even when hidden, so that it matches the username's alpha
        // once a remark arrives.
        tv_title_bakname.setTextColor(ColorUtils.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
        tv_title_username.setTextColor(ColorUtils.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
    }

    /**
     * For viewType 1 the title bar starts transparent with white icons, and the collapse height is
     * set to 43dp plus the status bar, for example 86px plus 48px on a density-2 screen, giving
     * 134px. For any other value it is white with a divider and grey icons.
     */
    private void updateTitleBar(int viewType) {
        if (viewType == 1) {
            updateBackIcons(viewType);
            rl_title.setBackgroundColor(Color.TRANSPARENT);
            divider_bottom.setVisibility(View.GONE);
            scrollableLayout.setToolbarHeight(DensityUtil.dp2px(this, 43f) + ScreenUtils.getStatusBarHeight(this));
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            updateBackIcons(viewType);
        }
    }

    /**
     * Tints the back and share icons white for viewType 1 and grey 666666 for any other value; the
     * scroll listener calls this with 0 or 1 as the header collapses or expands.
     */
    private void updateBackIcons(int viewType) {
        if (viewType == 1) {
            icon_arrow_left.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));
        }
    }

    /**
     * Loads the profile for uidText. The flag is passed to applyPersonData, where true keeps the
     * existing pager. Each response branch drives mLoadingView: dismissed when data is present,
     * the empty view when data is null, and failed or blacklist views otherwise.
     */
    private void getData(final boolean showResultRefresh) {
        mLoadingView.startLoading();
        ApiClient.getInstance()
                .create(UserService.class)
                .userinfo("" + uidText).enqueue(new HttpCallback<BaseEntity<CompanyActivityEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<CompanyActivityEntity.DataEntity> data) {
                // uid and hxId are taken from ext.user before anything else, because the header,
                // follow and share code that follows all use uid.
                if (data.getData() != null) {
                    dataEntity = data.getData();
                    CompanyActivityEntity.ExtItemEntity extItemEntity = data.getData().getExt();

                    // The user block may be missing; a failure here leaves uid at its previous
                    // value, and hxId is never left null once a user block is read.
                    try {
                        if (extItemEntity.getUser() != null) {
                            CompanyActivityEntity.ExtItemEntity.UserInfo userInfo = extItemEntity.getUser();
                            uid = userInfo.getUser_id();
                            hxId = userInfo.getHx_id() == null ? "" : userInfo.getHx_id();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // An is_user of 1 selects the personal layout. Any other value shows the share
                    // URL in a web fragment inside fl_shop_container instead of the native header.
                    if (data.getData().getExt().getIs_user() == 1) {
                        // The order matters: applyExtItem sets tabs and userType, which
                        // applyPersonData and updateTitleBar read right after.
                        headerAdapter.setData(data.getData());
                        applyExtItem(extItemEntity);
                        applyPersonData(data.getData(), showResultRefresh);
                        //更新
                        updateTitleBar(userType);
                        // Expects the first top module to be the person head; its avatar fills the
                        // collapsed title bar and its VIP flag is passed on to the hi dialog.
                        PersonHeadItemEntity headEntity = getInfoFlowEntity(dataEntity.getTop().get(0).getData(), PersonHeadItemEntity.class);
                        avatarUrl = headEntity.getUser().getAvatar();
                        isVip = headEntity.getUser().getIs_vip() == 1;
                        try {
                            ImageLoader.INSTANCE.loadImage(ivTopAvatar, avatarUrl, DisplayOptions.Companion.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        //根据性别显示打招呼和赠送礼物入口
                        if (headEntity.getUser().getGender()!=0 && myUid != uid) {
                            // Reached only when a gender is set and the page belongs to someone
                            // else. Gender 1 picks ic_active_boy and any other nonzero value picks
                            // ic_active_girl.
                            activeView.setVisibility(View.VISIBLE);
                            if (headEntity.getUser().getGender() == 1) {
                                ivActive.setImageResource(R.mipmap.ic_active_boy);
                            } else {
                                ivActive.setImageResource(R.mipmap.ic_active_girl);
                            }
                        }else{
                            activeView.setVisibility(View.GONE);
                        }

                    } else {
                        flShopContainer.setVisibility(View.VISIBLE);
                        SystemWebViewFragment systemWebViewFragment = SystemWebViewFragment
                                .newInstance(data.getData().getExt().getShare().getUrl(), "", true);
                        loadRootFragment(R.id.fl_shop_container, systemWebViewFragment);
                    }

                    // Applied after both layouts, so a logged-off account never shows the greet
                    // column, whatever the gender or config checks above decided.
                    try {
                        if(data.getData().getExt().getIs_logoff() == 1){
                            activeView.setVisibility(View.GONE);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    mLoadingView.dismissLoadingView();
                } else {
                    mLoadingView.showEmptyView();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<CompanyActivityEntity.DataEntity>> call, Throwable t, int code) {
                // The null check covers callbacks that arrive after the activity's views are gone;
                // the back button on the failure view closes the page.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, code);
                    mLoadingView.setOnBackClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    }, 0);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<CompanyActivityEntity.DataEntity> data, int ret) {
                if (mLoadingView != null) {
                    // For result 10006 with data present, the loading view shows its blacklist
                    // layout with follow state and server text. It takes uid, name and follow
                    // flags from the top-level data, because no ext block is used in this case.
                    if (10006 == ret && data.getData() != null) {
                        userType = 1;
                        int isFollow = data.getData().getIs_follow();
                        inBlacklist = data.getData().getIn_blacklist();
                        uid = data.getData().getUser_id();
                        nickname = data.getData().getUsername();
                        isBeFollowed = data.getData().getIs_be_followed();

                        // isFollow here is a local variable; the isFollow field keeps its earlier
                        // value.
                        mLoadingView.showBlacklistView(""+uid, isFollow == 1, false, true,
                                data.getText());
                        mLoadingView.setOnBlackBackClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        });
                        //分享时使用本地拼接的主页链接
                        mLoadingView.getShareIv().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Builds a share bean locally because this response had no
                                // ext.share. If uid was still 0, uidText is parsed so that the
                                // link names the requested profile; a non-numeric uidText leaves
                                // it at 0.
                                shareBean = new CompanyActivityEntity.ExtItemEntity.ShareBean();
                                if (uid == 0) {
                                    try {
                                        uid = Integer.parseInt(uidText);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // For example, a uid of 25 gives BASE_URL followed by
                                // wap-view/homepage/profile/25, used as both the url and the
                                // direct link.
                                String shareUrl = UrlConstants.BASE_URL + "wap-view/homepage/profile/" + uid;
                                shareBean.setDirect(shareUrl);
                                shareBean.setUrl(shareUrl);
                                // Turning off share entries has effect only if the share dialog
                                // has not been built yet, because showShareDialog builds it just
                                // once.
                                showShare = false;
                                showShareDialog();
                            }
                        });
                    } else {
                        // Every other non-success result shows the server text in the failed view,
                        // and in both branches the back button closes the activity.
                        mLoadingView.showFailedText(false, data.getText());
                    }
                    mLoadingView.setOnBackClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    }, 0);
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Copies the ext block into fields read by the rest of the page, and sets the root background
     * and status bar style from is_user. A null ext leaves every field as it was.
     */
    private void applyExtItem(CompanyActivityEntity.ExtItemEntity ext) {
        if (ext != null) {
            // These flags drive the follow button, the share menu entries and the follow events
            // posted later.
            inHerBlacklist = ext.getIn_her_blacklist();
            tabs = ext.getTabs();
            isFollow = ext.getIs_follow();
            isBeFollowed = ext.getIs_be_followed();
            isServiceAccount = ext.getIs_service_account();
            userType = ext.getIs_user();
            if (ext.getUser() != null) {
                nickname = ext.getUser().getUsername();
                headImage = ext.getUser().getAvatar();
                remark = ext.getRemark_name();
                tv_title_username.setText(nickname);
                updateTitleAlpha(0f);
            }
            isJoinMeet = ext.getIs_join_meet();
            // home_page_privacy is dereferenced without a check, so a response that has a user ext
            // must include it; its two values are forwarded to AlbumFragment and the events.
            PrivacyEntity privacy = ext.getHome_page_privacy();
            userListHowLong = privacy.getUser_list_how_long();
            userListWho = privacy.getUser_list_who();
            // Replaces any locally built share bean with the server's, which can be null;
            // showShareDialog treats null as still loading.
            shareBean = ext.getShare();
            //            是否在黑名单中 0不在  1拉黑
            inBlacklist = ext.getIn_blacklist();
            // Personal pages get a black root and light status bar. The scroll listener later
            // switches the status bar to dark once the header is fully collapsed.
            if (userType == 1){
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                ScreenUtils.setLightStatusBar(this);
            }else {
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                ScreenUtils.setDarkStatusBar(this);
            }
        }


    }

    /**
     * Fetches the greeting templates for uid and opens HiDialog with them, or toasts the server
     * text when the list is empty. The spinner is closed in onAfter, so it closes on every
     * outcome.
     */
    private void getHiData() {
        if (hiLoadingDialog == null) {
            hiLoadingDialog = DialogUtils.createProgressDialog(PersonHomeActivity.this);
            hiLoadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            hiLoadingDialog.setMessage("正在加载中...");
        }
        if (hiLoadingDialog != null) {
            hiLoadingDialog.show();
        }
        ApiClient.getInstance().create(PaiFriendApi.class).getHiList(uid)
                .enqueue(new HttpCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> data) {
                        if (data.getData() != null && data.getData().size() > 0) {
                            // The HiDialog is created once, with this page's tag, and reused; each
                            // show passes the current uid, avatar, name and VIP flag.
                            if (hiDialog == null) {
                                hiDialog = new HiDialog(mContext, getTag());
                            }
                            hiDialog.show(uid, data.getData(), headImage, nickname, isVip);
                        } else {
                            Toast.makeText(mContext, "" + data.getText(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable t, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> data, int ret) {

                    }

                    @Override
                    public void onAfter() {
                        if (hiLoadingDialog != null && hiLoadingDialog.isShowing()) {
                            hiLoadingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Converts a module's raw data into clazz by writing the JSONObject back to a string and
     * parsing it. If the data is not a JSONObject, the cast fails and null is returned.
     */
    private <T> T getInfoFlowEntity(Object object, Class clazz) {
        T module = null;
        try {
            module = (T) JSON.parseObject(((JSONObject) object).toJSONString(), clazz);
        } catch (ClassCastException e) {
        }
        return module;
    }

    /**
     * Sends a blacklist change for uid, where isAdd 1 sends removal and 0 sends addition, as
     * String.valueOf(isAdd). The share trigger is disabled until onAfter, and the result text
     * collected by the other callbacks is shown as a toast there.
     */
    private void updateBlacklist(final int isAdd, final String uid) {
        if (blacklistApi == null) {
            blacklistApi = new BlacklistApi();
        }
        // Any other isAdd value keeps the previous actionName and dialog message.
        if (isAdd == 1) {
            actionName = "移出黑名单";
            blacklistDialog.setMessage("正在移出黑名单...");
        } else if (isAdd == 0) {
            actionName = "拉进黑名单";
            blacklistDialog.setMessage("正在加入黑名单...");
        }
        // Blocks reopening the share menu while the request is in flight, so a second blacklist
        // request cannot start meanwhile.
        rl_share.setClickable(false);
        blacklistDialog.show();
        blacklistApi.setBlacklist(String.valueOf(isAdd), uid, new HttpCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {
                    // Adding someone to the blacklist also clears the follow state shown in the
                    // share dialog.
                    if (isAdd == 0 && shareDialog != null) {
                        shareDialog.setFollowed(false);
                    }
                    toastText = actionName + "成功";
                    // Keeps inBlacklist in step with the server: an addition (0) stores 1 and a
                    // removal (1) stores 0. showShareDialog reads this value to choose between the
                    // add and remove entries.
                    if (isAdd == 0) {
                        inBlacklist = 1;
                    } else {
                        inBlacklist = 0;
                    }
                } catch (Exception e) {
                    toastText = actionName + "失败";
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                toastText = "" + mContext.getString(R.string.http_request_failed);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {
                toastText = "" + data.getText();

            }

            // Runs after every outcome; the rl_share null check covers callbacks that arrive after
            // the views are gone.
            @Override
            public void onAfter() {
                if (blacklistDialog != null && blacklistDialog.isShowing()) {
                    blacklistDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, toastText, Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Removes the profile owner from the current user's fans by calling the three-argument
     * followUser with status 2, then posts UpdateMyFollowEvent on success so that follow lists
     * elsewhere reload.
     */
    public final void removeFan() {
        // Restarting the spinner lets it show the new message even if a previous action left it
        // open.
        if (followDialog != null) {
            if (followDialog.isShowing()) {
                followDialog.dismiss();
            }
            followDialog.setMessage("正在移除粉丝...");
            followDialog.show();
        }

        ApiClient.getInstance()
                .create(UserService.class)
                .followUser("" + UserManager.getInstance().getUid(), 2, uid)
                .enqueue(new HttpCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        Toast.makeText(mContext, "移除粉丝成功", Toast.LENGTH_SHORT).show();
                        // Only the event is posted here; the isBeFollowed field and the header
                        // counts on this page stay as they were.
                        MyApplication.getBus().post(new UpdateMyFollowEvent());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> data, int ret) {

                    }

                    // followDialog is dereferenced without a null check, so removeFan relies on
                    // initUnfollowPopup having created it during init.
                    @Override
                    public void onAfter() {
                        if (followDialog.isShowing()) {
                            followDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Sends a greeting for userId with the chosen template id postId, and a constant 0 as the
     * third argument. If the reply carries a non-empty message, that message is also sent as an
     * instant message.
     */
    private void sendSayHi(int userId, int postId) {
        ApiClient.getInstance().create(PaiFriendApi.class)
                .sayHi(userId, postId, 0)
                .enqueue(new HttpCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> paiChatDataBaseEntity) {

                        PaiChatEntity.PaiChatData data = paiChatDataBaseEntity.getData();
                        // The IM send is attempted only when the reply has message text, but the
                        // success toast is shown for every successful HTTP reply.
                        if (data != null && data.getMessage() != null && data.getMessage().length() > 0) {
                            PaiMessageHelper.INSTANCE.sendHiMessage(data, new ImCore.ImSendMessageStatusListener() {
                                @Override
                                public void sendSuccess(@NonNullParam QfMessage qfMessage) {

                                }

                                @Override
                                public void sendFailure(@NonNullParam QfMessage qfMessage, int i, @NonNullParam String s) {
                                }
                            });

                        }
                        Toast.makeText(PersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> data, int ret) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    //点击更多菜单
    private void showShareDialog() {
        // Both the server and the local 10006 path set shareBean; before either has run, the menu
        // cannot open.
        if (shareBean == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        // Falls back to "uid:" plus uidText when there is no nickname, for example "uid:25", so
        // the title always names someone.
        String tempNickname = nickname;
        if (TextUtils.isEmpty(nickname)) {
            tempNickname = ("uid:" + uidText);
        }
        // The server title wins; otherwise userType picks the personal-page or organisation-page
        // wording.
        String title = shareBean.getTitle();
        if (StringUtils.isEmpty(title)) {
            if (userType == 1) {
                title = tempNickname + "的个人主页，快来关注吧";
            } else {
                title = tempNickname + "的企业主页，快来关注吧";
            }
        }
        String desc = shareBean.getContent();
        if (StringUtils.isEmpty(desc)) {
            desc = getString(R.string.share_default_content);
        }
        // The share bean's url becomes the link and its pic the image, and they fill ShareEntity
        // in that order.
        String getSrc = shareBean.getUrl();
        String getUrl = shareBean.getPic();
        // Built only once, so these visibility flags reflect the state at the first open. Later
        // follow changes reach the dialog through setFollowed, while the other flags stay fixed.
        if (shareDialog == null) {
            shareDialog = new ShareDialog.ShareDialogBuilder(mContext, 2)
                    .setShowBlacklist(UserManager.getInstance().getUid() != uid)
                    .setShowUnfollow(UserManager.getInstance().getUid() != uid && isFollow == 1)
                    .setShowReport(uid != myUid)
                    .setShowAuthor(BaseSettingUtils.getInstance().getAuthorSwitch() == 1)
                    .setShowRemoveFan(isBeFollowed == 1)
                    .setShowShare(showShare)
                    .build();
        }
        // The share payload is rebuilt on every open, so nickname, avatar and remark changes made
        // since the last open are included.
        ShareEntity shareEntity = new ShareEntity(uid + "", title, getSrc, desc, getUrl, 2, 0, 0, 1, shareBean.getDirect());
        shareEntity.setUserName(tempNickname);
        shareEntity.setUserAvatar(headImage);
        shareEntity.setIsUser(userType);
        // The blacklist state is passed as a boolean so the dialog can offer either adding or
        // removing.
        LocalShareEntity localShareEntity = new LocalShareEntity(getSrc, 2, String.valueOf(uid), this.inBlacklist == 1, remark, tempNickname, null);
        localShareEntity.setReportBelongId(uid);
        // The report type follows the page kind: 1 for a personal page, 2 otherwise.
        if (userType == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }
        //        举报
        localShareEntity.setReportUid(uid);
        if (BaseSettingUtils.getInstance().getAuthorSwitch() == 1) {
            localShareEntity.setAuthorId(uid);
        }
        // A new listener is set on every open; it routes menu actions back into removeFan,
        // requestFollow and updateBlacklist.
        shareDialog.setShareData(shareEntity, localShareEntity, null);
        shareDialog.setOnShareDialogListener(new ShareDialogCallback() {
            @Override
            public void onRemoveFan() {
                super.onRemoveFan();
                removeFan();
            }

            @Override
            public void onUnfollow() {
                super.onUnfollow();
                // Only the message is set here; requestFollow shows the spinner itself.
                followDialog.setMessage("正在取消关注...");
                requestFollow(0);
            }

            @Override
            public void onAddBlacklist() {
                super.onAddBlacklist();
                // Both blacklist actions send logged-out users to login instead of making a
                // request.
                if (!UserManager.getInstance().isLogin()) {
                    openLogin();
                    return;
                }
                // The confirm dialog is reused, and its button listeners are reassigned on each
                // request so that they act on the current uid.
                if(confirmDialog == null){
                    confirmDialog = new ConfirmDialog(mContext);
                }
                // The nickname is shown when present, otherwise the requested uid text.
                confirmDialog.showInfo(nickname == null ? uidText : nickname, "确定", "取消");
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                            updateBlacklist(0, String.valueOf(uid));
                            confirmDialog.dismiss();

                    }
                });

                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                            confirmDialog.dismiss();
                    }
                });
            }

            @Override
            public void onRemoveBlacklist() {
                super.onRemoveBlacklist();
                if (!UserManager.getInstance().isLogin()) {
                    openLogin();
                    return;
                }
                // Removal needs no confirmation and sends isAdd 1 directly.
                updateBlacklist(1, String.valueOf(uid));
            }
        });
    }

    /**
     * Shared click handler that ButterKnife binds for back, share, the top follow button and the
     * three greet-column buttons.
     */
    @OnClick({R.id.rl_finish, R.id.rl_share,R.id.bt_care_top,R.id.iv_active_company,R.id.iv_sayhi_company,R.id.iv_gift_company})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.rl_share:
                showShareDialog();
                break;
            case R.id.bt_care_top:
                // The top button is a follow button or a chat button depending on the label the
                // scroll listener or requestFollow last set: follow text runs follow(), chat text
                // opens the chat, and any other label does nothing.
                if ("关注".equals(btTopFollow.getText())) {
                    follow();
                    break;
                }
                if("聊天".equals(btTopFollow.getText())){
                    openChat();
                }
                break;
            case R.id.iv_active_company:
                // The first tap shows only the entries that are currently enabled by config, and
                // the next tap hides both.
                if(iconsVisible){
                    iconsVisible = false;
                    ivSayhi.setVisibility(View.GONE);
                    ivGift.setVisibility(View.GONE);
                }else{
                    iconsVisible = true;
                    // Checked on each tap, so config changes made since the page loaded take
                    // effect here.
                    if (getSayHi(mContext) == 1) {
                        ivSayhi.setVisibility(View.VISIBLE);
                    }else{
                        ivSayhi.setVisibility(View.GONE);
                    }

                    if(BaseSettingUtils.getInstance().getCloseGift() == 1){
                        ivGift.setVisibility(View.GONE);
                    }else{
                        ivGift.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case R.id.iv_sayhi_company:
                // Picking an action collapses the column before starting that action.
                iconsVisible = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                getHiData();
                break;
            case R.id.iv_gift_company:
                iconsVisible = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                showGiftDialog();
                break;
            default:
                break;
        }
    }


    /**
     * Opens the chat with this profile when logged in, passing its uid, nickname and avatar;
     * otherwise it opens login.
     */
    private void openChat() {
        if (UserManager.getInstance().isLogin()) {
            Intent i = new Intent(mContext, ChatActivity.class);
            i.putExtra("uid", "" + uid);
            i.putExtra("nickname", nickname);
            i.putExtra("headimagename", headImage);
            startActivity(i);
        } else {
            openLogin();
        }
    }
    /**
     * Opens login with the PERSON_HOME extra set to 1 and does not close this page.
     */
    private void openLogin() {
        Intent i = new Intent(mContext, LoginActivity.class);
        i.putExtra("PERSON_HOME", 1);
        mContext.startActivity(i);
    }

    /**
     * Opens the gift sheet for this user with source type 4, using uid as both the receiver and
     * the target.
     */
    private void showGiftDialog() {
        if (UserManager.getInstance().isLogin()) {
            if(giftDialog == null){
                giftDialog = new GiftDialog();
            }
            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
            giftSourceEntity.setType(4);
            giftSourceEntity.setToUid(uid);
            giftSourceEntity.setTargetId(uid);
            giftDialog.showDialog(getSupportFragmentManager(), giftSourceEntity);
            // Clearing the field after showing means each call creates a new GiftDialog.
            giftDialog = null;
        } else {
            openLogin();
        }
    }

    /**
     * Entry point for following. Logged-out users go to login, a profile that has blocked the
     * current user (inHerBlacklist 1) gets a toast, and every other case requests status 1.
     */
    public final void follow() {
        if (UserManager.getInstance().isLogin()) {
            if (inHerBlacklist == 1) {
                Toast.makeText(mContext, "对方拒绝了你的关注", Toast.LENGTH_LONG).show();
            } else {
                followDialog.setMessage("正在关注...");
                requestFollow(1);
            }
        } else {
            openLogin();
        }
    }

    /**
     * Sends a follow (status 1) or unfollow (status 0) for uid. The top button stays disabled and
     * the spinner shows until onAfter, where the header's fan count is patched if the server
     * accepted the change.
     */
    public final void requestFollow(final int status) {
        btTopFollow.setEnabled(false);
        if (followDialog != null) {
            if (followDialog.isShowing()) {
                followDialog.dismiss();
            }
            followDialog.show();
        }
        ApiClient.getInstance().create(UserService.class).followUser("" + uid, status).enqueue(new HttpCallback<BaseEntity<String>>() {
            // Lives in this callback object, so onAfter can tell whether this particular request
            // succeeded.
            private boolean followChanged = false;
            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only ret 0 counts as success; state, the share dialog and the events change only
                // here.
                if (data.getRet() == 0) {
                    if (shareDialog != null) {
                        shareDialog.setFollowed(status == 1);
                    }
                    isFollow = status;
                    followChanged = true;
                    needReload = true;
                    MyApplication.getBus().post(new FollowEvent(String.valueOf(uid), status, false));
                    // Like-list entry takes precedence: when the page was opened from the like
                    // list, only ZanActiveEvent is posted, even if an activity-list flag is also
                    // set.
                    if (enterFromZanActive) {
                        ZanActiveEvent zanActiveEvent = new ZanActiveEvent();
                        zanActiveEvent.setPosition(activePosition);
                        zanActiveEvent.setFollow(status);
                        zanActiveEvent.setEnterFromZan(enterFromZanActive);
                        zanActiveEvent.setBeFollowed(isBeFollowed);
                        zanActiveEvent.setUserListHowLong(userListHowLong);
                        zanActiveEvent.setUserListWho(userListWho);
                        MyApplication.getBus().post(zanActiveEvent);
                    } else if (enterFrom24Active || enterFromTotalActive) {
                        ActiveEvent activeEvent = new ActiveEvent();
                        activeEvent.setPosition(activePosition);
                        activeEvent.setEnterFrom24(enterFrom24Active);
                        activeEvent.setEnterFromTotal(enterFromTotalActive);
                        activeEvent.setFollow(status);
                        activeEvent.setBeFollowed(isBeFollowed);
                        activeEvent.setUserListHowLong(userListHowLong);
                        activeEvent.setUserListWho(userListWho);
                        MyApplication.getBus().post(activeEvent);
                    }
                    // Following switches the top button to the chat style and shows a tip; an
                    // unfollow leaves the label for the scroll listener to reset later.
                    if(status==1){
                        btTopFollow.setText("聊天");
                        btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                        TipUtils.INSTANCE.showTip(mContext, 2);
                    }

                    // FollowStateEvent is posted for both statuses, after the entry-specific
                    // events.
                    MyApplication.getBus().post(new FollowStateEvent(uid, status));
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {

            }

            @Override
            public void onAfter() {
                // Re-enabling and dismissing come before the early return, so they happen on
                // failures too.
                btTopFollow.setEnabled(true);
                if (followDialog != null && followDialog.isShowing()) {
                    followDialog.dismiss();
                }
                if (!followChanged) {
                    return;
                }

                try {
                    // Works on the parsed copy of the first top module: for example, fans "12"
                    // with status 1 becomes "13" and status 0 becomes "11". The copy is written
                    // back as parsed JSON before the adapter is refreshed.
                    List<ModuleItemEntity> topData = dataEntity.getTop();
                    ModuleItemEntity moduleItemEntity = dataEntity.getTop().get(0);
                    PersonHeadItemEntity headEntity = getInfoFlowEntity(moduleItemEntity.getData(), PersonHeadItemEntity.class);
                    int count = Integer.parseInt(headEntity.getFans());
                    headEntity.setFans(status == 0 ? (count - 1) + "" : (count + 1) + "");
                    headEntity.getUser().setIs_followed(isFollow);
                    moduleItemEntity.setData(JSON.parse(JSON.toJSONString(headEntity)));
                    topData.set(0, moduleItemEntity);
                    dataEntity.setTop(topData);
                    headerAdapter.setData(dataEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Creates the follow spinner if missing and builds the focusable unfollow popup. Tapping the
     * popup closes it and requests status 0, or opens login when logged out.
     */
    public final void initUnfollowPopup() {
        if (followDialog == null) {
            followDialog = DialogUtils.createProgressDialog(mContext);
            followDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        unfollowView = LayoutInflater.from(mContext).inflate(R.layout.item_unfollow_user, null);
        // The final true makes the popup focusable, so it takes input while it is open.
        unfollowPopup = new PopupWindow(unfollowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        unfollowPopup.setContentView(unfollowView);
        unfollowPopup.setTouchable(true);
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent));
        unfollowPopup.setBackgroundDrawable(dw);
        unfollowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserManager.getInstance().isLogin()) {
                    followDialog.setMessage("正在取消关注...");
                    unfollowPopup.dismiss();
                    requestFollow(0);
                } else {
                    openLogin();
                }
            }
        });
    }

    /**
     * Ties the title bar to the outer scroll. It also applies a pending follow refresh to the
     * header once the page is back near the top.
     */
    private void setListener() {
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // needReload is set by requestFollow; the header's follow state is updated once,
                // when scrolling brings currentY under 300, and the flag is then cleared.
                if (currentY < 300) {
                    if (needReload) {
                        needReload = false;
                        headerAdapter.updateFollow(isFollow);
                    }
                }
                if (userType == 1) {
                    // For personal pages the alpha is the fraction scrolled: for example, currentY
                    // 150 of maxY 600 gives 0.25 for both the background and the title text.
                    float f = (float) currentY / (float) maxY;
                    rl_title.setBackgroundColor(ColorUtils.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.white), f));
                    updateTitleAlpha(f);

                    // Only a full collapse (f equal to 1) shows the avatar, the follow or chat
                    // button and the divider; any smaller value returns to the expanded look.
                    if (f == 1) {
                        // 状态栏黑色状态
                        ScreenUtils.setDarkStatusBar(PersonHomeActivity.this);
                        ivTopAvatar.setVisibility(View.VISIBLE);

                        try {
                            // The follow or chat button appears only for another user's active
                            // account; the try covers a page whose dataEntity or ext is missing.
                            if(myUid != uid && dataEntity.getExt().getIs_logoff() == 0){
                                if (isFollow == 0) {
                                    btTopFollow.setText("关注");
                                    btTopFollow.setBgColor(Color.parseColor("#4B8DFF"));
                                } else {
                                    btTopFollow.setText("聊天");
                                    btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                                }
                                btTopFollow.setVisibility(View.VISIBLE);
                            }else{
                                btTopFollow.setVisibility(View.GONE);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        divider_bottom.setVisibility(View.VISIBLE);
                        updateBackIcons(0);
                    } else {
                        // 状态栏白色状态
                        ScreenUtils.setLightStatusBar(PersonHomeActivity.this);
                        ivTopAvatar.setVisibility(View.GONE);
                        btTopFollow.setVisibility(View.GONE);
                        divider_bottom.setVisibility(View.GONE);
                        updateBackIcons(1);
                    }
                } else {
                    // Non-personal pages fade only the title over the first 200px: for example,
                    // currentY 100 gives 0.5. Beyond 200 no update is made, so the last alpha
                    // stays.
                    if (currentY <= 200) {
                        float f = (float) currentY / (float) 200;
                        updateTitleAlpha(f);
                    }
                }
            }
        });
    }

    /**
     * Builds one fragment per supported tab and binds the pager and tab strip to them. It keeps
     * the outer scroll layout pointed at the visible fragment's scroll container.
     */
    private void initViewPager() {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        final List<Fragment> fragments = new ArrayList<>();
        // Types 1, 4 and 5 share BlendFragment; 2 is the album with privacy settings, 3 is the
        // data list and 6 is a web tab. Other types add no fragment and their tab is dropped.
        for (int i = 0; i < tabs.size(); i++) {
            // For example, with tab types [1, 7, 2], type 7 is removed and i is stepped back, so
            // the type-2 tab is read next. This leaves tabs [1, 2] matched with [Blend, Album].
            switch (tabs.get(i).getType()) {
                case 1:
                case 5:
                case 4:
                    fragments.add(BlendFragment.newInstance(uid, tabs.get(i).getType()));
                    break;
                case 2: //相册
                    fragments.add(AlbumFragment.newInstance(uid, userListWho, userListHowLong, isFollow,isBeFollowed));
                    break;
                case 3:
                    fragments.add(DataListFragment.newInstance(uid));
                    // Recorded after any earlier removals, so the index matches the fragment's
                    // position in the pager.
                    dataListIndex = i;
                    break;
                //网页
                case 6:
                    fragments.add(SystemWebViewFragment.newTabInstance(tabs.get(i).getUrl(), "", false, true));
                    break;
                default:
                    tabs.remove(i);
                    i--;
                    break;
            }
        }
        // The adapter receives the same trimmed tabs list, so tab titles and fragments line up one
        // to one.
        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), this.tabs, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeping three pages on each side alive avoids rebuilding tabs as the user swipes.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // The header collapse follows the first fragment until the user picks another tab. Each
        // fragment is cast to ScrollableContainer, so every fragment type added above has to
        // implement it.
        if (fragments.size() > 0) {
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(0));
        }

        // Tab style 3 from the theme config uses a bold, title-width rounded indicator, and style
        // 2 uses a half-title-width indicator.
        if (UiThemeConfig.TAB_STYLE == 3) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorStyle(3);
            mPagerSlidingTabStrip.setIndicatorCornerRadius(3);
            mPagerSlidingTabStrip.setIndicatorHeight(5);
            mPagerSlidingTabStrip.setIndicatorWidthEqualTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0,0,0,0);
        }

        if (UiThemeConfig.TAB_STYLE == 2) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorWidthHalfTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0,0,0,0);

        }

        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Swaps the scroll container so that collapsing the header follows the selected
                // tab's list.
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer)
                        fragments.get(position));
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabPublish(int position) {

            }

            @Override
            public void onDoubleClick(int position) {

            }
        });
        // Opens the data-list tab directly for the enter_jiayou entry, provided that tab exists.
        if("enter_jiayou".equals(enterType)){
            if (dataListIndex != -1) {
                mViewPager.setCurrentItem(dataListIndex);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init() so the bus stops delivering events to this
        // finished page.
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(FollowEvent followEvent) {
        // Only events flagged for update about this page's user are applied. The handling mirrors
        // requestFollow but also writes is_followed into the header data.
        if (followEvent.isNeedUpdate() && String.valueOf(uid).equals(followEvent.getUid())) {
            // Unlike requestFollow, following here hides the top button instead of relabelling it,
            // and the header's is_followed is set from status.
            int status = followEvent.getStatus();
            if (shareDialog != null) {
                shareDialog.setFollowed(status == 1);
            }
            isFollow = status;
            if (enterFromZanActive) {
                ZanActiveEvent zanActiveEvent = new ZanActiveEvent();
                zanActiveEvent.setPosition(activePosition);
                zanActiveEvent.setFollow(status);
                zanActiveEvent.setEnterFromZan(enterFromZanActive);
                zanActiveEvent.setBeFollowed(isBeFollowed);
                zanActiveEvent.setUserListHowLong(userListHowLong);
                zanActiveEvent.setUserListWho(userListWho);
                MyApplication.getBus().post(zanActiveEvent);
            } else if (enterFrom24Active || enterFromTotalActive) {
                ActiveEvent activeEvent = new ActiveEvent();
                activeEvent.setPosition(activePosition);
                activeEvent.setEnterFrom24(enterFrom24Active);
                activeEvent.setEnterFromTotal(enterFromTotalActive);
                activeEvent.setFollow(status);
                activeEvent.setBeFollowed(isBeFollowed);
                activeEvent.setUserListHowLong(userListHowLong);
                activeEvent.setUserListWho(userListWho);
                MyApplication.getBus().post(activeEvent);
            }
            if(status==1){
                btTopFollow.setVisibility(View.GONE);
                TipUtils.INSTANCE.showTip(mContext, 2);
            }
            MyApplication.getBus().post(new FollowStateEvent(uid, status));
            try {
                List<ModuleItemEntity> topData = dataEntity.getTop();
                ModuleItemEntity moduleItemEntity = dataEntity.getTop().get(0);
                PersonHeadItemEntity headEntity = getInfoFlowEntity(moduleItemEntity.getData(), PersonHeadItemEntity.class);
                // Same fan-count patch as in requestFollow: fans "12" becomes "13" on a follow and
                // "11" on an unfollow.
                int count = Integer.parseInt(headEntity.getFans());
                headEntity.setFans(status == 0 ? (count - 1) + "" : (count + 1) + "");
                headEntity.getUser().setIs_followed(status);
                moduleItemEntity.setData(JSON.parse(JSON.toJSONString(headEntity)));
                topData.set(0, moduleItemEntity);
                dataEntity.setTop(topData);
                headerAdapter.setData(dataEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces a single header item with the event's data.
     */
    public void onEvent(HeaderUpdateEvent event) {
        headerAdapter.updateHeaderItem(event.getData());
    }

    /**
     * A successful gift reloads the profile in refresh mode, so the tabs stay and only the header
     * changes.
     */
    public void onEvent(GiftResultEvent event) {
        if (event.getIsSuccess() == 1) {
            getData(true);
        }
    }

    /**
     * Keeps the field, the title bar and the header in step, so later share titles and chat
     * launches use the new name.
     */
    public void onEvent(NameChangedEvent event) {
        nickname = event.getName();
        tv_title_username.setText(event.getName());
        headerAdapter.updateUsername(event.getName());
    }

    /**
     * Handles greetings chosen in HiDialog; only events carrying this page's tag are sent, so
     * other pages' greetings are ignored.
     */
    public void onEvent(PaiGreetEvent event) {
        LogUtil.e(TAG, "PaiGreetEvent");
        if (event.getTag().equals(TAG)) {
            sendSayHi(event.getUid(), event.getNotifytext_id());
        }
    }

    /**
     * Shows the new remark in brackets next to the name, or hides the view when the remark is
     * empty, then passes it to the header.
     */
    public void onEvent(RemarkEvent event) {
        remark = event.getRemark();
        if (!StringUtils.isEmpty(remark)) {
            tv_title_bakname.setText("（"+remark+"）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.updateRemark(remark);
    }

    /**
     * Passes a single key/value change through to the header adapter.
     */
    public void onEvent(HeaderInfoEvent event) {
        headerAdapter.updateHeaderInfo(event.getKey(), event.getValue());
    }

    /**
     * Asks the header adapter to refresh its current data without a network request.
     */
    public void onEvent(RefreshHeaderEvent event) {
        headerAdapter.refresh();
    }
}
