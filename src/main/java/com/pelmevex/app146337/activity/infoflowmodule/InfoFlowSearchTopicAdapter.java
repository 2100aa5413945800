/*
 * Shows one topic as a single card with its name, description, icon and a follow button, and
 * reacts to taps on the card and on the button. Tapping the card opens PaiTagActivity for the
 * topic. Tapping follow passes a fast-click check and a login check, shows a progress dialog, then
 * calls requestFollow. The one topic entity is shared state: bindData reads its follow flag to
 * style the button, and a successful request flips that flag and rebinds the row so the button
 * restyles. The progress dialog is created on the first follow tap and reused after that.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.activity.Pai.PaiTagActivity;
import com.pelmevex.app146337.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app146337.base.retrofit.QfCallback;
import com.pelmevex.app146337.entity.pai.InfoFlowTopicEntity;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import common.app.core.api.TopicService;
import common.app.core.util.CommonUtils;
import account.UserManager;
import network.ApiClient;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.Random;

public class InfoFlowSearchTopicAdapter extends QfModuleAdapter<InfoFlowTopicEntity, BaseView> {
    /**
     * Eight placeholder colours; bindData picks one by random index, so valid indexes run from 0
     * to 7.
     */
    public static final int[] colorResIds = new int[]{
            R.color.color_1,R.color.color_2,R.color.color_3,R.color.color_4,R.color.color_5,R.color.color_6,R.color.color_7,R.color.color_8
    };
    public Context context;
    public InfoFlowTopicEntity topic;
    /**
     * Null until the first follow tap creates it; the request callbacks dismiss it only when it is
     * non-null and showing.
     */
    public ProgressDialog progressDialog;

    public InfoFlowSearchTopicAdapter(Context context,InfoFlowTopicEntity topic){
        this.context = context;
        this.topic = topic;
    }
    @NonNull
    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_pai_newtopic, parent, false);
        return new BaseView(inflate);
    }

    @Override
    public InfoFlowTopicEntity getInfoFlowEntity() {
        return topic;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public void bindData(@NonNull BaseView holder, int position, int viewType) {
        holder.setText(R.id.tv_name, topic.getTitle());
        holder.setText(R.id.tv_description, topic.getDesc());
        SimpleDraweeView sdView = (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);
        // 随机颜色
        GenericDraweeHierarchy hierarchy = sdView.getHierarchy();
        // A new random index from 0 to 7 is drawn on every bind, so the placeholder colour can
        // change whenever this row is rebound.
        int ran = new Random().nextInt(colorResIds.length);
        hierarchy.setPlaceholderImage(colorResIds[ran]);
        // String concatenation turns a null icon into the text "null" rather than throwing.
        sdView.setImageURI(Uri.parse(""+topic.getIcon()));

        holder.getView(R.id.rel_item_topic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PaiTagActivity.class);
                intent.putExtra("tag_id", "" + topic.getId());
                intent.putExtra("pai_follow_topic", topic.getIs_follow());
                // The value stored under this key is bindData's viewType argument, which
                // getItemViewType always sets to 118.
                intent.putExtra("pai_new_topic_item_position", viewType);
                context.startActivity(intent);
            }
        });

        TextView tvFollow = (TextView) holder.getView(R.id.tv_follow);
        // Only a follow flag of exactly 1 gets the grey "followed" style; 0 or any other value
        // gets the blue "follow" style.
        if (topic.getIs_follow() == 1) {
            tvFollow.setText("已关注");
            tvFollow.setTextColor(context.getResources().getColor(R.color.color_999999_50));
            tvFollow.setBackgroundResource(R.drawable.corner_999_50_hollow);
        } else {
            tvFollow.setText("关注");
            tvFollow.setTextColor(context.getResources().getColor(R.color.color_15bfff));
            tvFollow.setBackgroundResource(R.drawable.corner_15b);
        }

        holder.getView(R.id.tv_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early on a rapid repeat tap, so a double tap does not fire two follow
                // requests.
                if (CommonUtils.isFastClick()) {
                    return;
                }
                // A logged-out user is sent to the login screen, and no dialog or request is
                // started.
                if (!UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(context);
                }

                progressDialog.setMessage("正在加载中");
                progressDialog.show();
                requestFollow(topic.getId(), position);
            }
        });
    }

    /**
     * Sends a followTopic request with the tag id as a string. The same call is made whether or
     * not the topic is already followed; only the success callback decides which way the local
     * flag moves.
     */
    public final void requestFollow(int tagId, final int position) {
        ApiClient.getInstance().create(TopicService.class)
                .followTopic(tagId + "")
                .enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onAfter() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> data, int ret) {
                    }

                    @Override
                    public void onSuc(BaseEntity<Void> data) {
                        // Inverts the local flag, so 0 becomes 1 and 1 becomes 0.
                        // notifyItemChanged then rebinds the row, which reruns bindData and
                        // restyles the button.
                        if (topic.getIs_follow() == 1) {
                            topic.setIs_follow(0);
                        } else {
                            topic.setIs_follow(1);
                        }
                        notifyItemChanged(position);
                    }

                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<Void>> call, Throwable error, int error_no) {
                        // On failure the flag is left as it was, so the button keeps its old
                        // style; only the dialog is closed.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type for this module.
        return 118;
    }

    @Override
    public int getItemCount() {
        // The adapter always shows exactly one row: the single topic.
        return 1;
    }


}
