/*
 * Bridges JavaScript calls from a hosted page into the native app. The WebView invokes bridge
 * methods off the main thread, so each @JavascriptInterface method first hops onto the activity's
 * UI thread. It then either posts a BaseJsEvent subclass on the application bus or acts directly
 * by starting an activity, showing a toast or using the clipboard. Posted events are stamped with
 * the hosting view's tag so a listener can tell which page sent them. The host sets fid, tid,
 * author id, anonymity flag and mTag through setters, and openUrl reads them back to pass on to
 * the next web view.
 */
package com.pelmevex.app146337.js;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Forum.SystemPostActivity;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.util.NavigationUtils;
import com.pelmevex.app146337.util.UntrustNotifier;
import com.pelmevex.app146337.util.ChannelUtils;
import com.qianfanyun.base.entity.event.BaseJsEvent;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtils;

import account.UserManager;

import webview.WebViewHolder;

import readstatus.ReadStatusEvent;

import weburl.WebUrls;

import setting.UserPermission;

import jsevent.CancelReplyEvent;
import jsevent.CommentUserEvent;
import jsevent.FollowUserEvent;
import jsevent.UpdatePageEvent;
import jsevent.Params4AndroidEvent;
import jsevent.TotalPageEvent;
import jsevent.PingThreadEvent;
import jsevent.ReportUserPingEvent;
import jsevent.JumpFromErrorEvent;
import jsevent.JumpForumCommentEvent;
import jsevent.RewardTopListEvent;

