/*
 * Builds a profile screen from a fixed JSON literal instead of a server response, and shows either
 * a personal header with tabs or a web page for non-personal accounts. The base class calls
 * init(Bundle), which binds views, reads intent extras and creates the header adapter and dialogs,
 * then runs getData. getData parses the entity, copies its ext flags into fields through
 * applyUserInfo and lays out header and tabs in setupHeader/setupTabs. Those fields then drive
 * later user actions: share, blacklist, gift, chat and greeting. Bus events and onActivityResult
 * call setupTabs/getData again to rebuild the screen.
 */
package com.pelmevex.app146337.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.pelmevex.app146337.fragment.person.AlbumFragment;
import com.pelmevex.app146337.fragment.person.BlendFragment;
import com.pelmevex.app146337.fragment.person.DataListFragment;
import com.pelmevex.app146337.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app146337.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app146337.wedgit.dialog.HiDialog;
import com.pelmevex.app146337.wedgit.dialog.ShareDialog;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.RelationCache;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.NoDataEntity;
import com.pelmevex.app146337.entity.PrivacyEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;
import com.qianfanyun.base.wedgit.share.ShareDialogCallback;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Chat;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;
import com.wangjing.utilslibrary.ColorUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtil;

import dialog.DialogUtils;
import com.pelmevex.app146337.wedgit.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import network.ApiClient;

import app.api.PaiFriendApi;

import retrofit2.Call;

import events.RefreshHeaderEvent;
import events.NameChangedEvent;
import t0.UserInfoChangedEvent;
import remark.RemarkEvent;

import blacklist.BlacklistApi;

import account.UserManager;

import callback.HttpCallback;

import im.PaiMessageHelper;

import annotations.NonNullParam;

public class AnonymousPersonHomeActivity extends BaseActivity {
    /**
     * Greeting events are matched against PersonHomeActivity's simple name, not this class's, so
     * onEvent(PaiGreetEvent) only sends greetings tagged with that name.
     */
    public static final String homeTag = PersonHomeActivity.class.getSimpleName();
    public static final String BLACK_LIST_KEY = "BLACK_LIST";
    public static final String USER_ID = "uid";
    public static final int REQUEST_ALBUM_CODE = 1000;
    public static final int REQUEST_CODE_LIST = 291;

    /**
     * tabs
     */
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();
    /**
     * Tabs from the parsed ext; applyUserInfo replaces this list, and setupTabs removes entries
     * whose type it cannot map.
     */
    public boolean loadFlag = false;

    public CompanyActivityPagerAdapter pagerAdapter;

    /**
     * Stays 0 unless ext.user is present in the parsed data; it is the uid used for chat, share,
     * report, gift and every tab fragment.
     */
    public int userId;
    /**
     * Position of the type-3 (DataListFragment) tab in the final tab list, or -1 when there is
     * none; setupTabs jumps to it only when enterTab is "enter_jiayou".
     */
    public int dataListIndex = -1;
    public int inHerBlacklist = 0;
    /**
     * Set only by onActivityResult before reloading, so setupHeader keeps the existing tabs
     * instead of rebuilding them.
     */
    public boolean reloaded = false;
    public boolean flagU = false;

    public boolean enterFrom24Active = false; //是否从24小时活跃入口进入
    public boolean enterFromTotalActive = false;//是否从累计活跃入口进入
    public boolean enterFromZanActive = false;//是否从赞入口进入
    public int activePosition = -1; //24小时活跃活动位置
    public int userListWho = -1;
    public int userListHowLong = -1;
    /**
     * Shared between changeBlacklist and its callback; the success or failure toast is this text
     * with a suffix appended.
     */
    public String actionText = "";
    /**
     * Written by whichever result callback fires and shown by onAfter, so each request's toast
     * reflects its own outcome.
     */
    public String toastMessage = "";
    public String extraValue = "";
    public String avatarExtra = "";
    public int gender;

    /**
     * 1 means following; checked only when the share dialog is first built, and passed to
     * AlbumFragment.
     */
    public int isFollow;//关注状态
    public int isBeFollowed;//被关注状态
    public int isServiceAccount;//是否是客服号
    public int isUser;//是否个人号，1是
    public int myUserId;
    public String enterTab;
    public String hxId;//环信id
    public int joinMeet;//参与了交友专区:0=否,1=是

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @BindView(R.id.view_active_company)
    LinearLayout ll_sayhi;

