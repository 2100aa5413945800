/*
 * Builds and starts the Intents that move the user between the app's screens: chat, forum and post
 * details, web pages, login and registration, publishing and sharing. Each screen opener either
 * starts an Activity at once or returns an Intent for the caller to start. Most web helpers go
 * through startWebView, which turns a URL into an Intent with ChannelUtils.getIntent.
 * startMainWithIntent makes sure MainTabActivity sits under a deep-linked screen when it is not
 * already running. Login and permission checks read the shared UserManager and UserPermission
 * singletons, and a logged-out user is sent to LoginActivity instead of the requested screen.
 */
package com.pelmevex.app146337.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.TaskStackBuilder;

import com.pelmevex.app146337.MainTabActivity;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.ChannelActivity;
import com.pelmevex.app146337.activity.Chat.ChatActivity;
import com.pelmevex.app146337.activity.Chat.ChatRecentlyActivity;
import com.pelmevex.app146337.activity.Forum.Forum_AllActivity;
import com.pelmevex.app146337.activity.Forum.SystemPostActivity;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.activity.My.SelectContactsActivity;
import com.pelmevex.app146337.activity.Pai.PaiDetailActivity;
import com.pelmevex.app146337.activity.Pai.PaiPublishActivity;
import com.pelmevex.app146337.activity.login.OneClickRegisterActivity;
import com.pelmevex.app146337.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app146337.activity.login.RegistUserInfoActivity;
import com.pelmevex.app146337.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app146337.base.retrofit.HostManager;
import com.pelmevex.app146337.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.OneClickLoginChecker;
import com.qianfanyun.base.util.PublishLimitUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.wangjing.utilslibrary.ActivityStackUtils;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ResourceConfigUtils;
import com.wangjing.utilslibrary.SettingsPageHelper;
import com.wangjing.utilslibrary.StringUtils;

import codec.Base64Utils;
import network.ApiClient;
import picker.ImagePickCallback;
import picker.ImagePicker;
import dialog.DialogUtils;
import setting.BaseSettingCallback;
import setting.UserPermission;
import account.UserManager;

import java.io.Serializable;
import java.util.List;

/**
 * 页面描述:应用界面间导航和跳转Utils
 */
public class NavigationUtils {