public class WapAppInterface {
    private static final String TAG = "WapAppInterface";
    /**
     * Sent only as wap_tag in the openUrl bundle; the tag stamped on posted events comes from
     * getTag instead.
     */
    private String mTag;
    /**
     * Every bridge method uses this for its UI-thread hop, so it must be non-null whenever the
     * page can call in.
     */
    private Activity activity;
    /**
     * Source of the event tag through getTag; when null, events carry an empty tag.
     */
    private WebViewHolder iWebView;
    /**
     * Stays 0 until setTid is called; openUrl forwards it under the tid key.
     */
    private int tid = 0;
    public WapAppInterface(Activity activity, WebViewHolder iWebView, String mTag) {
        this.activity = activity;
        this.iWebView = iWebView;
        this.mTag = mTag;
    }
    /* H5直接调用*/
    @JavascriptInterface
    public void changeReadStatus(final int isSeeMaster, final int supportOrder,final int replyOrder) {
        // isSeeMaster 是否只看楼主
        // supportOrder 热度排序
        // replyOrder 倒序排列
        activity.runOnUiThread(new Runnable() {
            // The three flags are copied unchanged onto a ReadStatusEvent, and no range check is
            // made here, so their meaning is left to the event's listener.
            @Override
            public void run() {
                ReadStatusEvent event = new ReadStatusEvent();
                event.setIsSeeMaster(isSeeMaster);
                event.setSupportOrder(supportOrder);
                event.setReplyOrder(replyOrder);
                // Ties the event to this web view, so only the listener for the matching page
                // reacts.
                event.setTag(WapAppInterface.getTagText(WapAppInterface.this) + "");
                MyApplication.getBus().post(event);
            }
        });

    }
    @JavascriptInterface
    public void client_cancel_reply() {
        // Posts a payload-free CancelReplyEvent with no login check, unlike the comment, follow,
        // ping and report bridges.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e("client_cancel_reply", "client_cancel_reply");
                BaseJsEvent event = new CancelReplyEvent();
                event.setTag(WapAppInterface.getTagText(WapAppInterface.this) + "");
                MyApplication.getBus().post(event);

            }
        });

    }

    /**
     * Uses toString on the hosting view's tag object, so that view must carry a tag; without a
     * holder the result is an empty string.
     */
    private String getTag() {
        if (iWebView != null) {
            return "" + iWebView.getIView().getTag().toString();
        }
        return "";
    }

    /**
     * Changes only the wap_tag value sent by openUrl, not the tag on posted events.
     */
    public void setTag(String mTag) {
        this.mTag = mTag;
    }
    /**
     * 评论用户
     *
     * @param pid
     * @param r_authorid
     */
    @JavascriptInterface
    public void client_comment_user(final String pid, final String r_authorid, final String r_author, final String r_replyname, final String extra) {
        // Only a logged-in user gets a CommentUserEvent; otherwise LoginActivity opens and the
        // request is dropped, not queued. The extra argument is accepted but not passed on.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    LogUtils.e("client_comment_user", "评论当前帖子");
                    if (UserManager.getInstance().isLogin()) {
                        BaseJsEvent event = new CommentUserEvent(pid, r_authorid, r_author, r_replyname);
                        event.setTag(WapAppInterface.getTagText(WapAppInterface.this) + "");
                        MyApplication.getBus().post(event);
                    } else {
                        Intent intent = new Intent(WapAppInterface.getActivity(WapAppInterface.this), LoginActivity.class);
                        WapAppInterface.getActivity(WapAppInterface.this).startActivity(intent);

                    }
                } catch (Exception e) {
                    // Failures while building or posting the event are printed and swallowed, so
                    // the page sees no error.
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * WAP端打开加载
     */
    @JavascriptInterface
    public void client_enable_loadmore() {
        // Only logs the call; no event is posted and no field changes.
        LogUtils.e("QfWapJsScope", "收到client_enable_loadmore");
    }
    /**
     * 关注用户
     *
     * @param jsCallbackName
     * @param isfollow
     */
    @JavascriptInterface
    public void client_follow_user(final int isfollow, final String jsCallbackName) {

        // The same login gate as commenting: jsCallbackName travels inside FollowUserEvent for the
        // listener to answer the page, while a logged-out user just sees the login screen and no
        // event is posted.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (UserManager.getInstance().isLogin()) {
                    BaseJsEvent event = new FollowUserEvent(isfollow, jsCallbackName);
                    event.setTag(WapAppInterface.getTagText(WapAppInterface.this) + "");
                    MyApplication.getBus().post(event);
                } else {
                    LogUtils.e("client_follow_user", "is not login");
                    Intent intent = new Intent(WapAppInterface.getActivity(WapAppInterface.this), LoginActivity.class);
                    WapAppInterface.getActivity(WapAppInterface.this).startActivity(intent);

                }


            }
        });
    }

    /**
     * 收到client_get_params4Android
     *
     * @param fid
     * @param tid,//帖子id
     * @param authorid,//帖子发表者id
     * @param threadTitle,//帖子标题
     * @param isping,//是否点赞
     * @param isfavor,//是否收藏
     * @param sharelink,//分享链接
     * @param shareimg,//分享图片的地址
     * @param sharecontent,//分享内容
     * @param replynum//帖子的评论数
     */
    @Deprecated
    @JavascriptInterface
    public void client_get_params4Android(final int fid, final int tid, final int authorid, final String threadTitle, final int isping, final int isfavor, final int can_del, final String sharelink, final String shareimg, final String sharecontent, final String replynum) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    // can_del is the last constructor argument here although it sits in the middle
                    // of the JavaScript argument list, so keep both orders in mind when changing
                    // either side.
                    BaseJsEvent event = new Params4AndroidEvent(fid, tid, authorid, threadTitle, isping, isfavor, sharelink, shareimg, sharecontent, replynum, can_del);
                    event.setTag(WapAppInterface.getTagText(WapAppInterface.this) + "");
                    MyApplication.getBus().post(event);
                    // Logged after posting, so a failure in the constructor or post skips this log
                    // and lands in the catch below.
                    LogUtils.e("client_get_params4Android", "fid==>" + fid + "\nid==>" + tid + "\nauthorid==>" + authorid + "\nthreadTitle==>" + threadTitle + "\nisping==>" + isping + "\nisfavor==>" + isfavor + "\nsharelink==>" + sharelink + "\nshareimg==>" + shareimg + "\nsharecontent==>" + sharecontent + "\nreplynum==>" + replynum + "\ncan_del==>" + can_del);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取帖子的总页数
     *
     * @param totalpage,//总页数
     * @param pingnum       //点赞数
     */
    @Deprecated
    @JavascriptInterface
    public void client_get_totalpage(final int totalpage, final int pingnum) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.e("client_get_totalpage", "收到client_get_totalpage==》" + totalpage + "\npingnum==>" + pingnum);

                    // Forwards the page count and like count as given, with no validation.
                    BaseJsEvent event = new TotalPageEvent(totalpage, pingnum);
                    event.setTag(WapAppInterface.getTagText(WapAppInterface.this) + "");
                    MyApplication.getBus().post(event);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 点赞
     */

    @JavascriptInterface
    public void client_ping_thread(final String jsCallbackName) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Login gate: logged-in users post a PingThreadEvent carrying the callback name;
                // others are sent to LoginActivity and nothing is posted.
                if (UserManager.getInstance().isLogin()) {
                    LogUtils.e("client_ping_thread", "点赞");

                    BaseJsEvent event = new PingThreadEvent(jsCallbackName);
                    event.setTag(WapAppInterface.getTagText(WapAppInterface.this) + "");
                    MyApplication.getBus().post(event);
                } else {
                    Intent intent = new Intent(WapAppInterface.getActivity(WapAppInterface.this), LoginActivity.class);
                    WapAppInterface.getActivity(WapAppInterface.this).startActivity(intent);

                }
            }
        });
    }

    /**
     * 举报
     *
     * @param pid        pid
     * @param r_authorid 帖子作者id
     */
    @JavascriptInterface
    public void client_report_userping(final String pid, final String r_authorid) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Logged before the login check, so the attempt shows in the log even for a
                    // logged-out user.
                    LogUtils.e("client_report_thread", "举报当前帖子pid==>" + pid + "==>authorid==>" + r_authorid);

                    if (UserManager.getInstance().isLogin()) {
                        BaseJsEvent event = new ReportUserPingEvent(pid, r_authorid);
                        event.setTag(WapAppInterface.getTagText(WapAppInterface.this) + "");
                        MyApplication.getBus().post(event);
                    } else {
                        Intent intent = new Intent(WapAppInterface.getActivity(WapAppInterface.this), LoginActivity.class);
                        WapAppInterface.getActivity(WapAppInterface.this).startActivity(intent);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * contentCopy
     *
     * @param content 要复制的内容
     */
    @JavascriptInterface
    public void contentCopy(final String content) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replaces whatever the system clipboard held with the given text under the label
                // text, then confirms with a short toast.
                ClipboardManager cm = (ClipboardManager) WapAppInterface.getActivity(WapAppInterface.this).getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("text", content));
                Toast.makeText(WapAppInterface.getActivity(WapAppInterface.this), "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 主动请求父级页面跳转至评论列表
     */
    @JavascriptInterface
    public void jumpForumComment() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.e("QfWapH5JsScope", "收到jumpForumComment");
                    // Carries no data; the listener on the matching page decides how to show the
                    // comment list.
                    BaseJsEvent event = new JumpForumCommentEvent();
                    event.setTag(WapAppInterface.getTagText(WapAppInterface.this) + "");
                    MyApplication.getBus().post(event);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * 打开帖子，定位评论
     *
     * @param tid     话题id
     * @param replyId 评论id
     */
    @JavascriptInterface
    public void jumpThreadTargetReply(final int tid,final int replyId) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Opens SystemPostActivity directly instead of going through the bus. Both ids are
                // sent as String extras, so tid 12 and replyId 345 arrive as "12" and "345".
                Intent intent = new Intent(WapAppInterface.getActivity(WapAppInterface.this), SystemPostActivity.class);
                intent.putExtra("tid",tid+"");
                intent.putExtra("reply_id",replyId+"");
                WapAppInterface.getActivity(WapAppInterface.this).startActivity(intent);
            }
        });

    }
    /**
     * 错误页面跳转到指定页面
     */

    @JavascriptInterface
    public void jump_from_error(final int type) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e("jump_from_error", "jump_from_error");
                // The type value is passed through unchanged, and the listener decides where to
                // go.
                BaseJsEvent event = new JumpFromErrorEvent(type);
                event.setTag(WapAppInterface.getTagText(WapAppInterface.this) + "");
                MyApplication.getBus().post(event);

            }
        });
    }
    /**
     * 更新页面
     */

    @JavascriptInterface
    public void updatePage(final int page) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UpdatePageEvent event= new UpdatePageEvent();
                event.setTag(WapAppInterface.getTagText(WapAppInterface.this) + "");
                // The page number is set after the tag, but order does not matter since the event
                // is only posted afterwards.
                event.setPage(page);
                MyApplication.getBus().post(event);

            }
        });
    }
    /**
     * 管理评论
     *
     * @param replyId
     */
    @JavascriptInterface
    public void manageComment(final int replyId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any nonzero permission value counts as allowed. For example, replyId 88 opens
                // the manage-comment URL with ?pid=88 appended, while a permission of 0 shows a
                // toast instead.
                if (UserPermission.getInstance().getPermission() != 0) {

                    NavigationUtils.startWebView(WapAppInterface.getActivity(WapAppInterface.this), WebUrls.getUrl(WebUrls.URL_MANAGE_COMMENT)+"?pid="+replyId, null);
                } else {
                    Toast.makeText(WapAppInterface.getActivity(WapAppInterface.this), "只有管理员可以进行此操作哦~", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 对h5提供openUrl方法
     *
     * @param url url
     */
    @JavascriptInterface
    public void openUrl(final String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e("QfWapJsScope", "收到openUrl==>" + url);
                // A null or empty URL shows a toast instead of navigating.
                if (!StringUtils.isEmpty(url)) {
                    // A URL beginning with the app_name_pinyin string resource goes to
                    // ChannelUtils.openUrl with false; any other URL opens a new web view.
                    if (url.startsWith(WapAppInterface.getActivity(WapAppInterface.this).getString(R.string.app_name_pinyin))) {

                        ChannelUtils.openUrl(WapAppInterface.getActivity(WapAppInterface.this), url, false);
                    } else {
                        // Forwards this page's context set through the setters. Values never set
                        // arrive as 0: a host that called only setFid(5) passes fid 5, tid 0,
                        // author id 0 and is_anonymous 0.
                        Bundle bundle = new Bundle();
                        bundle.putInt("fid", WapAppInterface.getFid(WapAppInterface.this));
                        bundle.putInt("tid",WapAppInterface.getTid(WapAppInterface.this));
                        bundle.putString("wap_tag", WapAppInterface.getWapTag(WapAppInterface.this));
                        // The key is spelled fourm_author_id, and the receiving side must read the
                        // same spelling.
                        bundle.putInt("fourm_author_id", WapAppInterface.getAuthorId(WapAppInterface.this));
                        bundle.putInt("is_anonymous", WapAppInterface.getIsAnonymous(WapAppInterface.this));
                        NavigationUtils.startWebView(WapAppInterface.getActivity(WapAppInterface.this), url, bundle);
                    }

                } else {
                    Toast.makeText(WapAppInterface.getActivity(WapAppInterface.this), "参数不能为空哦", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * wap更新打赏榜单
     */
    @JavascriptInterface
    public void rewardTopList(int id,String name,String avator) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The parameters are not declared final but are never reassigned, so the runnable
                // may capture them.
                try {
                    LogUtils.e("QfWapJsScope", "rewardTopList");
                    RewardTopListEvent event = new RewardTopListEvent();
                    event.setId(id);
                    event.setName(name);
                    event.setAvator(avator);
                    event.setTag(WapAppInterface.getTagText(WapAppInterface.this) + "");
                    MyApplication.getBus().post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 告诉app 不信任此域名
     */
    @JavascriptInterface
    public void showUnTrust(final String text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The text from the page goes as-is to UntrustNotifier together with the hosting
                // activity.
                UntrustNotifier.show(WapAppInterface.getActivity(WapAppInterface.this), text);
            }
        });

    }

    /**
     * These static accessors take the instance explicitly and are how the anonymous runnables read
     * this object's private fields.
     */
    public static String getWapTag(WapAppInterface wapAppInterface) {
        return wapAppInterface.mTag;
    }

    public static int getTid(WapAppInterface wapAppInterface) {
        return wapAppInterface.tid;
    }

    /**
     * Returns the view-derived tag stamped on every posted event, not mTag.
     */
    public static String getTagText(WapAppInterface wapAppInterface) {
        return wapAppInterface.getTag();
    }

    /**
     * Forum id forwarded by openUrl under fid; 0 until setFid is called.
     */
    private int mFid;

    public void setFid(int fid) {
        this.mFid = fid;
    }

    public static int getFid(WapAppInterface wapAppInterface) {
        return wapAppInterface.mFid;
    }

    /**
     * Forwarded by openUrl under fourm_author_id; 0 until setAuthorId is called.
     */
    private int mAuthorId;

    public void setAuthorId(int authorId) {
        this.mAuthorId = authorId;
    }

    public static int getAuthorId(WapAppInterface wapAppInterface) {
        return wapAppInterface.mAuthorId;
    }

    /**
     * Set through setAnonymous and forwarded by openUrl under is_anonymous; 0 by default.
     */
    private  int mIsAnonymous;

    public void setAnonymous(int Anonymous) {
        this.mIsAnonymous = Anonymous;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public static int getIsAnonymous(WapAppInterface wapAppInterface) {
        return wapAppInterface.mIsAnonymous;
    }

    /**
     * Used by the runnables as the context for intents, toasts and the clipboard service.
     */
    public static Activity getActivity(WapAppInterface wapAppInterface) {
        return wapAppInterface.activity;
    }
}