    @BindView(R.id.rl_title)
    LinearLayout rl_title;
    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;
    @BindView(R.id.icon_more)
    ImageView icon_more;
    @BindView(R.id.divider_bottom)
    View divider_bottom;
    @BindView(R.id.cl_root)
    RelativeLayout cl_root;

    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;
    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;
    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;

    @BindView(R.id.tv_title_username)
    TextView tv_title_username;
    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;

    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    public ProgressDialog loadingDialog;

    @BindView(R.id.rl_share)
    RelativeLayout rl_share;

    /**
     * 1 when the profile is on the user's blacklist; passed to LocalShareEntity so the share
     * dialog can offer removal instead of adding.
     */
    public int inBlacklist;//用户是否在黑名单
    public BlacklistApi blacklistApi;
    public RelationCache<ResultUserCheckRelationEntity> relationCheckHelper;
    public ProgressDialog progressDialog;
    public ProgressDialog waitingDialog;
    /**
     * Null until applyUserInfo copies ext.share; with the fixed JSON it stays null, so
     * showShareDialog only toasts.
     */
    public CompanyActivityEntity.ExtItemEntity.ShareBean shareBean;

    /**
     * Built once on first showShareDialog; its blacklist, unfollow and report flags are not
     * recomputed later.
     */
    public ShareDialog shareDialog;
    public GiftDialog giftDialog;

    public PopupWindow popupWindow;
    public View popupAnchor;
    public HiDialog greetDialog;
    public ConfirmDialog loginDialog;

    /**
     * The parsed payload data; getData replaces it on every call.
     */
    public CompanyActivityEntity.DataEntity personData;
    @BindView(R.id.rv_header)
    RecyclerView rv_header;
    @BindView(R.id.space_company)
    View topSpace;
    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;

    public VirtualLayoutManager layoutManager;
    /**
     * Created in init() before getData runs; getData calls setData/refresh on it unconditionally,
     * so init must come first.
     */
    public UserHeaderDelegateAdapter headerAdapter;

    public String userName;
    public String avatarUrl;
    public String remarkName;

    @Override
    public void setAppTheme() {

    }

    /**
     * Order matters: ButterKnife.bind must run before init(), which reads bound views, and init()
     * must run before getData, which uses headerAdapter and loadingDialog.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_anonymous_person);
        setSlideBack();
        ButterKnife.bind(this);

        init();
        scrollableLayout.setCanScroll(true);

        getData();

        setListener();
        // The share entry is hidden here after setup, so the bound rl_share click handler has no
        // visible target.
        rl_share.setVisibility(View.GONE);
    }

    private void gotoLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intent);
    }

    /**
     * Any greeting event closes an open greet dialog, but only one whose tag equals homeTag
     * triggers the network call.
     */
    public void onEvent(PaiGreetEvent event) {
        if (null != greetDialog && greetDialog.isShowing()) {
            greetDialog.dismiss();
        }
        LogUtil.e(homeTag, "PaiGreetEvent");
        if (event.getTag().equals(homeTag)) {
            sendGreeting(event.getUid(), event.getNotifytext_id());
        }
    }

