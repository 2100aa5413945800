/*
 * Shows a single topic row with a title, description, icon and follow button, and lets the user
 * follow the topic from the list. bindData fills the row from the topic passed to the constructor
 * and opens PaiTagActivity on a row tap. On a follow-button tap it either sends a logged-out user
 * to LoginActivity or shows the shared progress dialog and calls requestFollow. requestFollow
 * sends the follow request and closes the dialog when the call ends or fails. On success it flips
 * the topic's follow flag and calls notifyItemChanged so that bindData redraws the button.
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
import android.widget.Toast;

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

import retrofit2.Call;

public class InfoFlowNewOrSearchTopicAdapter extends QfModuleAdapter<InfoFlowTopicEntity, BaseView> {

    public Context context;
    public InfoFlowTopicEntity topic;
    /**
     * Only the value 1 makes the follow button visible. Any other value hides it, though its text,
     * style and click listener are still set.
     */
    public int showFollowButton;
    /**
     * Placeholder colours for the icon. bindData indexes this array with nextInt(colorIds.length),
     * so with eight entries the index runs from 0 to 7.
     */
    public static final int[] colorIds = {
            R.color.color_1, R.color.color_2,
            R.color.color_3, R.color.color_4,
            R.color.color_5, R.color.color_6,
            R.color.color_7, R.color.color_8
    };
    /**
     * Created lazily on the first logged-in follow tap and reused for later taps; the callbacks in
     * requestFollow dismiss it.
     */
    public ProgressDialog progressDialog;

    public InfoFlowNewOrSearchTopicAdapter(Context context, InfoFlowTopicEntity topic, int showFollowButton) {
        this.context = context;
        this.topic = topic;
        this.showFollowButton = showFollowButton;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public void bindData(@NonNull BaseView baseView, final int position, final int itemPosition) {

        baseView.setText(R.id.tv_name, topic.getTitle());
        baseView.setText(R.id.tv_description, topic.getDesc());
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) baseView.getView(R.id.simpleDraweeView);
        GenericDraweeHierarchy mGenericDraweeHierarchy = simpleDraweeView.getHierarchy();
        // A new random index is drawn on each bind, so the same topic can get a different
        // placeholder colour each time it is rebound.
        int num = new Random().nextInt(colorIds.length);

        mGenericDraweeHierarchy.setPlaceholderImage(colorIds[num]);
        // Concatenating with an empty string means a null icon reaches Uri.parse as the text null
        // rather than as a null argument.
        simpleDraweeView.setImageURI(Uri.parse(topic.getIcon() + ""));

        baseView.getView(R.id.rel_item_topic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PaiTagActivity.class);
                // The extras carry the tag id as a string, the current follow flag, and the
                // itemPosition captured when this row was bound.
                intent.putExtra("tag_id", topic.getId() + "");
                intent.putExtra("pai_follow_topic", topic.getIs_follow());
                intent.putExtra("pai_new_topic_item_position", itemPosition);
                context.startActivity(intent);
            }
        });

        //关注按钮是否显示由 showFollowButton 决定, 状态由是否已关注决定
        TextView followText = (TextView) baseView.getView(R.id.tv_follow);
        if (showFollowButton == 1) {
            followText.setVisibility(View.VISIBLE);

        } else {
            followText.setVisibility(View.GONE);
        }

        // The button style follows the flag: 1 shows the followed text in grey with a hollow
        // border, and any other value shows the follow text in blue.
        if (topic.getIs_follow() == 1) {
            followText.setText("已关注");
            followText.setTextColor(context.getResources().getColor(R.color.color_999999_50));
            followText.setBackgroundResource(R.drawable.corner_999_50_hollow);
        } else {
            followText.setText("关注");
            followText.setTextColor(context.getResources().getColor(R.color.color_15bfff));
            followText.setBackgroundResource(R.drawable.corner_15b);
        }
        baseView.getView(R.id.tv_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that CommonUtils.isFastClick reports as too quick are ignored, so a double
                // tap does not open a second dialog or send a second request.
                if (CommonUtils.isFastClick()) {
                    return;
                }
                if (!UserManager.getInstance().isLogin()) {
                    //未登录
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(context);
                    }
                    progressDialog.setMessage("正在加载中");
                    progressDialog.show();

                    requestFollow(topic.getId(), position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 118;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pai_newtopic, parent, false);

        BaseView baseView = new BaseView(view);

        return baseView;
    }

    @Override
    public InfoFlowTopicEntity getData() {
        return this.topic;
    }

    //关注网络请求
    public final void requestFollow(int tag_id, final int position) {
        // The same followTopic call is sent whether or not the topic is already followed. The
        // local flag changes only after a successful reply, so a failed call leaves the button as
        // it was.
        ApiClient.getInstance().create(TopicService.class)
                .followTopic(tag_id + "")
                .enqueue(new QfCallback<BaseEntity<Void>>() {

                    @Override
                    public void onAfter() {
                        // The isShowing check avoids dismissing a dialog that is already closed.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable err, int errCode) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<Void> data) {
                        // The flag is toggled: 1 becomes 0 without a message, and any other value
                        // becomes 1 with a short success toast. notifyItemChanged then rebinds the
                        // row at the position captured in bindData.
                        if (topic.getIs_follow() == 1) {
                            topic.setIs_follow(0);
                        } else {
                            topic.setIs_follow(1);
                            Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                        }
                        notifyItemChanged(position);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> data, int ret) {

                    }
                });
    }
}
