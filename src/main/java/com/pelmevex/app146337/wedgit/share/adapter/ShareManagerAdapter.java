/*
 * Builds one row of action cells in a share sheet: each id in actionIds picks the icon, label,
 * badge and click behaviour of one cell in onBindViewHolder. Clicks either post a message code to
 * the host's handler, start an activity or web page, or make a network request through the delete
 * and collect helpers, which post message 4 or 7 when the server reports success. All cells read
 * or change the one shared shareEntity, so setShareEntity must run before binding any cell that
 * reads it. Toggle cells change a flag on the entity, rebind their own row, and report the new
 * state in the message's arg1.
 */
package com.pelmevex.app146337.wedgit.share.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.activity.My.SetBakNameActivity;
import com.pelmevex.app146337.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app146337.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app146337.util.ChannelUtils;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.apiservice.PaiService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.qianfanyun.base.entity.my.CollectResponse;
import com.pelmevex.app146337.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.util.BindPhoneUtils;
import com.wangjing.utilslibrary.ClipboardUtils;
import com.qianfanyun.base.util.PermissionSettingUtils;
import com.qianfanyun.base.util.ReportUtils;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.collect.CollectToastUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.qianfanyun.base.wedgit.dialog.videodownload.DownVideoDialog;
import com.wangjing.utilslibrary.ActivityStackUtils;
import com.wangjing.utilslibrary.StringUtils;

import callback.HttpCallback;
import callback.SuccessCallback;


import event.ForumFollowEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import network.ApiClient;

import permissions.PermissionCallback;
import permissions.PermissionHelper;

import permissiontip.PermissionTip;

import prefs.PreferenceManager;

import retrofit2.Call;

import stat.StatisticsUtil;

import weburl.WebUrls;

import account.UserManager;

/**
 * Rows come from actionIds and use one view type. Dismissal and follow-up work are left to whoever
 * handles the messages sent to handler.
 */