    /**
     * With this literal, ext.user is null, so userId stays 0 and hxId is untouched. is_user is 1,
     * so the personal branch runs, tabs is empty, and setupHeader shows the type-140 head item's
     * message in the blacklist panel with scrolling disabled.
     */
    private void getData() {

        String jsons="{\"data\":{\"top\":[{\"data\":{\"user\":{\"uid\":0,\"user_id\":0,\"avatar\":\"用户头像\",\"is_avatar_verify\":0,\"gender\":0,\"is_vip\":0,\"badges\":[],\"username\":\"用户名\",\"signature\":\"\",\"is_followed\":-1,\"direct\":\"\",\"tags\":{\"is_join_meet\":0,\"groups\":[]}},\"remark_name\":\"\",\"fans\":0,\"follows\":0,\"hot\":0,\"cover\":1,\"attach\":null,\"ip_city\":\"IP归属地：未知\",\"title\":\"\",\"sub_title\":\"\",\"show_title\":0,\"items\":[],\"desc_status\":0,\"desc_content\":\"\",\"desc_direct\":\"\"},\"type\":134,\"line\":3}],\"head\":[{\"data\":{\"type\":404,\"text\":\"对方设置了隐私保护，\\n您无法查看他的信息\"},\"type\":140,\"line\":0}],\"feed\":[],\"ext\":{\"share\":null,\"wxMiniProgram\":null,\"tabs\":[],\"in_her_blacklist\":0,\"in_blacklist\":0,\"login_uid\":0,\"is_service_account\":0,\"is_follow\":0,\"is_be_followed\":0,\"home_page_privacy\":{\"user_list_who\":0,\"user_list_how_long\":0},\"is_user\":1,\"is_join_meet\":0,\"user\":null,\"remark_name\":\"\",\"store_type\":\"\",\"is_logoff\":0},\"cursor\":0,\"cursors\":\"0\"},\"ret\":0,\"text\":\"\",\"hasaffair\":0,\"expire_at\":0,\"affair\":null}";
        CompanyActivityEntity companyActivityEntity= JSON.parseObject(jsons,CompanyActivityEntity.class);

        personData = companyActivityEntity.getData();

        CompanyActivityEntity.ExtItemEntity extItemEntity = personData.getExt();
        CompanyActivityEntity.ExtItemEntity.UserInfo userInfo = null;

        // The try only guards reading the optional user object; a missing user leaves userId and
        // hxId unchanged.
        try {
            if (extItemEntity.getUser() != null) {
                userInfo = extItemEntity.getUser();
                userId = userInfo.getUser_id();
                hxId = userInfo.getHx_id() == null ? "" : userInfo.getHx_id();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // is_user 1 selects the native personal header; any other value hands the page to a web
        // fragment loading ext.share's URL in fl_shop_container.
        if (personData.getExt().getIs_user() == 1) {

            headerAdapter.setData(personData);
            applyUserInfo(extItemEntity);
            setupHeader(personData);

            // Uses the field set by applyUserInfo, not the parameter value of personData directly,
            // so applyUserInfo must run first.
            applyTopBarStyle(this.isUser);

        } else {
            flShopContainer.setVisibility(View.VISIBLE);
            SystemWebViewFragment fragment = SystemWebViewFragment.newInstance(personData.getExt().getShare().getUrl(), "", true);
            loadRootFragment(R.id.fl_shop_container, fragment);

        }

        try {
            // An account marked logged-off (is_logoff 1) hides the say-hi area; init already hides
            // it, so this keeps it hidden on reload.
            if (personData.getExt().getIs_logoff() == 1) {
                ll_sayhi.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs for both branches: the header gets the username from the intent or ext and the
        // avatar string taken from the intent extra, not from ext.user.
        headerAdapter.updateUsername(userName);
        headerAdapter.updateHeaderInfo("avatar", avatarExtra);
        headerAdapter.refresh();

    }


    /**
     * Converts a raw head item by serializing it back to JSON and parsing it as the target class;
     * items that are not a fastjson JSONObject yield null instead of throwing.
     */
    private <T> T getInfoFlowEntity(Object itemView, Class<T> classz) {
        try {
            return JSON.parseObject(((JSONObject) itemView).toJSONString(), classz);
        } catch (ClassCastException e) {
            return null;
        }

    }


    /**
     * The title bar fades in as the header scrolls away, so the name appears only once the header
     * is mostly hidden.
     */
    private void setListener() {
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                if (AnonymousPersonHomeActivity.this.isUser == 1) {
                    // Fraction of the collapsible range scrolled, e.g. currentY 150 of maxY 300
                    // gives 0.5: half-opaque white bar and half-opaque title text.
                    float panScale = currentY / (float) maxY;
                    rl_title.setBackgroundColor(ColorUtils.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.white), panScale));
                    updateTitleBar(panScale);
                    // Only a fully collapsed header (exactly 1) shows the divider and switches
                    // icons to grey; anything less keeps white icons over the header.
                    if (panScale == 1F) {
                        divider_bottom.setVisibility(View.VISIBLE);
                        tintIcons(0);
                    } else {
                        divider_bottom.setVisibility(View.GONE);
                        tintIcons(1);
                    }
                } else {
                    // Non-personal pages fade the title text over the first 200 px, e.g. currentY
                    // 100 gives alpha 0.5; past 200 no update runs, so the last alpha set stays.
                    if (currentY <= 200) {
                        float panScaleU = currentY / 200F;
                        updateTitleBar(panScaleU);
                    }
                }
            }
        });
    }

    /**
     * Chat needs a logged-in user; otherwise the login screen opens with the PERSON_HOME marker.
     */
    public final void openChat() {
        if (UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("uid", "" + userId);
            intent.putExtra("nickname", userName);
            intent.putExtra("headimagename", avatarUrl);
            startActivity(intent);
        } else {
            gotoLogin();
        }
    }

    /**
     * 拉入拉出黑名单
     *
     * @param type (0拉入1 拉出)
     * @param uid
     */
    public final void changeBlacklist(final int type, String uid) {

        if (blacklistApi == null) {
            blacklistApi = new BlacklistApi();
        }

        switch (type) {
            case 0:
                actionText = "拉进黑名单";
                loadingDialog.setMessage("正在加入黑名单...");
                break;
            case 1:
                actionText = "移出黑名单";
                loadingDialog.setMessage("正在移出黑名单...");
                break;
        }


        // rl_share stays unclickable while the request is in flight and is re-enabled in onAfter.
        rl_share.setClickable(false);
        loadingDialog.show();
        blacklistApi.setBlacklist(String.valueOf(type), uid, new HttpCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, toastMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errType) {
                toastMessage = "" + mContext.getString(R.string.http_request_failed);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int errType) {
                toastMessage = "" + data.getText();
            }

            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {
                    // After a successful add, the cached share dialog is told the user is no
                    // longer followed, matching its follow state to the new blacklist entry.
                    if (type == 0) {// 加入黑名单
                        if (shareDialog != null) {
                            shareDialog.setFollowed(false);
                        }
                    }
                    toastMessage = actionText + "成功";
                } catch (Exception e) {
                    toastMessage = actionText + "失败";
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示分享框
     */
    public final void showShareDialog() {
        //分享数据数据是服务器提供的 如果没有分享数据，提前进行toast
        if (shareBean == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        String title = shareBean.getTitle();
        // Empty server titles fall back to a generated title that differs for personal (isUser 1)
        // and company pages.
        if (StringUtils.isEmpty(title)) {
            if (isUser == 1) {
                title = userName + "的个人主页，快来关注吧";
            } else {
                title = userName + "的企业主页，快来关注吧";
            }
        }
        String text = shareBean.getContent();
        if (StringUtils.isEmpty(text)) {
            text = getString(R.string.share_default_content);
        }
        String url = shareBean.getUrl();
        String picture = shareBean.getPic();

        ShareEntity shareEntity;

        //如果没有初始化
        if (shareDialog == null) {
            // The builder flags compare the logged-in uid with userId; with userId 0 from the
            // fixed data, all three options show for any logged-in user whose uid is not 0.
            shareDialog = new ShareDialog.ShareDialogBuilder(mContext, 2)
                    .setShowBlacklist(UserManager.getInstance().getUserId() != userId)
                    .setShowUnfollow(UserManager.getInstance().getUserId() != userId && isFollow == 1)
                    .setShowReport(userId != myUserId)
                    .build();
        }

        shareEntity = new ShareEntity("" + userId, title, url, text, picture, 2,
                0, 0, 1, shareBean.getDirect());

        shareEntity.setUserName(userName);
        shareEntity.setUserAvatar(avatarUrl);
        shareEntity.setIsUser(isUser);

        // Carries the blacklist state and remark so the dialog can show add or remove and the
        // display names.
        LocalShareEntity localShareEntity = new LocalShareEntity(url, 2, String.valueOf(userId), inBlacklist == 1,
                remarkName, userName, null);
        localShareEntity.setReportBelongId(userId);

        // Report type follows the page kind: 1 for a personal page, 2 otherwise.
        if (isUser == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }

        localShareEntity.setReportUid(userId);

        shareDialog.setShareData(shareEntity, localShareEntity, null);
        shareDialog.setOnShareDialogListener(new ShareDialogCallback() {
            @Override
            public void onAddBlacklist() {
                super.onAddBlacklist();

                // Blacklisting requires login, and the add path asks for confirmation in a reused
                // ConfirmDialog while removal runs immediately.
                if (!UserManager.getInstance().isLogin()) {
                    gotoLogin();
                    return;
                }

                if (loginDialog == null) {
                    loginDialog = new ConfirmDialog(mContext);
                }

                loginDialog.showInfo(userName, "确定", "取消");

                // Listeners are reassigned on each tap, so the confirm button always acts on the
                // current userId.
                loginDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        changeBlacklist(0, String.valueOf(userId));
                        loginDialog.dismiss();
                    }
                });

                loginDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        loginDialog.dismiss();
                    }

                });
            }

            @Override
            public void onRemoveBlacklist() {
                super.onRemoveBlacklist();

                if (!UserManager.getInstance().isLogin()) {
                    gotoLogin();
                    return;
                }

                changeBlacklist(1, String.valueOf(userId));

            }
        });
    }

    /**
     * 礼物弹窗
     */
    public final void showGiftDialog() {
        if (UserManager.getInstance().isLogin()) {
            // The field is cleared right after showing, so each call builds a new GiftDialog.
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            // The recipient and the target are both the profile's userId.
            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
            giftSourceEntity.setType(4);
            giftSourceEntity.setToUid(userId);
            giftSourceEntity.setTargetId(userId);
            giftDialog.showDialog(getSupportFragmentManager(), giftSourceEntity);
            giftDialog = null;
        } else {
            gotoLogin();
        }
    }

    public final void setupTabs() {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }

        // 1.构建fragment
        final List fragments = new ArrayList<>();
        // Fragment positions line up with tab positions: other types than 1 through 6 add no
        // fragment and their tab is dropped.
        for (int i = 0; i < tabs.size(); i++) {
            switch (tabs.get(i).getType()) {
                case 1:
                    // Types 1, 4 and 5 share BlendFragment and differ only in the mode number
                    // passed with the uid.
                    BlendFragment blendFragment = BlendFragment.newInstance(this.userId, 1);
                    fragments.add(blendFragment);
                    break;
                case 2:
                    // The album tab receives the privacy settings and follow relation taken from
                    // ext by applyUserInfo.
                    AlbumFragment albumFragment = AlbumFragment.newInstance(this.userId, this.userListWho, this.userListHowLong, this.isFollow, this.isBeFollowed);
                    fragments.add(albumFragment);

                    break;
                case 3:
                    DataListFragment listFragment = DataListFragment.newInstance(this.userId);
                    fragments.add(listFragment);
                    dataListIndex = i;
                    break;
                case 4:
                    BlendFragment blendFragmentTopic = BlendFragment.newInstance(this.userId, 4);
                    fragments.add(blendFragmentTopic);
                    break;
                case 5:
                    BlendFragment blendFragmentGroup = BlendFragment.newInstance(this.userId, 5);
                    fragments.add(blendFragmentGroup);
                    break;

                case 6:
                    // Type 6 embeds the tab's own URL as a web page.
                    fragments.add(SystemWebViewFragment.newTabInstance(tabs.get(i).getUrl(), "", false, true));
                    break;
                default:
                    tabs.remove(i);
                    i--;
                    break;
            }

        }

        // 2.设置adapter
        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(),
                tabs, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side alive, so switching among nearby tabs does not
        // recreate their fragments.
        mViewPager.setOffscreenPageLimit(3);

        // 默认选中第一个
        mViewPager.setCurrentItem(0);
        // Every fragment is cast to ScrollableContainer, so each tab fragment type must implement
        // it or this throws ClassCastException.
        if (fragments.size() > 0) {
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(0));
        }

        // setupTabs runs again on gift and user-info events; clearing first stops page listeners
        // from piling up across rebuilds.
        mViewPager.clearOnPageChangeListeners();
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Keeps the scroll helper pointed at the visible tab so the header collapse
                // follows that tab's list.
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(position));

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        if ("enter_jiayou".equals(enterTab) && dataListIndex != -1) {
            mViewPager.setCurrentItem(dataListIndex);
        }
    }

    public final void onTabsReady() {
    }

    /**
     * 发送招呼
     *
     * @param uid          对方uid
     * @param notifytextId
     */
    public final void sendGreeting(final int uid, final int notifytextId) {
        // Failures are silent; only a successful response gives feedback.
        ApiClient.getInstance().create(PaiFriendApi.class).sayHi(uid, notifytextId, 0).enqueue(new HttpCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> data) {
                PaiChatEntity.PaiChatData paiChatData = data.getData();
                // Forwards the returned greeting over IM only when it has non-empty text, but the
                // success toast shows either way.
                if (paiChatData != null && paiChatData.getMessage() != null && paiChatData.getMessage().length() > 0) {
                    PaiMessageHelper.INSTANCE.sendHiMessage(paiChatData, new ImCore.ImSendMessageStatusListener() {
                        @Override
                        public void sendSuccess(@NonNullParam QfMessage message) {

                        }

                        @Override
                        public void sendFailure(@NonNullParam QfMessage message, int code, @NonNullParam String reason) {

                        }
                    });
                }
                Toast.makeText(AnonymousPersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int errType) {
            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> data, int errType) {
            }
        });
    }

    /**
     * 显示个人主页
     */
    public final void openPersonalPage() {
        if (UserManager.getInstance().isLogin()) {
            // Users in the dating area (joinMeet 1) go to the editor in mode 3; others go to the
            // detail page.
            if (joinMeet == 1) {
                // 个人页
                Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, PersonDetailActivity.class);
                startActivity(intent);
            }
        } else {
            gotoLogin();
        }
    }


    /**
     * 填充用户信息
     */
    public final void applyUserInfo(CompanyActivityEntity.ExtItemEntity extItemEntity) {
        // Copies the ext flags into fields read later: tabs by setupHeader, isFollow and
        // inBlacklist by the share dialog, isUser by the scroll listener and top bar, and the
        // privacy values by AlbumFragment.
        if (extItemEntity != null) {
            inHerBlacklist = extItemEntity.getIn_her_blacklist();
            tabs = extItemEntity.getTabs();
            isFollow = extItemEntity.getIs_follow();
            isBeFollowed = extItemEntity.getIs_be_followed();
            isServiceAccount = extItemEntity.getIs_service_account();
            isUser = extItemEntity.getIs_user();
            // Name, avatar and remark change only when ext.user exists; otherwise the intent's
            // username stays.
            if (extItemEntity.getUser() != null) {
                userName = extItemEntity.getUser().getUsername();
                avatarUrl = extItemEntity.getUser().getAvatar();
                remarkName = extItemEntity.getRemark_name();
                tv_title_username.setText(userName);
                updateTitleBar(0);
            }

            joinMeet = extItemEntity.getIs_join_meet();
            PrivacyEntity home_page_privacy = extItemEntity.getHome_page_privacy();
            // Assumes home_page_privacy is present; both values default to 0 in the fixed JSON.
            userListHowLong = home_page_privacy.getUser_list_how_long();
            userListWho = home_page_privacy.getUser_list_who();

            shareBean = extItemEntity.getShare();
            inBlacklist = extItemEntity.getIn_blacklist();

            // Personal pages get a black root with a light status bar under the transparent title;
            // others get white with a dark status bar.
            if (this.isUser == 1) {
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                ScreenUtils.setLightStatusBar(this);
            } else {
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                ScreenUtils.setDarkStatusBar(this);
            }

        }
    }

    /**
     * 刷新顶部 Bar
     *
     * @param alpha
     */
    public final void updateTitleBar(float alpha) {
        // A remark shows in full-width parentheses after the name, e.g. remark "Al" shows "（Al）";
        // an empty remark hides the field.
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(userName);
        // Both texts use the same alpha, 0 invisible through 1 fully opaque.
        tv_title_bakname.setTextColor(ColorUtils.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
        tv_title_username.setTextColor(ColorUtils.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
    }

    public final void applyTopBarStyle(int isUser) {
        if (isUser == 1) {
            tintIcons(1);
            rl_title.setBackgroundColor(0);
            divider_bottom.setVisibility(View.GONE);
            // Toolbar height is 43 dp plus the status bar, so the header collapses to just under
            // the overlaid title bar.
            scrollableLayout.setToolbarHeight(DensityUtil.dip2px(this, 43) + ScreenUtils.getStatusBarHeight(this));
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            tintIcons(0);
        }
    }

    /**
     * 1 tints both icons white for the transparent bar; any other value uses grey for the opaque
     * white bar.
     */
    public final void tintIcons(int type) {
        if (type == 1) {
            icon_arrow_left.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));
        }
    }


    public final void setupHeader(CompanyActivityEntity.DataEntity personData) {

        NoDataEntity noDataEntity = null;
        List<ModuleItemEntity> headEntities = personData.getHead();
        // Only the first head item of type 140 is used as the empty-state message; later ones are
        // ignored.
        if (headEntities != null && headEntities.size() > 0) {
            for (int i = 0; i < headEntities.size(); i++) {
                ModuleItemEntity itemEntity = headEntities.get(i);
                if (itemEntity.getType() == 140) {
                    noDataEntity = getInfoFlowEntity(itemEntity.getData(), NoDataEntity.class);
                    break;
                }
            }
        }


        // After an album reload the tabs already exist, so the parsed message is discarded and
        // nothing is rebuilt.
        if (reloaded) {
            return;//重载之后不需要设置
        }

        if (tabs != null && tabs.size() > 0) {
            mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            ll_blacklist.setVisibility(View.GONE);

            setupTabs();
            onTabsReady();
        } else {
            mPagerSlidingTabStrip.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            ll_blacklist.setVisibility(View.VISIBLE);

            // Without tabs, a message item fills the panel; with neither, the say-hi area is
            // hidden and only the header remains, and scrolling is locked.
            if (noDataEntity != null) {
                onTabsReady();
                iv_black_msg.setImageResource(NoDataEntity.getImg(noDataEntity.getType()));
                tv_black_msg.setText(noDataEntity.getText());
            } else {
                ll_sayhi.setVisibility(View.GONE);
            }
            scrollableLayout.setCanScroll(false);
        }
    }


    @OnClick({R.id.rl_finish, R.id.rl_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.rl_share:
                showShareDialog();
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; only an OK album result reloads.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case REQUEST_ALBUM_CODE:
                try {
                    reloaded = true;
                    getData();
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init(); without it the bus would keep delivering events
        // to a destroyed activity.
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(GiftResultEvent event) {
        // Tabs are rebuilt on every gift result, but the data reload happens only when the gift
        // succeeded (isSuccess 1).
        setupTabs();

        if (event.getIsSuccess() == 1) {
            getData();
        }
    }

    public void onEvent(UserInfoChangedEvent event) {
        // setupTabs runs on the current tabs before getData replaces them from the parsed data.
        setupTabs();
        getData();
    }

    public void onEvent(RefreshHeaderEvent event) {
        headerAdapter.refresh();
    }

    public void onEvent(NameChangedEvent event) {
        // Updates the field too, so later share titles and chat extras use the new name.
        userName = event.getName();
        tv_title_username.setText(event.getName());
        headerAdapter.updateUsername(event.getName());
    }

    public void onEvent(RemarkEvent event) {
        remarkName = event.getRemark();
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            // As in updateTitleBar, an empty remark hides the field.
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.updateRemark(remarkName);
    }

    private void init() {
        // Guarded so repeated calls do not register twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        userName = getIntent().getStringExtra("username");
        // String concatenation makes this non-null; a missing extra becomes the text "null".
        avatarExtra = "" + getIntent().getStringExtra("avatar");
        gender = getIntent().getIntExtra("genear", 0);

        getIntent().getAction();


        enterFrom24Active = getIntent().getBooleanExtra("enter_from_24_active", false);

        enterFromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);

        activePosition = getIntent().getIntExtra("active_position", -1);

        enterFromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);

        myUserId = UserManager.getInstance().getUserId();

        // extraValue starts as "" so this always sets it to "0" on first init.
        if (StringUtils.isEmpty(extraValue)) {
            extraValue = "0";
        }

        LinearLayout.LayoutParams spaceParam = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        // Sizes the spacer to the status bar so the title row sits below it under the full-screen
        // layout.
        spaceParam.height = ScreenUtils.getStatusBarHeight(this);
        topSpace.setLayoutParams(spaceParam);

        layoutManager = new VirtualLayoutManager(this);
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager, scrollableLayout, true);
        if (rv_header.getItemAnimator() != null) {
            // Zero change duration makes header refresh() calls redraw changed rows without a
            // crossfade.
            rv_header.getItemAnimator().setChangeDuration(0);
        }
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);

        ll_sayhi.setVisibility(View.GONE);

        // Created here because changeBlacklist sets its message and shows it without a null check.
        loadingDialog = DialogUtils.createProgressDialog(mContext);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setCanceledOnTouchOutside(false);
        setUniversalTitle(tv_title_username);
    }

    /**
     * Walks config other_setting, global_icon, chat; a missing global_icon or chat leaves 0, and
     * any exception on the way also returns 0.
     */
    public int getSayHi(Context ctx) {
        int sayHi = 0;
        try {
            /* 读取配置 */
            Global_icon globalIcon = ConfigProvider.getInstance(ctx).getConfig().getOther_setting().getGlobal_icon();
            if (globalIcon != null) {
                Chat chat = globalIcon.getChat();
                if (chat != null) {
                    sayHi = chat.getSay_hi();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return sayHi;
    }
}
