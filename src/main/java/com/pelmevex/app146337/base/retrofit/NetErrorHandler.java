/*
 * Turns a server result code into a user-facing reaction, using the topmost activity from the
 * activity stack to host dialogs, toasts and follow-up screens. handleRet is the single entry
 * point: it switches on ret, and most handled codes show a dialog with the server message and
 * buttons that either dismiss it or open another activity. Several codes are listed only to be
 * ignored. Unlisted codes fall to the default branch, which toasts the message unless the request
 * path matches a suppression list. Some branches post work through runOnUiThread, while others
 * build dialogs directly and therefore expect to run on the UI thread.
 */
package com.pelmevex.app146337.base.retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Chat.ChatActivity;
import com.pelmevex.app146337.activity.My.EditPersonInfoActivity;
import com.pelmevex.app146337.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app146337.activity.My.PersonDetailActivity;
import com.pelmevex.app146337.activity.My.VerifyBindPhoneActivity;
import com.pelmevex.app146337.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app146337.util.AccountUtils;
import com.pelmevex.app146337.util.ErrorCodeDialogUtil;
import com.pelmevex.app146337.util.LoginRedirectUtil;
import com.pelmevex.app146337.wedgit.dialog.ChargeDialog;
import com.pelmevex.app146337.wedgit.BindPhoneDialog;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.ActivityStackUtils;