public class ShareManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Receives every click result as a Message whose what is a code: 1, 14 and 20 for their own
     * cells, 4 after a delete, 7 after a collect change, 10 or 11 for the blacklist, 12 and 13 for
     * toggles, and 999, which most cells send alongside their own work.
     */
    public Handler handler;
    /**
     * One action id per cell, in display order. An id with no case below gets no new icon, label
     * or listener, so a recycled holder keeps whatever it last showed.
     */
    public List<Integer> actionIds;
    public LayoutInflater inflater;
    /**
     * Shared by every cell and changed in place by the toggle and collect handlers; from selects
     * the content kind that manage, delete, copy, collect, report and red-packet cells branch on.
     */
    public LocalShareEntity shareEntity;

    /**
     * Created on first use and kept, so later save-video clicks reuse the same dialog instance.
     */
    public DownVideoDialog videoDialog;

    /**
     * The inflater is made once from context and is used for every holder in onCreateViewHolder.
     */
    public ShareManagerAdapter(Context context, Handler handler, List<Integer> actionIds) {
        this.context = context;
        this.handler = handler;
        this.actionIds = actionIds;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Binds one cell by switching on its action id. Each listener captures the bound position and
     * reads shareEntity when clicked, not when bound, so changes made to the entity after binding
     * are seen by the next click.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ShareItemViewHolder shareItemViewHolder = (ShareItemViewHolder) holder;
        // Alpha is reset on every bind because the save-video case dims a cell to 0.5, and a
        // recycled holder would otherwise stay dim under another action.
        shareItemViewHolder.itemView.setAlpha(1f);
        switch (actionIds.get(position)) {
            case 1: // refresh
                shareItemViewHolder.icon.setImageResource(R.mipmap.icon_refresh);
                shareItemViewHolder.title.setText(context.getString(R.string.forum_refresh));
                shareItemViewHolder.newBadge.setVisibility(View.GONE);
                shareItemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Refresh does nothing itself; the host reacts to code 1.
                        handler.sendEmptyMessage(1);
                    }
                });
                break;
            case 3: // manage
                shareItemViewHolder.icon.setImageResource(R.mipmap.icon_manager);
                shareItemViewHolder.title.setText(context.getString(R.string.forum_manager));
                shareItemViewHolder.newBadge.setVisibility(View.GONE);
                shareItemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String link;
                        // Builds the manage page from the content kind. For example, with authorId
                        // 42 and tid "100": from 2 gives the user-manager path ending in "/42",
                        // from 0 gives THREAD_MANAGE + "?tid=100&uid=42", and any other from gives
                        // CONTENT_MANAGE + "?id=100".
                        if (shareEntity.getFrom() == 2) {
                            link = WebUrls.getUrl("audit-view/userManager/") + shareEntity.getAuthorId();
                        } else if (shareEntity.getFrom() == 0) {
                            link = WebUrls.getUrl(WebUrls.THREAD_MANAGE) + "?tid=" + shareEntity.getTid() + "&uid=" + shareEntity.getAuthorId();
                        } else {
                            link = WebUrls.getUrl(WebUrls.CONTENT_MANAGE) + "?id=" + shareEntity.getTid();
                        }
                        ChannelUtils.openUrl(context, link, true);
                        // Code 999 is posted after opening the page, so the host handles it once
                        // the browser has been launched.
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 4: // delete
                shareItemViewHolder.icon.setImageResource(R.mipmap.icon_btn_delete_normal);
                shareItemViewHolder.title.setText(context.getString(R.string.forum_delete));
                shareItemViewHolder.newBadge.setVisibility(View.GONE);
                shareItemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 999 goes out before the confirmation dialog is built, so the host
                        // gets it even if the user then cancels.
                        handler.sendEmptyMessage(999);
                        // Red-packet status 1 switches to a dialog with an extra line of text and
                        // the confirm button; other statuses use the shorter three-argument dialog
                        // and its ok button.
                        if (shareEntity.getRedPacketStatus() == 1) {
                            final Custom2btnDialog dialog = new Custom2btnDialog(context);
                            dialog.showInfo("您在内容中设置了“分享红包”，确定要删除此内容吗？",
                                    "删除后，余额将在24小时内原路返回至您的账户中",
                                    "确定删除", "我再想想");
                            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Threads (from 0) go to deleteThread; every other from value
                                    // goes to deletePai, which expects tid to be a number.
                                    if (shareEntity.getFrom() == 0) {
                                        deleteThread();
                                    } else {
                                        deletePai();
                                    }
                                    dialog.dismiss();
                                }
                            });
                            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            // Both buttons get the same blue, and only in the red-packet version
                            // of the dialog.
                            int color = Color.parseColor("#0072FF");
                            dialog.getConfirmButton().setTextColor(color);
                            dialog.getCancelButton().setTextColor(color);
                        } else {
                            // Same routing as the red-packet branch, but the listener goes on
                            // getOkButton rather than getConfirmButton, to match the
                            // three-argument showInfo.
                            final Custom2btnDialog dialog = new Custom2btnDialog(context);
                            dialog.showInfo("确定要删除此内容吗",
                                    "确定删除", "我再想想");
                            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (shareEntity.getFrom() == 0) {
                                        deleteThread();
                                    } else {
                                        deletePai();
                                    }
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
                    }
                });
                break;
            case 2: // copy link
                shareItemViewHolder.icon.setImageResource(R.mipmap.icon_copy_url);
                shareItemViewHolder.title.setText(context.getString(R.string.forum_copy_url));
                shareItemViewHolder.newBadge.setVisibility(View.GONE);
                shareItemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = shareEntity.getLink();
                        // Only threads get a fallback link. For example, with an empty link and
                        // tid "100", url becomes THREAD_LINK + "100"; other kinds keep an empty
                        // link as is.
                        if (shareEntity.getFrom() == 0 && StringUtils.isEmpty(url)) {
                            url = WebUrls.getUrl(WebUrls.THREAD_LINK) + shareEntity.getTid();
                        }
                        // A non-empty share word takes the place of the url, so the clipboard gets
                        // the share text when one exists.
                        String content = TextUtils.isEmpty(shareEntity.getShareWord()) ? url : shareEntity.getShareWord();
                        // The toast is shown from the Kotlin callback, which has to return a Unit
                        // value; returning null there satisfies the Java signature.
                        ClipboardUtils.INSTANCE.copy("QFCommand", content + "", new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                Toast.makeText(context, "拷贝链接成功", Toast.LENGTH_SHORT).show();
                                return null;
                            }
                        });
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 12: // view all / author only
                // The label shows the action a tap will take: while viewing the author only, the
                // cell offers "view all", and the reverse.
                if (shareEntity.isViewMaster()) {
                    shareItemViewHolder.icon.setImageResource(R.mipmap.icon_view_all);
                    shareItemViewHolder.title.setText(context.getString(R.string.forum_view_all));
                } else {
                    shareItemViewHolder.icon.setImageResource(R.mipmap.icon_view_author);
                    shareItemViewHolder.title.setText(context.getString(R.string.forum_view_author));
                }
                shareItemViewHolder.newBadge.setVisibility(View.GONE);
                shareItemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // arg1 carries the new state: 1 when the click switches to the author
                        // only, 0 when it switches back to all.
                        Message msg = new Message();
                        if (shareEntity.isViewMaster()) {
                            msg.arg1 = 0;
                            shareEntity.setViewMaster(false);

                        } else {
                            shareEntity.setViewMaster(true);
                            msg.arg1 = 1;
                        }
                        // Rebinds this cell so that icon and label follow the flag just flipped on
                        // shareEntity.
                        notifyItemChanged(position);
                        msg.what = 12;
                        handler.sendMessage(msg);
                    }
                });
                break;
            case 16: // save video
                shareItemViewHolder.icon.setImageResource(R.mipmap.icon_share_save);
                shareItemViewHolder.title.setText(context.getResources().getString(R.string.save_to_photo));
                shareItemViewHolder.newBadge.setVisibility(View.GONE);
                // only the author may download when downloads are switched off
                if (shareEntity.getVideoAllow() == 0 && UserManager.getInstance().getUid() != shareEntity.getAuthorId()) {
                    // A dimmed cell keeps a listener that only shows a toast, so the tap gives
                    // feedback instead of doing nothing.
                    shareItemViewHolder.itemView.setAlpha(0.5f);
                    shareItemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(context, "作者已关闭下载功能", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // Reset here as well as at the top, so both branches set alpha explicitly.
                    shareItemViewHolder.itemView.setAlpha(1f);
                    shareItemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With storage permission already granted the download starts at once.
                            // Otherwise an explanation dialog comes first, and the system request
                            // is made only from its confirm button.
                            if (PermissionHelper.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                handler.sendEmptyMessage(999);
                                if (!TextUtils.isEmpty(shareEntity.getVideoUrl())) {
                                    if (videoDialog == null) {
                                        videoDialog = new DownVideoDialog();
                                    }
                                    // The dialog is shown on the top activity's fragment manager,
                                    // not on context, so the top of the activity stack must be a
                                    // FragmentActivity when the user taps.
                                    videoDialog.show(((FragmentActivity) ActivityStackUtils.getTopActivity()).getSupportFragmentManager(), shareEntity.getVideoUrl());
                                } else {
                                    Toast.makeText(context, "视频地址获取失败", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // The same purpose string is used for this dialog and for the
                                // PermissionTip shown while the system prompt is up, and the tip
                                // is hidden in both callbacks.
                                final StoragePermissionDialog dialog = new StoragePermissionDialog(context, "保存图片/视频到本地相册");
                                dialog.show();
                                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        PermissionTip.INSTANCE.show("保存图片/视频到本地相册");
                                        // The request is tied to the top activity on the stack,
                                        // because the system prompt needs an activity and context
                                        // here may not be one.
                                        PermissionHelper.with(ActivityStackUtils.getTopActivity()).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new PermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                PermissionTip.INSTANCE.hide();
                                                // all is false when only part of the requested list
                                                // was granted. That case gets the same failure toast
                                                // as a plain denial.
                                                if (all) {
                                                    handler.sendEmptyMessage(999);
                                                    if (!TextUtils.isEmpty(shareEntity.getVideoUrl())) {
                                                        if (videoDialog == null) {
                                                            videoDialog = new DownVideoDialog();
                                                        }
                                                        videoDialog.show(((FragmentActivity) ActivityStackUtils.getTopActivity()).getSupportFragmentManager(), shareEntity.getVideoUrl());
                                                    } else {
                                                        Toast.makeText(context, "视频地址获取失败", Toast.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    Toast.makeText(context, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions, boolean never) {
                                                PermissionTip.INSTANCE.hide();
                                                // never means the system will not ask again, so the
                                                // user is sent to the app's permission settings
                                                // instead of seeing a toast.
                                                if (never) {
                                                    PermissionSettingUtils.openPermissionSetting(context, 1);
                                                } else {
                                                    Toast.makeText(context, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();

                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case 7: // collect
                int isCollect = shareEntity.getIsCollect();
                // An isCollect value other than 0 or 1 leaves the icon and label at whatever the
                // holder held before.
                if (isCollect == 1) {
                    shareItemViewHolder.icon.setImageResource(R.mipmap.icon_collected);
                    shareItemViewHolder.title.setText(context.getString(R.string.forum_uncollect));
                } else if (isCollect == 0) {
                    shareItemViewHolder.icon.setImageResource(R.mipmap.icon_collect_normal);
                    shareItemViewHolder.title.setText(context.getString(R.string.forum_collect));
                }
                shareItemViewHolder.newBadge.setVisibility(View.GONE);
                shareItemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logged-out users are sent to login and no request is made.
                        if (UserManager.getInstance().isLogin()) {
                            try {
                                // 0 取消收藏 1 收藏
                                int status = 0;
                                // The new status is the opposite of the current one: 1 now sends 0
                                // (remove from favourites), anything else sends 1.
                                if (shareEntity.getIsCollect() == 1) {
                                    status = 0;
                                } else {
                                    status = 1;
                                }
                                String uid = UserManager.getInstance().getUid() + "";
                                // Each content kind logs the statistics event with its own source
                                // string ("4", "6" or "1") and then calls its own helper. A from
                                // value outside 0, 1 and 6 does nothing at all, not even code 999.
                                if (shareEntity.getFrom() == 0) {
                                    handler.sendEmptyMessage(999);
                                    // A tid that is not numeric throws here, before the statistics
                                    // call and the request, and the catch below shows a failure
                                    // toast.
                                    int tid = Integer.valueOf(shareEntity.getTid());
                                    if (status == 1) {
                                        StatisticsUtil.getInstance().newsInfoCollectV2(uid, shareEntity.getTid(), shareEntity.gettTitle(), "4", true);
                                    } else {
                                        StatisticsUtil.getInstance().newsInfoCollectV2(uid, shareEntity.getTid(), shareEntity.gettTitle(), "4", false);
                                    }
                                    collectThread(tid, status, position);
                                } else if (shareEntity.getFrom() == 1) {
                                    handler.sendEmptyMessage(999);
                                    if (status == 1) {
                                        StatisticsUtil.getInstance().newsInfoCollectV2(uid, shareEntity.getTid(), shareEntity.gettTitle(), "6", true);
                                    } else {
                                        StatisticsUtil.getInstance().newsInfoCollectV2(uid, shareEntity.getTid(), shareEntity.gettTitle(), "6", false);
                                    }
                                    collectPai(status);
                                } else if (shareEntity.getFrom() == 6) {
                                    handler.sendEmptyMessage(999);
                                    if (status == 1) {
                                        StatisticsUtil.getInstance().newsInfoCollectV2(uid, shareEntity.getTid(), shareEntity.gettTitle(), "1", true);
                                    } else {
                                        StatisticsUtil.getInstance().newsInfoCollectV2(uid, shareEntity.getTid(), shareEntity.gettTitle(), "1", false);
                                    }
                                    favorForum(status, shareEntity.getHeadForumInfo());
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                Toast.makeText(context, "收藏失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Shared by collect, report and remark cells. It only starts
                            // LoginActivity, so the user has to tap again after logging in.
                            startLoginActivity();
                        }
                    }
                });
                break;
            case 14: // go to page
                shareItemViewHolder.icon.setImageResource(R.mipmap.icon_to_page);
                shareItemViewHolder.title.setText(context.getString(R.string.forum_to_page));
                shareItemViewHolder.newBadge.setVisibility(View.GONE);
                shareItemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(14);
                    }
                });
                break;
            case 9: // report
                shareItemViewHolder.icon.setImageResource(R.mipmap.icon_report);
                shareItemViewHolder.title.setText(context.getString(R.string.forum_report));
                shareItemViewHolder.newBadge.setVisibility(View.GONE);
                shareItemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(999);
                        if (UserManager.getInstance().isLogin()) {
                            // Code 999 has already been sent by this point, whether or not the
                            // user is logged in. A from value outside 0, 1 and 2 sends only that
                            // and reports nothing.
                            final int from = shareEntity.getFrom();
                            switch (from) {
                                case 0:
                                    // A thread report needs both a non-zero author id and a
                                    // non-empty tid. Otherwise a toast asks the user to refresh
                                    // the thread.
                                    if (shareEntity.getAuthorId() != 0 && !TextUtils.isEmpty(shareEntity.getTid())) {
                                        ReportUtils.reportThread(context, Integer.valueOf(shareEntity.getTid()), shareEntity.getAuthorId());
                                    } else {
                                        Toast.makeText(context, "举报举报帖子失败，请重新刷新该贴子...", Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                                // Pai and content reports use the separate report fields,
                                // reportBelongId and reportUid, rather than tid and authorId.
                                case 1:
                                    ReportUtils.reportPai(context, shareEntity.getReportBelongId(), shareEntity.getReportUid());
                                    break;
                                case 2:
                                    // reportType 1 reports the content item; any other type
                                    // reports the user behind it.
                                    if (shareEntity.getReportType() == 1) {
                                        ReportUtils.reportContent(context, shareEntity.getReportBelongId());

                                    } else {
                                        ReportUtils.reportUser(context, shareEntity.getReportBelongId(), shareEntity.getReportUid());
                                    }
                                    break;
                            }
                        } else {
                            startLoginActivity();
                        }
                    }
                });
                break;
            case 5: // add share red packet
                shareItemViewHolder.icon.setImageResource(R.mipmap.icon_add_red_packet);
                shareItemViewHolder.title.setText(context.getResources().getString(R.string.add_share_red_packet));
                shareItemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A non-numeric tid is logged and left at 0, so the red-packet entity is
                        // then built with target id 0.
                        int tid = 0;
                        try {
                            tid = Integer.parseInt(shareEntity.getTid());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // Threads use the post target type and phone-binding check 1; every other
                        // kind uses the pai target type and check 2. The red-packet screen opens
                        // only if the phone check passes and the red-packet switch in base
                        // settings is 1.
                        if (shareEntity.getFrom() == 0) {
                            handler.sendEmptyMessage(999);
                            if (BindPhoneUtils.checkBindPhone(context, 1)) {
                                if (BaseSettingUtils.getInstance().getRedPacketOpen() == 1) {
                                    SendPacketEntity packet = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST, tid);
                                    // The first visit stores a per-kind flag and rebinds the cell,
                                    // which hides the "new" badge from then on. The flag is set
                                    // before the screen opens, so the badge goes away even if the
                                    // user backs out.
                                    if (!PreferenceManager.getInstance().getBoolean("forum_add_share_red_packet", false)) {
                                        PreferenceManager.getInstance().putBoolean("forum_add_share_red_packet", true);
                                        notifyItemChanged(position);
                                    }
                                    Intent intent = new Intent(context, SendRedPacketActivity.class);
                                    intent.putExtra("red_packet_entity", packet);
                                    context.startActivity(intent);
                                }
                            }
                        } else {
                            handler.sendEmptyMessage(999);
                            if (BindPhoneUtils.checkBindPhone(context, 2)) {
                                if (BaseSettingUtils.getInstance().getRedPacketOpen() == 1) {
                                    SendPacketEntity packet = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI, tid);
                                    if (!PreferenceManager.getInstance().getBoolean("pai_add_share_red_packet", false)) {
                                        PreferenceManager.getInstance().putBoolean("pai_add_share_red_packet", true);
                                        notifyItemChanged(position);
                                    }
                                    Intent intent = new Intent(context, SendRedPacketActivity.class);
                                    intent.putExtra("red_packet_entity", packet);
                                    context.startActivity(intent);
                                }
                            }
                        }
                    }
                });
                // The badge is shown until the matching flag is stored. Threads and all other
                // kinds track separate flags, so seeing one does not clear the other.
                if (shareEntity.getFrom() == 0) {
                    if (PreferenceManager.getInstance().getBoolean("forum_add_share_red_packet", false)) {
                        shareItemViewHolder.newBadge.setVisibility(View.GONE);
                    } else {
                        shareItemViewHolder.newBadge.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (PreferenceManager.getInstance().getBoolean("pai_add_share_red_packet", false)) {
                        shareItemViewHolder.newBadge.setVisibility(View.GONE);
                    } else {
                        shareItemViewHolder.newBadge.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 6: // red packet record
                shareItemViewHolder.icon.setImageResource(R.mipmap.icon_red_packet_record);
                shareItemViewHolder.title.setText(context.getResources().getString(R.string.red_packet_record));
                shareItemViewHolder.newBadge.setVisibility(View.GONE);
                shareItemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, RedPacketDetailsActivity.class);
                        // The record screen is keyed by pid, not tid.
                        intent.putExtra("pid", shareEntity.getPid());
                        context.startActivity(intent);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 13: // sort order
                if (shareEntity.isOrderDesc()) {
                    shareItemViewHolder.icon.setImageResource(R.mipmap.icon_sort_desc);
                    shareItemViewHolder.title.setText(context.getString(R.string.forum_sort_desc));
                } else {
                    shareItemViewHolder.icon.setImageResource(R.mipmap.icon_sort_asc);
                    shareItemViewHolder.title.setText(context.getString(R.string.forum_sort_asc));
                }
                shareItemViewHolder.newBadge.setVisibility(View.GONE);
                shareItemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message msg = new Message();
                        msg.what = 13;
                        // arg1 is 1 when the click switches from descending to ascending, and 0
                        // when it switches to descending.
                        if (shareEntity.isOrderDesc()) {
                            msg.arg1 = 1;
                            shareEntity.setOrderDesc(false);
                        } else {
                            shareEntity.setOrderDesc(true);
                            msg.arg1 = 0;
                        }
                        // The flag is flipped before the rebind so the cell shows the new order;
                        // the host gets the message only after that.
                        notifyItemChanged(position);
                        handler.sendMessage(msg);
                    }
                });
                break;
            case 20: // remove fan
                shareItemViewHolder.icon.setImageResource(R.mipmap.icon_remove_fan);
                shareItemViewHolder.title.setText(context.getResources().getString(R.string.remove_fan));
                shareItemViewHolder.newBadge.setVisibility(View.GONE);
                shareItemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing a fan is left to the host; the cell does not touch shareEntity.
                        handler.sendEmptyMessage(20);
                    }
                });
                break;
            case 8: // set remark name
                shareItemViewHolder.icon.setImageResource(R.mipmap.icon_bakname);
                shareItemViewHolder.newBadge.setVisibility(View.GONE);
                shareItemViewHolder.title.setText(context.getResources().getString(R.string.set_bak_name));
                shareItemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserManager.getInstance().isLogin()) {
                            String userName;
                            boolean isFirst;
                            // With no remark set, the other user's name is passed and first_enter
                            // is true; otherwise the current remark is passed for editing.
                            if (TextUtils.isEmpty(shareEntity.getRemarkName())) {
                                userName = shareEntity.getOtherName();
                                isFirst = true;
                            } else {
                                userName = shareEntity.getRemarkName();
                                isFirst = false;
                            }
                            Intent intent = new Intent(context, SetBakNameActivity.class);
                            intent.putExtra("user_name", userName);
                            // For this action, tid holds the other user's id, parsed to an int.
                            intent.putExtra("user_id", Integer.parseInt(shareEntity.getTid()));
                            intent.putExtra("first_enter", isFirst);
                            context.startActivity(intent);
                            handler.sendEmptyMessage(999);
                        } else {
                            startLoginActivity();
                        }
                    }
                });
                break;
            case 10: // blacklist
                if (shareEntity.isIntoBlackList()) {
                    shareItemViewHolder.icon.setImageResource(R.mipmap.icon_pull_out_blacklist);
                    shareItemViewHolder.title.setText(context.getResources().getString(R.string.person_pull_out_blacklist));
                } else {
                    shareItemViewHolder.icon.setImageResource(R.mipmap.icon_pull_into_blacklist);
                    shareItemViewHolder.title.setText(context.getResources().getString(R.string.person_pull_into_blacklist));
                }
                shareItemViewHolder.newBadge.setVisibility(View.GONE);

                shareItemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The code tells the host which way to move the user: 11 to take them out
                        // of the blacklist, 10 to put them in. isIntoBlackList is not changed
                        // here, so the label changes only after the host updates the entity and
                        // the cell is rebound.
                        if (shareEntity.isIntoBlackList()) {
                            handler.sendEmptyMessage(11);
                        } else {
                            handler.sendEmptyMessage(10);
                        }
                    }
                });

                break;

            case 15: // edit
                shareItemViewHolder.icon.setImageResource(R.mipmap.icon_share_edit);
                shareItemViewHolder.title.setText(context.getResources().getString(R.string.edit));
                shareItemViewHolder.newBadge.setVisibility(View.GONE);
                shareItemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the edit url the entity carries and sends code 999 afterwards.
                        ChannelUtils.openUrl(context, shareEntity.getAllowEditUrl(), true);
                        handler.sendEmptyMessage(999);
                    }
                });

                break;

        }
    }

    /**
     * Started from the adapter's context, with no result expected.
     */
    private void startLoginActivity() {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getItemCount() {
        return actionIds.size();
    }

    /**
     * Every id uses the same item layout; the holder decides which of its views to show.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShareItemViewHolder(inflater.inflate(R.layout.item_share_dialog_detail, parent, false));
    }


    /**
     * Holds the views of one cell. The layout has two icon views: the holder hides icon_share and
     * uses the custom icon_share_cus instead.
     */
    public class ShareItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public LinearLayout itemLayout;
        public TextView newBadge;

        public ShareItemViewHolder(View itemView) {
            super(itemView);
            // Hides the layout's default icon so only the custom one receives the images and click
            // listeners set in onBindViewHolder.
            itemView.findViewById(R.id.icon_share).setVisibility(View.GONE);
            icon = itemView.findViewById(R.id.icon_share_cus);
            icon.setVisibility(View.VISIBLE);
            title = itemView.findViewById(R.id.text_title);
            itemLayout = itemView.findViewById(R.id.ll_item);
            newBadge = itemView.findViewById(R.id.imv_new);
        }
    }

    /**
     * Only success is handled: a toast and code 4. Failures give no feedback from this method.
     */
    public final void deleteThread() {
        ApiClient.getInstance().create(ForumService.class).deleteMyThread(shareEntity.getTid(), shareEntity.getFid() + "").enqueue(new SuccessCallback<BaseEntity<Void>>() {
            @Override
            public void onSuccess(BaseEntity<Void> data) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                handler.sendEmptyMessage(4);
            }
        });
    }

    /**
     * tid must already be numeric; the collect cell parses it first. The position passed in is the
     * one captured at bind time and is rebound on success.
     */
    public final void collectThread(int tid, int status, int position) {
        // Sends 999 again, in addition to the 999 the collect cell sends before calling here.
        handler.sendEmptyMessage(999);
        final int isCollect = status;
        ApiClient.getInstance().create(ForumService.class).requestCollectThread(tid, status).enqueue(new HttpCallback<BaseEntity<CollectResponse>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable t, int errorType) {

            }

            @Override
            public void onOtherRet(BaseEntity<CollectResponse> data, int code) {

            }

            @Override
            public void onSuc(BaseEntity<CollectResponse> data) {
                // The entity changes only once the server reports success, so a failed request
                // leaves the cell in its old state.
                shareEntity.setIsCollect(isCollect);
                notifyItemChanged(position);
                if (isCollect == 1) {
                    // On collect, the favourite data from the response goes to the shared collect
                    // toast with tid and type 2; the pai helper uses type 1.
                    CollectToastUtil.INSTANCE.showCollectToast(data.getData().getFavorite(), tid, 2);
                } else if (isCollect == 0) {
                    Toast.makeText(context, "" + "取消收藏成功", Toast.LENGTH_SHORT).show();
                }
                // arg1 carries the new status (1 collected, 0 removed), the same as in collectPai
                // and favorForum.
                Message msg = new Message();
                msg.arg1 = isCollect;
                msg.what = 7;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * The request carries only the id; status picks the toast and the arg1 of message 7, and is
     * written into shareEntity so the item shows it.
     */
    public final void collectPai(final int status) {
        ApiClient.getInstance().create(PaiService.class).requestPaiCollect(shareEntity.getTid() + "").enqueue(new HttpCallback<BaseEntity<CollectResponse>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable t, int errorType) {

            }

            @Override
            public void onOtherRet(BaseEntity<CollectResponse> data, int code) {

            }

            @Override
            public void onSuc(BaseEntity<CollectResponse> data) {
                shareEntity.setIsCollect(status);
                // Rebinds every cell rather than only the collect cell, because no position
                // reaches this method.
                notifyDataSetChanged();
                if (status == 0) {
                    Toast.makeText(context, "取消收藏成功", Toast.LENGTH_SHORT).show();
                } else if (status == 1) {
                    // tid is parsed again here; the request above sent it as a string.
                    CollectToastUtil.INSTANCE.showCollectToast(data.getData().getFavorite(), Integer.parseInt(shareEntity.getTid()), 1);
                }
                Message msg = new Message();
                msg.arg1 = status;
                msg.what = 7;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * A tid that cannot be parsed is logged and sent as 0.
     */
    public final void deletePai() {
        int tid = 0;
        try {
            tid = Integer.parseInt(shareEntity.getTid());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        ApiClient.getInstance().create(PaiService.class).requestPaiDelete(tid).enqueue(new HttpCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorType) {

            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int code) {
                // Server replies other than success are shown using the server's own text.
                Toast.makeText(context, data.getText() + "", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuc(BaseEntity<Void> data) {
                // Same success handling as deleteThread: a toast and code 4 to the host.
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                handler.sendEmptyMessage(4);
            }
        });
    }


    /**
     * Sends tid and the requested status, then on success updates the forum object passed in and
     * tells the rest of the app about the change.
     */
    public final void favorForum(final int status, final InfoFlowForumExtEntity forum) {
        ApiClient.getInstance().create(ForumService.class).getFAVER_FORUM(shareEntity.getTid(), status).enqueue(new HttpCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorType) {

            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int code) {

            }

            @Override
            public void onSuc(BaseEntity<Void> data) {
                String text = "";
                // Status 0 clears the favourite flag on the forum object, and any other status
                // sets it to 1.
                if (status == 0) {
                    forum.setIsfavor(0);
                    text = "取消收藏成功";
                } else {
                    forum.setIsfavor(1);
                    text = "收藏成功";

                }
                int fid = forum.getFid();
                String fname = forum.getName();
                String logo = forum.getLogo();
                //收藏的事件
                ForumFollowEvent event = new ForumFollowEvent();
                event.setStatus(status);
                event.setFromAllPlat(shareEntity.isFromSourceByAllPlat());
                event.setFid(fid);
                event.setName(fname);
                event.setLogo(logo);
                // The child platform index is added only when the content came from the
                // all-platform source.
                if (shareEntity.isFromSourceByAllPlat()) {
                    event.setChildPlatIndex(shareEntity.getChildPlatIndex());
                }
                // The application-level record is updated before the event is posted, so listeners
                // that read it see the new status.
                MyApplication.followForumPlate(fid + "", status);
                MyApplication.getBus().post(event);
                Toast.makeText(context, "" + text, Toast.LENGTH_SHORT).show();

                // Uses the same message 7 as the other collect paths, with arg1 the new status.
                Message msg = new Message();
                msg.arg1 = status;
                msg.what = 7;
                handler.sendMessage(msg);

            }
        });
    }

    /**
     * Does not notify the adapter, so cells already bound keep showing the previous entity until
     * they are rebound.
     */
    public void setShareEntity(LocalShareEntity shareEntity) {
        this.shareEntity = shareEntity;
    }
}
