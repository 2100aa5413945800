/*
 * Feeds a RecyclerView with a list of meet-record users followed by one footer row that shows the
 * paging state. The host calls setData to replace the rows and set mode, addData to append a page,
 * and setLoadState to redraw only the footer; a retry tap on the failed footer goes back to the
 * host through the Handler given to the constructor. Each user row binds profile fields and wires
 * three actions. The option button opens a chat, a charge dialog or a greeting dialog, depending
 * on type and mode. A tap opens a profile screen. A long press asks for confirmation and then
 * calls deleteRecord, which removes the row by uid once the server reports success.
 */
package com.pelmevex.app146337.fragment.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Chat.ChatActivity;
import com.pelmevex.app146337.activity.DatingHomeActivity;
import com.pelmevex.app146337.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app146337.activity.My.PersonHomeActivity;
import com.pelmevex.app146337.entity.MeetRecordListUserEntity;
import com.pelmevex.app146337.entity.pai.PaiHiEntity;
import com.pelmevex.app146337.util.AgreementUtils;
import com.pelmevex.app146337.util.DatingHiUtil;
import com.pelmevex.app146337.wedgit.dialog.ChargeDialog;
import com.pelmevex.app146337.wedgit.dialog.HiDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ShapeUtil;

import account.UserManager;
import dialog.DialogUtils;
import network.ApiClient;
import app.api.MeetApiService;
import callback.HttpCallback;
import image.DisplayOptions;
import image.ImageLoader;
import retrofit2.Call;
import event.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 见面记录列表adapter
 */
public class MyMeetFragmentAdapter extends RecyclerView.Adapter {

    /**
     * Used as the log tag when onCreateViewHolder receives a view type it does not know.
     */
    public static final String TAG = MyMeetFragmentAdapter.class.getSimpleName();
    public Context context;
    /**
     * Created lazily by deleteRecord and kept for later deletes, so at most one progress dialog
     * exists per adapter.
     */
    public ProgressDialog loadingDialog;
    public LayoutInflater inflater;
    /**
     * Holds only user rows. The footer is not stored here, so positions 0 to size-1 map straight
     * to this list and position size is the footer.
     */
    public List<MeetRecordListUserEntity> dataList;
    /**
     * Created on the first long press and reused. Its listener is replaced on every long press, so
     * a confirm acts on the row pressed last.
     */
    public Custom2btnDialog customDialog;
    /**
     * Receives the footer's retry message; bindFooter sends to it without a null check, so the
     * host must pass a live Handler.
     */
    public Handler handler;
    /**
     * Starting at 1103 makes the footer show its progress bar before the host first calls
     * setLoadState. Only 1103 to 1106 match a case in bindFooter; any other value leaves the
     * footer views as they were.
     */
    public int loadState = 1103;
    /**
     * These two constants only need to differ from each other. getItemViewType returns them and
     * onCreateViewHolder switches on them.
     */
    public static final int TYPE_ITEM = 0x04b4;   //item
    public static final int TYPE_FOOTER = 0x04b3; //footer

    /**
     * Besides the button label and click path, a value of 1 is what makes a successful delete post
     * a RefreshEvent.
     */
    public int type; //2 发消息，其余打招呼
    /**
     * Set only through setData and 0 until then. A value of 1 shows the online mark and last-login
     * text, and lets type 2 open the chat directly; otherwise type 2 shows the charge dialog.
     */
    public int mode;  //为1时显示在线状态并可直接发消息