import dialog.TipDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class NetErrorHandler {
    /*
    统一处理网络错误code
     */

    public static void handleRet(int ret,final String msg,final String path) {
        // Where msg is null, branches that build text with msg + "" show the word "null". path
        // must be non-null when ret is 2006 or reaches default, since contains is called on it.
        switch (ret) {
            case 1009:
                // The whole branch is skipped when no activity is on top; the dialog is built on
                // the calling thread rather than posted.
                if (ActivityStackUtils.getTopActivity() != null) {
                    final BindPhoneDialog hasBindPhoneDialog = new BindPhoneDialog(ActivityStackUtils.getTopActivity());

                    // The ok button reads "Got it" and only dismisses; the cancel button reads
                    // "Contact admin" and is wired below.
                    hasBindPhoneDialog.showContentWithButtons(msg+"","知道了","联系管理员");
                    hasBindPhoneDialog.getOkButton().setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hasBindPhoneDialog.dismiss();
                                }
                            });
                    hasBindPhoneDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The admin uid is read at click time; when it is zero or negative, no
                            // chat opens and the dialog just closes.
                            int adminId = BaseSettingUtils.getInstance().getAdminUid();
                            if (adminId > 0) {          //联系管理员
                                Intent intent = new Intent(ActivityStackUtils.getTopActivity(), ChatActivity.class);
                                // ChatActivity gets the uid as a String together with the admin
                                // nickname and head image.
                                intent.putExtra("uid", String.valueOf(adminId));
                                intent.putExtra("nickname", BaseSettingUtils.getInstance().getAdminNickname());
                                intent.putExtra("headimagename", BaseSettingUtils.getInstance().getAdminHeadImage());
                                ActivityStackUtils.getTopActivity().startActivity(intent);
                            }
                            hasBindPhoneDialog.dismiss();
                        }
                    });
                }
                break;
            case 1511:

                if (ActivityStackUtils.getContext() != null) {
                    // Posted through runOnUiThread so the dialog is created on the main thread
                    // even when handleRet is called from a network callback thread.
                    ActivityStackUtils.getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final Custom2btnDialog mTipDialog = new Custom2btnDialog(ActivityStackUtils.getTopActivity());
                            // Touching outside the dialog does not close it, so the user has to
                            // pick a button.
                            mTipDialog.setCanceledOnTouchOutside(false);
                            mTipDialog.setContent(msg + "", "去完善", "取消");
                            mTipDialog.getOkButton().getPaint().setFakeBoldText(true);
                            mTipDialog.getOkButton().setTextColor(Color.parseColor("#007AFF"));
                            mTipDialog.getCancelButton().setTextColor(Color.parseColor("#007AFF"));
                            mTipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mTipDialog.dismiss();
                                }
                            });
                            mTipDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Activity activity = ActivityStackUtils.getTopActivity();
                                    Intent intent = new Intent(activity, EditPersonInfoActivity.class);
                                    // Opens EditPersonInfoActivity with the integer extra type set
                                    // to 2, then closes the dialog.
                                    intent.putExtra("type", 2);
                                    activity.startActivity(intent);
                                    mTipDialog.dismiss();
                                }
                            });
                        }
                    });
                }

                break;
            case 4:
                if (ActivityStackUtils.getContext() != null) {
                    ActivityStackUtils.getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final Activity activity = ActivityStackUtils.getTopActivity();
                            final TipDialog lockDialog = new TipDialog(activity);
                            lockDialog.setCanceledOnTouchOutside(false);
                            // Fixed title. The body goes through Html.fromHtml: an empty msg gives
                            // only the fixed notice, while a non-empty msg is added after two line
                            // breaks and a bold heading, with any HTML tags in msg rendered as
                            // markup.
                            lockDialog.setContent("账号已被冻结", TextUtils.isEmpty(msg) ?
                                            Html.fromHtml("您的账号存在异常，为保护账号安全，现已冻结，无法登录")
                                            : Html.fromHtml(
                                                    "您的账号存在异常，为保护账号安全，现已冻结，无法登录<br/><br/><b>解冻方法：</b><br/>"
                                                            + msg),
                                    "知道了");
                            lockDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    lockDialog.dismiss();
                                }
                            });
                        }
                    });

                }
                break;
            case 10002:
                if (ActivityStackUtils.getContext() != null) {
                    // Unlike its neighbours, this branch hands the top activity and message to
                    // AccountUtils without posting to the UI thread.
                    AccountUtils.showMessageDialog(ActivityStackUtils.getTopActivity(), msg + "");
                }
                break;
            case 5:
                if (ActivityStackUtils.getContext() != null) {
                    ActivityStackUtils.getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Activity activity = ActivityStackUtils.getTopActivity();
                            // The text is set twice because setView replaces the default toast
                            // view with the toast_login layout, whose toastTv must then receive
                            // msg itself.
                            Toast mToast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
                            View toastRoot = LayoutInflater.from(activity).inflate(R.layout.toast_login, null, false);
                            mToast.setView(toastRoot);
                            // Centered on screen with zero x and y offsets.
                            mToast.setGravity(Gravity.CENTER, 0, 0);
                            TextView toastTv = mToast.getView().findViewById(R.id.toastTv);
                            toastTv.setText(msg);
                            mToast.show();
                        }
                    });
                }
                break;
            case 401: //未登录
            case 2005: //未登录
            case 2007:  //未登录
                // Codes 401, 2005 and 2007 share one login redirect, and ret is passed through
                // unchanged.
                LoginRedirectUtil.redirectToLogin(ret);
                break;
            case 2006:  //未登录
                //发帖不一样
                if (!path.contains("forum/post-new-thread")){
                    LoginRedirectUtil.redirectToLogin(ret);
                }
                break;
            case 2008://实名认证
                if (ActivityStackUtils.getContext() != null) {
                    final Custom2btnDialog faceDialog = new Custom2btnDialog(ActivityStackUtils.getTopActivity());
                    // Built on the calling thread without runOnUiThread; the ok button is bold
                    // with a blue text color before the content is set.
                    faceDialog.getOkButton().getPaint().setFakeBoldText(true);
                    faceDialog.getOkButton().setTextColor(Color.parseColor("#4B8DFF"));
                    faceDialog.setContent(msg + "", "去实名", "取消");
                    faceDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            faceDialog.dismiss();
                        }
                    });
                    faceDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog is dismissed first. FLAG_ACTIVITY_NEW_TASK lets
                            // startActivity succeed even when the stored context is not an
                            // activity.
                            faceDialog.dismiss();
                            Context mContext = ActivityStackUtils.getContext();
                            if (mContext != null){
                                Intent intent = new Intent(mContext, IdentificationInfoActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            }
                        }
                    });
                }
                break;
            case 712://显示弹窗，点击去完善跳转个人详情页
                if (ActivityStackUtils.getContext() != null) {
                    final Custom2btnDialog dialog = new Custom2btnDialog(ActivityStackUtils.getTopActivity());
                    dialog.setContent(msg + "", "去完善", "取消");
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The context is fetched again at click time, so the screen that is
                            // current when the user taps is used, not the one present when the
                            // dialog was built.
                            Context mContext = ActivityStackUtils.getContext();
                            if (mContext!=null) {
                                Intent intent = new Intent(mContext, PersonDetailActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            }
                            dialog.dismiss();
                        }
                    });
                    dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
            case 80001:
                 // Codes 80001 and 80002 both pass their code and message to ErrorCodeDialogUtil,
                 // with the top activity as host.
                 ErrorCodeDialogUtil.showErrorDialog(ActivityStackUtils.getTopActivity(),80001,msg+"");
                break;
            case 80002:
                ErrorCodeDialogUtil.showErrorDialog(ActivityStackUtils.getTopActivity(),80002,msg+"");
                break;
            // These codes end here with no toast or dialog, which keeps them out of the default
            // branch's toast.
            case 2:
                break;
            case 404:
                break;
            case 1204:
                break;
            case 70004:
                break;
            case 1301:
                break;
            case 10001:
                break;
            case 1561:
                if (ActivityStackUtils.getContext() != null) {
                    Context mContext = ActivityStackUtils.getTopActivity();
                    // Codes 1561 and 1560 build identical ChargeDialogs with the fixed argument 3
                    // and msg; the callback opens PayMakeFriendsActivity and ignores the Integer
                    // it is given.
                    ChargeDialog chargeDialog = new ChargeDialog(mContext, 3, msg, new Function1<Integer, Unit>() {
                        @Override
                        public Unit invoke(Integer integer) {
                            mContext.startActivity(new Intent(mContext, PayMakeFriendsActivity.class));
                            return null;
                        }
                    });
                    chargeDialog.show();
                }
                break;
            case 1560:
                if (ActivityStackUtils.getContext() != null) {
                    Context mContext = ActivityStackUtils.getTopActivity();
                    ChargeDialog chargeDialog = new ChargeDialog(mContext, 3, msg, new Function1<Integer, Unit>() {
                        @Override
                        public Unit invoke(Integer integer) {
                            mContext.startActivity(new Intent(mContext, PayMakeFriendsActivity.class));
                            return null;
                        }
                    });
                    chargeDialog.show();
                }
                break;
            case 10009://需要身份验证
                if (ActivityStackUtils.getContext() != null) {
                    ActivityStackUtils.getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final Activity activity = ActivityStackUtils.getTopActivity();
                            final Custom2btnDialog contentDialog = new Custom2btnDialog(activity);
                            // Button labels come from string resources, and msg is passed as is,
                            // without the + "" used in most branches.
                            contentDialog.setContent(msg, activity.getString(R.string.do_verify), activity.getString(R.string.cancel));
                            contentDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    contentDialog.dismiss();
                                    Intent intent = new Intent(activity, VerifyBindPhoneActivity.class);
                                    // VerifyBindPhoneActivity receives needQueryBindExcept set to
                                    // true.
                                    intent.putExtra("needQueryBindExcept", true);
                                    activity.startActivity(intent);
                                }
                            });
                            contentDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    contentDialog.dismiss();
                                }
                            });
                        }
                    });

                }
                break;
            case 1202:
                break;
            case 1203:
                break;
            case 1205:
                break;
            // Four more codes grouped to fall through to a single break with no reaction.
            case 1008:
            case 1211:
            case 705:
            case 815:
                break;
            default:
                //拦截事件
                String[] noToastPath = {"user/account-del", "evnelope/consume-v2", "encourage/view-counts", "site/share-sum", "forum/reply-thread", "forum/reply-inner"};
                for (String onePath : noToastPath) {
                    if (path.contains(onePath)) {
                        return;
                    }
                }
                // A send-verify-code failure stays silent only while the top activity's local
                // class name contains RegistIdentifyPhoneActivity; from any other screen it still
                // toasts.
                if (path.contains("user/send-verify-code")) {
                    if (ActivityStackUtils.getTopActivity().getLocalClassName().contains("RegistIdentifyPhoneActivity")) {
                        return;
                    }
                }

                // A null or empty msg shows nothing; otherwise a short toast appears, built from
                // the stack's context rather than the top activity.
                if (!TextUtils.isEmpty(msg)) {
                    Toast.makeText(ActivityStackUtils.getContext(), msg + "", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