    /**
     * Opens the contact picker and passes the caller's tag and cursor index through as extras. The
     * slide-in animation is applied to whichever activity is on top after startActivity returns.
     */
    public static void openSelectContacts(Context context, String tag, int cursorIndex) {
        Intent intent = new Intent(context, SelectContactsActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("cursor_index", cursorIndex);
        context.startActivity(intent);
        // The null check skips the animation when ActivityStackUtils tracks no top activity.
        if (ActivityStackUtils.getTopActivity() != null) {
            ActivityStackUtils.getTopActivity().overridePendingTransition(R.anim.slide_in_bottom, 0);
        }
    }

    /**
     * 创建文件选择Intent
     */
    public static Intent createPickFileIntent(String fileType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(fileType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /**
     * 显示前往设置的Dialog
     * @param message 提示内容
     */
    public static void showGoToSettingsDialog(final Activity activity, String message) {
        // A null or finishing activity can't host a dialog, so nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Custom2btnDialog dialog = new Custom2btnDialog(activity);
        // Because the dialog is not cancelable, the user must press one of the two buttons to
        // close it.
        dialog.setCancelable(false);
        dialog.showInfo(message, "去设置", "取消");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings page is opened first and the dialog is dismissed after; both
                // buttons close the dialog.
                new SettingsPageHelper(activity).openSettings();
                dialog.dismiss();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * url must be non-null because contains is called on it. A URL containing "gominiprogram"
     * first brings up the main screen with no target, then passes the URL to
     * ChannelUtils.getIntent 500 ms later. Any other URL is resolved to an Intent first and handed
     * to startMainWithIntent.
     */
    public static void openRoute(final Activity activity, final String url, final Bundle bundle) {
        final Intent intent;
        if (url.contains("gominiprogram")) {
            startMainWithIntent(activity, null);
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ChannelUtils.getIntent(activity, url, bundle);
                }
            }, 500);
        } else {
            intent = ChannelUtils.getIntent(activity, url, bundle);
            startMainWithIntent(activity, intent);
        }
    }

    /**
     * If MainTabActivity is already in the tracked stack, the target intent is started directly on
     * top of it, and a null intent does nothing. Otherwise the target is launched through
     * TaskStackBuilder together with its declared parent stack, so Back leads to those parents.
     * With no target, only MainTabActivity is launched in a new task.
     */
    public static void startMainWithIntent(Context context, Intent intent) {
        if (ActivityStackUtils.isActivityInStack(MainTabActivity.class)) {
            if (intent != null) {
                // 首页已在任务栈中时直接启动
                context.startActivity(intent);
            }
        } else {
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                taskStackBuilder.addNextIntentWithParentStack(intent);
                taskStackBuilder.startActivities();
            } else {
                Intent intentMain = new Intent(context, MainTabActivity.class);
                // NEW_TASK lets this start from a context that is not an Activity.
                intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentMain);
            }
        }
    }

    /**
     * Starts all the intents as one back stack, with the last one on top, and each one gets
     * NEW_TASK. A null or empty array does nothing. A null element inside the array would throw on
     * addFlags.
     */
    public static void startActivitiesStack(Context context, Intent[] intentStack) {
        if (intentStack != null && intentStack.length > 0) {
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
            for (Intent intent : intentStack) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                taskStackBuilder.addNextIntent(intent);
            }
            taskStackBuilder.startActivities();
        }
    }

    /**
     * 打开图片文件
     */
    public static void openImageFile(Context context, String str) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file://" + str), "image/*");
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 打开视频文件
     */
    public static void openVideoFile(Context context, String str) {
        // Works the same as openImageFile but with the video MIME type.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file://" + str), "video/*");
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 以App名称拼音为前缀拼接字符串
     */
    public static String buildAppScheme(String fidSuffix) {
        // Prefixes the app_name_pinyin string resource to the suffix: a prefix "abc" and a suffix
        // "12" give "abc12".
        return ResourceConfigUtils.getString(R.string.app_name_pinyin) + fidSuffix;
    }

    /**
     * cid is stored as a string, and the "" + concatenation turns a null cid into the text "null".
     * The params extras are merged afterwards, so a "cid" key inside params would overwrite this
     * one.
     */
    public static Intent createChannelIntent(Context context, String cid, Bundle params) {
        final Intent intent = new Intent(context, ChannelActivity.class);
        intent.putExtra("cid", "" + cid);
        if (params != null)
            intent.putExtras(params);
        return intent;
    }

    /**
     * The intent is built on the context from ActivityStackUtils and carries NEW_TASK, so it can
     * be started from a context that is not an Activity.
     */
    public static Intent createForumAllIntent(String pagettitle) {
        final Intent intent = new Intent(ActivityStackUtils.getContext(), Forum_AllActivity.class);
        intent.putExtra("pagettitle", pagettitle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * fid goes into "reply_id", and sid goes into "scenario" only when isSid is true. The "" +
     * prefixes turn a null id or title into the text "null". toComment is passed unchanged, so it
     * may stay null.
     */
    public static Intent createPaiDetailIntent(String pid, String fid, String sid, boolean isSid, String pagettitle, String toComment) {
        final Intent intent = new Intent(ActivityStackUtils.getContext(), PaiDetailActivity.class);
        intent.putExtra("id", "" + pid);
        intent.putExtra("reply_id", "" + fid);
        if (isSid) {
            intent.putExtra("scenario", "" + sid);
        }
        intent.putExtra("pagettitle", "" + pagettitle);
        intent.putExtra("toComment", toComment);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Reads "content" from the launching intent's extras. When the activity was opened by an
     * ACTION_VIEW intent that has data, a non-empty "content" query value on that Uri wins
     * instead. For example, extra "a" and query content=b give "b". An absent or empty query value
     * keeps the extra "a".
     */
    public static String getIntentContent(Activity activity) {
        String content = activity.getIntent().getStringExtra("content");
        if (Intent.ACTION_VIEW.equals(activity.getIntent().getAction()) && activity.getIntent().getData() != null) {
            String contentData = getContentQueryParam(activity.getIntent().getData());
            if (!TextUtils.isEmpty(contentData)) {
                content = contentData;
            }
        }
        LogUtil.d("testuser: content-->" + content);
        return content;
    }

    /**
     * @apiNote 从Uri中获取 “content” 参数
     */
    public static String getContentQueryParam(Uri mUri) {
        // Returns null when the Uri has no such parameter; otherwise it returns the value
        // URL-decoded.
        return mUri.getQueryParameter("content");
    }

    /**
     * toComment becomes a boolean that is true only for the exact string "1"; null or any other
     * value gives false.
     */
    public static Intent createSystemPostIntent(String tid, String pid, String toComment) {
        final Intent intent = new Intent(ActivityStackUtils.getContext(), SystemPostActivity.class);
        intent.putExtra("tid", "" + tid);
        intent.putExtra("reply_id", "" + pid);
        intent.putExtra("toComment", "1".equals(toComment));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Returns null for an empty url, so callers must check the result before starting it. Unlike
     * startWebView, a non-empty url always targets SystemWebviewActivity without going through
     * ChannelUtils.
     */
    public static Intent createWebviewIntent(Context context, String url, Bundle params) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        final Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", "" + url);
        if (params != null)
            intent.putExtras(params);
        return intent;
    }

    /**
     * Copies the web-view settings from a route Uri's query into an intent for
     * SystemWebviewActivity. The page address comes from "url"; when that is empty, it comes from
     * "url_base64", decoded from Base64 and turned into a string with the platform charset.
     * animate and isHome default to false when absent, and a missing model becomes "null".
     */
    public static Intent createWebviewIntentFromUri(Uri uri) {
        final String model = uri.getQueryParameter("model");

        final String type = uri.getQueryParameter("type");
        final boolean isAnimate = uri.getBooleanQueryParameter("animate", false);
        final boolean isHome = uri.getBooleanQueryParameter("isHome", false);
        String url = uri.getQueryParameter("url");
        String url_base64 = uri.getQueryParameter("url_base64");
        if (TextUtils.isEmpty(url)) {
            url = new String(Base64Utils.decode(url_base64));
        }
        final Intent intent = new Intent(ActivityStackUtils.getContext(), SystemWebviewActivity.class);
        intent.putExtra("model", "" + model);
        intent.putExtra("type", type);
        intent.putExtra("url", "" + url);
        intent.putExtra("animate", isAnimate);
        intent.putExtra("isHome", isHome);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Starts login from the context held by ActivityStackUtils, with NEW_TASK, so it needs no
     * Activity caller. openLogin below instead uses the caller's context and adds no flags.
     */
    public static void openLoginActivity() {
        final Intent intent = new Intent(ActivityStackUtils.getContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityStackUtils.getContext().startActivity(intent);
    }

    public static void noOp() {
        // do nothing
    }

    /**
     * uid is sent as a string extra; nickname and the head image name are passed unchanged.
     */
    public static void openChat(Context context, int uid, String nickname, String headImageName) {
        final Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("uid", "" + uid);
        intent.putExtra("nickname", nickname);
        intent.putExtra("headimagename", headImageName);
        context.startActivity(intent);
    }

    /**
     * Opens a fixed disclaimer page through startWebView. The launch is tagged with the same
     * notice flag that openPrivacyPolicy, openServiceProvision and openSdkInstruction set.
     */
    public static void openDisclaimer(Context context) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        NavigationUtils.startWebView(context, "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true", bundle);
    }

    public static void toBindPhone(Context context) {
        context.startActivity(new Intent(context, com.pelmevex.app146337.activity.My.BindPhoneActivity.class));
    }

    /** Setting and finding the pay password share one screen (it verifies the phone first). */
    public static void toPaySetting(Context context) {
        com.qianfanyun.base.util.PayUtils.findPayPassword(context);
    }

    /**
     * No NEW_TASK flag is added, so context should be an Activity.
     */
    public static void openLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * The privacy policy address is read from a string resource.
     */
    public static void openPrivacyPolicy(final Context context) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        startWebView(context, context.getString(R.string.privacy_policy), bundle);
    }

    /**
     * Opens the publish flow with a null bundle.
     */
    public static void openPaiPublish(Activity activity) {
        openPaiPublishWithPicker(activity, null);
    }

    /**
     * For a logged-in user, checks the publish limit and the face-verification limit, then opens a
     * media picker for up to nine items with the camera hidden. The chosen files go to
     * PaiPublishActivity. If either check fails, the method returns without opening anything. A
     * logged-out user is sent to login, and activity must be non-null on that path.
     */
    public static void openPaiPublishWithPicker(Activity activity, Bundle bundle) {
        if (UserManager.getInstance().isLogin()) {
            if (!PublishLimitUtil.canPublish(activity, 2)) return;
            if (activity != null) {
                if (FaceAuthLimitUtil.Companion.isLimited(2)) {
                    return;
                }
                ImagePicker.getInstance().setMediaType(-1).setMaxCount(9).setShowCamera(false).start(new ImagePickCallback() {
                    @Override
                    public void onResult(List<FileEntity> files) {
                        Intent intent = new Intent(activity, PaiPublishActivity.class);
                        // The cast needs the list the picker returns to implement Serializable;
                        // otherwise a ClassCastException is thrown here.
                        intent.putExtra("BEFORESELECTLIST", (Serializable) files);
                        activity.startActivity(intent);
                    }
                });
            }
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    /**
     * The address comes from the copywriting section of the ConfigProvider config. An empty value
     * makes startWebView do nothing.
     */
    public static void openServiceProvision(Context context) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        startWebView(context, ConfigProvider.getInstance(context).getConfig().getOther_setting().getCopywriting().getService_provision_content(), bundle);
    }

    /**
     * After a one-second delay, asks on the top activity whether to leave the app for the named
     * destination. Choosing allow opens url with ACTION_VIEW. If no app can handle it,
     * startActivity throws and a toast says the named app is not installed. The delay uses the
     * calling thread's Looper.
     */
    public static void showLeaveAppDialog(final String title, final String url) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final Custom2btnDialog dialog = new Custom2btnDialog(ActivityStackUtils.getTopActivity());
                dialog.showInfo("即将离开" + ResourceConfigUtils.getString(R.string.app_name) + "，前往\"" + title + "\"", "允许", "取消");
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            ActivityStackUtils.getTopActivity().startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(ActivityStackUtils.getTopActivity(), title + "app未安装", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }, 1000);
    }

    /**
     * The fixed path has no leading slash, so HostManager.HOST is expected to end with one.
     */
    public static void openSdkInstruction(Context context) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        startWebView(context, HostManager.HOST + "wap/download/third-party-sdk-instruction", bundle);
    }

    public static void openWebView(Context context, final String url) {
        startWebView(context, url, null);
    }

    /**
     * Central web launcher. An empty url returns at once. Otherwise ChannelUtils.getIntent picks
     * the target screen for the url and is given params, and a null result is ignored. NEW_TASK
     * lets context be any Context, not only an Activity.
     */
    public static void startWebView(Context context, String url, Bundle params) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        Intent intent = ChannelUtils.getIntent(context, url, params);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void openRedPacketDetail(Context context, int pid) {
        final Intent intent = new Intent(context, RedPacketDetailsActivity.class);
        // pid travels as an int extra, unlike the string ids used by the other openers.
        intent.putExtra("pid", pid);
        context.startActivity(intent);
    }

    /**
     * 根据注册方式打开注册页
     */
    public static void openRegister(Context context) {
        // Register types 1 and 2 open OneClickRegisterActivity when OneClickLoginChecker reports
        // it available, and RegistIdentifyPhoneActivity otherwise. Every other type opens
        // RegistUserInfoActivity with canStPrivacy set to true.
        if ((UserPermission.getInstance().getRegisterType() == 1) || (UserPermission.getInstance().getRegisterType() == 2)) {
            if (OneClickLoginChecker.isAvailable(context)) {
                context.startActivity(new Intent(context, OneClickRegisterActivity.class));
            } else {
                context.startActivity(new Intent(context, RegistIdentifyPhoneActivity.class));  //手机号注册页
            }
        } else {
            context.startActivity(new Intent(context, RegistUserInfoActivity.class).putExtra("canStPrivacy", true));
        }
    }

    /**
     * 分享到最近聊天
     */
    public static void openChatRecently(Context context, ShareEntity shareEntity) {
        // A logged-out user goes to login. Chat status 1 blocks sharing and shows the stored
        // status message in a toast, where "" + turns a null message into "null". Any other status
        // opens the recent-chats screen with the share entity as an extra.
        if (UserManager.getInstance().isLogin()) {
            if (UserPermission.getInstance().getChatStatus() == 1) {
                Toast.makeText(context, "" + UserPermission.getInstance().getChatStatusMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(context, ChatRecentlyActivity.class);
                intent.putExtra("entity", shareEntity);
                context.startActivity(intent);
            }
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }

    public static void openClearWalletNotice(Context context) {
        LogUtil.d("timeout----->" + ApiClient.getInstance().getOkHttpClient().callTimeoutMillis());
        // If the base settings are already loaded, the wallet-clearing URL is read at once.
        // Otherwise a spinner is shown while loadBaseSetting fetches them; the page opens on
        // success, and a failure toast appears otherwise.
        if (UserPermission.getInstance().isBaseSettingLoaded()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_clear_wallet_notice", true);
            startWebView(context, UserPermission.getInstance().getClearWalletUrl(), bundle);
        } else {
            final ProgressDialog progressDialog = DialogUtils.createProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("数据加载中...");
            progressDialog.show();
            UserPermission.getInstance().loadBaseSetting(new BaseSettingCallback() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    if (isSuccess) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("show_clear_wallet_notice", true);
                        NavigationUtils.startWebView(context, UserPermission.getInstance().getClearWalletUrl(), bundle);
                    } else {
                        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                    // The spinner is dismissed after either outcome, so it doesn't stay up once
                    // the callback has run.
                    progressDialog.dismiss();
                }
            });
        }
    }

}