    public MyMeetFragmentAdapter(Context context, Handler handler, int type) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        this.type = type;
        dataList = new ArrayList<>();
        // Computed once here because onBindViewHolder passes it to setRoundBackground for every
        // row; the field itself is declared further down.
        padding = DensityUtil.dp2px(this.context, 15.0F);
    }

    public void addData(List<MeetRecordListUserEntity> list) {
        // A null list is ignored without any notify. Otherwise the whole list, footer included, is
        // rebound.
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so the count is never below 1, even with no records.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // Only the last position is the footer. With 3 records the count is 4, so position 3 gives
        // 3 + 1 == 4 and becomes TYPE_FOOTER, while positions 0 to 2 are items.
        if (position + 1 == getItemCount()) {
            type = TYPE_FOOTER;
        } else {
            type = TYPE_ITEM;
        }
        return type;
    }


    /**
     * The uid goes to the server. The row with that uid is removed from dataList only after the
     * server reports success. The loading dialog is created on first use and reused after that.
     */
    public final void deleteRecord(int uid, final int position) {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createProgressDialog(context);
        }
        // The message is set on every call, so a reused dialog always shows this text.
        loadingDialog.setMessage("正在加载中");
        loadingDialog.show();
        // The request runs asynchronously. Each outcome callback except the empty onAfter
        // dismisses the loading dialog, but only onSuc changes the list.
        ApiClient.getInstance().create(MeetApiService.class).deleteRecord(uid).enqueue(new HttpCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errType) {
                // On a network or parse failure the dialog closes and the row stays in the list.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> dz, int ret) {
                // A reply whose ret is not success also just closes the dialog and leaves the row
                // in place.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuc(BaseEntity<Void> dz) {
                // The row is looked up by uid, since the list may have changed while the request
                // was running.
                try {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // Each row's user_id string is compared with the uid as text; for example uid
                    // 42 matches "42". Rows with null data are skipped. The loop stops at the
                    // first match, so only one row is removed. If no row matches, nothing is
                    // removed, but the list is still refreshed.
                    for (int j = 0; j < dataList.size(); j++) {
                        if (dataList.get(j).getData() != null && String.valueOf(uid).equals(dataList.get(j).getData().getUser_id())) {
                            dataList.remove(j);
                            break;
                        }
                    }
                    notifyDataSetChanged();
                    // Only with type 1 does a delete post RefreshEvent(2) on the application bus,
                    // for other listeners to refresh.
                    if (type == 1) {
                        MyApplication.getBus().post(new RefreshEvent(2));
                    }
                } catch (Exception e) {
                    // An exception while updating the list is printed and swallowed. The dialog
                    // may already be closed at that point.
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Read by onBindViewHolder for the age badge's rounded background.
     */
    public int padding;//在构造方法中初始化

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        // The holder's class decides the binding rather than the view type, so a FooterViewHolder
        // always goes to bindFooter.
        if (viewHolder instanceof UserViewHolder) {
            final UserViewHolder holder = (UserViewHolder) viewHolder;
            // Position i is always below dataList.size() here because the footer is last. Every
            // entity's getData() is dereferenced without a check, so it must be non-null.
            final MeetRecordListUserEntity meetRecordListUserEntity = dataList.get(i);
            ImageLoader.INSTANCE.loadImage(holder.avatarView, meetRecordListUserEntity.getData().getAvatar(), DisplayOptions.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
            // Both branches set visibility explicitly because holders are recycled, so a value
            // left over from an earlier row would otherwise stay on screen.
            if (mode == 1) {
                if (meetRecordListUserEntity.getData().is_online() == 1) {
                    holder.lineView.setVisibility(View.VISIBLE);
                } else {
                    holder.lineView.setVisibility(View.GONE);
                }

                if (TextUtils.isEmpty(meetRecordListUserEntity.getData().getLast_login())) {
                    holder.descText.setVisibility(View.GONE);
                } else {
                    holder.descText.setVisibility(View.VISIBLE);
                    // The last-login text is joined with the R.string.online string, and is hidden
                    // entirely when it is empty.
                    holder.descText.setText(meetRecordListUserEntity.getData().getLast_login() + context.getString(R.string.online));
                }
            } else {
                holder.lineView.setVisibility(View.GONE);
                holder.descText.setVisibility(View.GONE);
            }
            holder.nameText.setText(meetRecordListUserEntity.getData().getUsername());
            if (meetRecordListUserEntity.getData().is_vip() == 1) {
                holder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                holder.vipIcon.setVisibility(View.GONE);
            }
            // A gender of 1 gets the first color and the boy icon. Any other value, 0 or unknown
            // included, gets the second color and the girl icon.
            if (meetRecordListUserEntity.getData().getGender() == 1) {
                ShapeUtil.setRoundBackground(holder.ageLayout, Color.parseColor("#3BC9FF"), padding);
                holder.sexIcon.setImageResource(R.mipmap.icon_boy);
            } else {
                ShapeUtil.setRoundBackground(holder.ageLayout, Color.parseColor("#FF6596"), padding);
                holder.sexIcon.setImageResource(R.mipmap.icon_gril);
            }
            holder.ageText.setText(meetRecordListUserEntity.getData().getAge());
            // An empty height or education value hides its view, so the badges collapse instead of
            // showing blank text.
            if (TextUtils.isEmpty(meetRecordListUserEntity.getData().getHeight())) {
                holder.heightText.setVisibility(View.GONE);
            } else {
                holder.heightText.setVisibility(View.VISIBLE);
                holder.heightText.setText(meetRecordListUserEntity.getData().getHeight());
            }
            if (TextUtils.isEmpty(meetRecordListUserEntity.getData().getEducation())) {
                holder.educationText.setVisibility(View.GONE);
            } else {
                holder.educationText.setVisibility(View.VISIBLE);
                holder.educationText.setText(meetRecordListUserEntity.getData().getEducation());
            }


            // The label follows the same type check that the click handler below uses, so the text
            // and the action stay in step.
            if (type == 2) {
                holder.optionText.setText("发消息");
            } else {
                holder.optionText.setText("打招呼");
            }

            // The listeners are recreated on each bind and capture this row's entity, so a
            // recycled holder acts on the row it currently shows.
            holder.optionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A user who is not logged in goes to the login flow and no other action runs.
                    if (!UserManager.getInstance().isLogin()){
                        AgreementUtils.goToLogin(context);
                        return;
                    }
                    if (type == 2) {
                        if (mode == 1) {
                            Intent intent = new Intent(context, ChatActivity.class);
                            intent.putExtra("isShowMeetTips", true);
                            // Prefixing with "" turns the user id into a String extra whatever
                            // type getUser_id returns.
                            intent.putExtra("uid", "" + meetRecordListUserEntity.getData().getUser_id());
                            intent.putExtra("nickname", meetRecordListUserEntity.getData().getUsername());
                            intent.putExtra("headimagename", meetRecordListUserEntity.getData().getAvatar());
                            context.startActivity(intent);
                        } else {
                            // The callback ignores its Integer argument and always opens the
                            // paid-friends screen. It returns null because Java has to return a
                            // value for Kotlin's Unit.
                            new ChargeDialog(context, 1, "", new Function1<Integer, Unit>() {
                                @Override
                                public Unit invoke(Integer integer) {
                                    context.startActivity(new Intent(context, PayMakeFriendsActivity.class));
                                    return null;
                                }
                            }).show();
                        }
                    } else {
                        showHiDialog(meetRecordListUserEntity);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A switch value of 1 opens the dating profile under the extra key "user_id";
                    // any other value opens the personal page under "uid". The two screens expect
                    // different keys.
                    if (BaseSettingUtils.getInstance().getDatingHomeSwitch() == 1) {
                        Intent intent = new Intent(context, DatingHomeActivity.class);
                        intent.putExtra("user_id", "" + meetRecordListUserEntity.getData().getUser_id());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", "" + meetRecordListUserEntity.getData().getUser_id());
                        context.startActivity(intent);
                    }
                }
            });
            // A long press asks before the record is deleted.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (customDialog == null) {
                        customDialog = new Custom2btnDialog(context);
                    }
                    // The listener is set again on every press because the dialog instance is
                    // shared by all rows.
                    customDialog.setOperationListener(new Custom2btnDialog.OperationLisenter() {
                        @Override
                        public void onConfirm() {
                            // The id is parsed with Integer.parseInt, so a non-numeric user_id
                            // throws NumberFormatException. The position is read when the user
                            // confirms, but deleteRecord finds the row again by uid.
                            deleteRecord(Integer.parseInt(meetRecordListUserEntity.getData().getUser_id()), holder.getAdapterPosition());
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    customDialog.showInfo("确定删除这条记录吗？", "删除", "取消");
                    // Returning true consumes the long press, so the item's click listener does
                    // not also fire.
                    return true;
                }
            });
        } else if (viewHolder instanceof FooterViewHolder) {
            bindFooter(viewHolder);
        }
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Only the footer position, which equals dataList.size(), is refreshed. The user rows are
        // not rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * 绑定FooterViewHolder
     */
    private void bindFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        switch (loadState) {
            case 1103: //加载中
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.againView.setVisibility(View.GONE);
                break;
            case 1104: //加载更多
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreView.setVisibility(View.VISIBLE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.againView.setVisibility(View.GONE);
                break;
            case 1105: //没有更多
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.VISIBLE);
                footerViewHolder.againView.setVisibility(View.GONE);
                break;
            case 1106: //加载失败
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.againView.setVisibility(View.VISIBLE);
                // The retry listener is set only in the failed state. It sends message 1106 to the
                // host's Handler, and the host decides what to reload.
                footerViewHolder.againView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1106);
                    }
                });
                break;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder holder;
        switch (type) {
            case TYPE_ITEM:
                holder = new UserViewHolder(inflater.inflate(R.layout.item_my_meet, viewGroup, false));
                break;
            case TYPE_FOOTER:
                holder = new FooterViewHolder(inflater.inflate(R.layout.item_footer, viewGroup, false));
                break;
            // getItemViewType only ever returns the two types above; any other value is logged and
            // gives a null holder.
            default:
                holder = null;
                LogUtil.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return holder;
    }

    public final void showHiDialog(MeetRecordListUserEntity listUserEntity) {
        // The user id is parsed from its string form here as well, so it must be numeric.
        DatingHiUtil.INSTANCE.fetchHiList(Integer.parseInt(listUserEntity.getData().getUser_id()), new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> paiHiEntityBaseEntity, Integer code) {
                // A code other than 0 does nothing here. A code of 0 with a null or empty list
                // shows the server's text in a toast instead of the dialog.
                if (code == 0) {
                    if (paiHiEntityBaseEntity.getData() != null && paiHiEntityBaseEntity.getData().size() > 0) {
                        // The dialog is given a fixed source label, and the VIP flag is passed as
                        // a boolean derived from is_vip() == 1.
                        HiDialog hiDialog = new HiDialog(context,"MyMeetActivity");
                        hiDialog.show(Integer.parseInt(listUserEntity.getData().getUser_id()), paiHiEntityBaseEntity.getData(), listUserEntity.getData().getAvatar(), listUserEntity.getData().getUsername(), listUserEntity.getData().is_vip() == 1);
                    } else {
                        Toast.makeText(context, paiHiEntityBaseEntity.getText() + "", Toast.LENGTH_SHORT).show();
                    }
                }
                return null;
            }
        });
    }

    public void setData(List<MeetRecordListUserEntity> list, int mode) {
        // The mode is stored even when the list is null, but then nothing is notified, so the new
        // mode only shows on the next rebind.
        this.mode = mode;
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }

    }

    /**
     * Looks up each child view once per inflated row, so binding does not search the layout again.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public ImageView lineView;
        public TextView nameText;
        public ImageView vipIcon;
        public TextView descText;
        public LinearLayout ageLayout;
        public ImageView sexIcon;
        public TextView ageText;
        public TextView heightText;
        public TextView educationText;
        public TextView optionText;

        public UserViewHolder(View view) {
            super(view);
            avatarView = (ImageView) view.findViewById(R.id.iv_avatar_item_meet);
            lineView = (ImageView) view.findViewById(R.id.iv_line_item_meet);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            vipIcon = (ImageView) view.findViewById(R.id.iv_vip_item_meet);
            descText = (TextView) view.findViewById(R.id.tv_des_my_meet);
            ageLayout = (LinearLayout) view.findViewById(R.id.ll_age_item_meet);
            sexIcon = (ImageView) view.findViewById(R.id.iv_sex_item_meet);
            ageText = (TextView) view.findViewById(R.id.tv_age_item_meet);
            heightText = (TextView) view.findViewById(R.id.tv_height_item_meet);
            educationText = (TextView) view.findViewById(R.id.tv_education_item_meet);
            optionText = (TextView) view.findViewById(R.id.tv_option_item_meet);
        }

    }


    /**
     * Holds the four footer states' views, whose visibility bindFooter switches.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout footerLayout;
        public ProgressBar progressBar;
        public TextView loadMoreView;
        public TextView againView;
        public TextView noMoreView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreView = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            againView = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }

    }
}
