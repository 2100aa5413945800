/*
 * Shows the board tree kept in MyApplication's parent list. If that list already has entries it is
 * drawn at once; otherwise the full board list is fetched, stored through addAllForumData and then
 * drawn. showForums rebuilds both lists from that shared list each time it runs. A tap on a left
 * row stores its position in selected and calls showForums again, so the right list follows it.
 * Both lists use NameAdapter, which shows plain strings and reports the tapped position through
 * OnRowClick.
 */
package com.pelmevex.app146337.activity.Forum;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.ResultAllForumEntity;
import com.qianfanyun.base.util.BindPhoneUtils;
import com.qianfanyun.base.util.FaceAuthLimitUtil;

import java.util.ArrayList;
import java.util.List;

import account.UserManager;
import butterknife.ButterKnife;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * All boards (allforum links; NavigationUtils, ChannelUtils): the top-level boards on the left, the
 * chosen one's sub-boards on the right; a sub-board opens its board, the button publishes a thread.
 */
public class Forum_AllActivity extends BaseActivity {
    /**
     * This class's code never assigns these three views; init uses them right after
     * ButterKnife.bind.
     */
    RecyclerView parent_forum_recyclerview;
    RecyclerView child_forum_recyclerview;
    FloatingActionButton iv_publish;
    public String pagettitle;
    /**
     * 0 when the extra is missing.
     */
    public int sid;
    /**
     * Index into the parent list of the board whose sub-boards are shown; it starts at 0, the
     * first board.
     */
    public int selected;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_all);
        ButterKnife.bind(this);
        pagettitle = getIntent().getStringExtra("pagettitle");
        sid = getIntent().getIntExtra("sid", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(pagettitle == null ? "全部版块" : pagettitle);
        parent_forum_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        child_forum_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // A tree cached by an earlier load skips the request, and the cache is not refreshed here.
        if (!MyApplication.getParentForumsList().isEmpty()) {
            showForums();
            return;
        }
        ApiClient.getInstance().create(ForumService.class).getAllForum().enqueue(new HttpCallback<BaseEntity<ResultAllForumEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ResultAllForumEntity.DataEntity> response) {
                // If there is no data or no forums, nothing is stored, so showForums meets an
                // empty list and leaves the right list without an adapter.
                if (response.getData() != null && response.getData().getForums() != null) {
                    MyApplication.addAllForumData(response.getData().getForums());
                }
                showForums();
            }

            @Override
            public void onFail(Call<BaseEntity<ResultAllForumEntity.DataEntity>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<ResultAllForumEntity.DataEntity> response, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void showForums() {
        final List<ResultAllForumEntity.DataEntity.ForumsEntity> parents = MyApplication.getParentForumsList();
        List<String> names = new ArrayList<>();
        for (ResultAllForumEntity.DataEntity.ForumsEntity forum : parents) names.add(forum.getName());
        // A left tap redraws both lists, so the left adapter is also rebuilt on every tap.
        parent_forum_recyclerview.setAdapter(new NameAdapter(names, position -> {
            selected = position;
            showForums();
        }));
        // Keeps the index in range: with 3 boards selected may be 0 to 2, and an empty list (size
        // 0) stops here.
        if (selected >= parents.size()) return;
        // A board with a null subforum shows an empty right list rather than failing.
        final List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> children = parents.get(selected).getSubforum() == null
                ? new ArrayList<>() : parents.get(selected).getSubforum();
        List<String> childNames = new ArrayList<>();
        for (ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity child : children) childNames.add(child.getName());
        // children is captured here, so a tap reads the sub-boards of the board that was selected
        // when this adapter was made.
        child_forum_recyclerview.setAdapter(new NameAdapter(childNames, position -> {
            Intent intent = new Intent(mContext, ForumPlateActivity.class);
            // Both extras are sent as strings, so fid 12 becomes "12", and a null name becomes
            // "null".
            intent.putExtra("fid", "" + children.get(position).getFid());
            intent.putExtra("FNAME", "" + children.get(position).getName());
            startActivity(intent);
        }));
    }

    /**
     * Chooses by view id: btn_finish closes the screen, and iv_publish opens the publish screen
     * only after the checks below pass.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.btn_finish) {
            finish();
        } else if (v.getId() == R.id.iv_publish) {
            // A guest is sent to the login screen, and publishing does not resume by itself
            // afterwards.
            if (!UserManager.getInstance().isLogin()) {
                startActivity(new Intent(mContext, LoginActivity.class));
                return;
            }
            // Stops if checkBindPhone returns false or isLimited(0) returns true.
            if (!BindPhoneUtils.checkBindPhone(mContext, 1) || FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
                return;
            }
            startActivity(new Intent(mContext, ForumPublishActivity.class));
        }
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * Gets the adapter position of the tapped row.
     */
    interface OnRowClick {
        void onClick(int position);
    }

    /** One text row per board name. */
    static class NameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<String> names;
        final OnRowClick listener;

        NameAdapter(List<String> names, OnRowClick listener) {
            this.names = names;
            this.listener = listener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Padding is given in raw pixels, not dp, so its size changes with screen density.
            row.setPadding(32, 32, 32, 32);
            row.setTextColor(Color.parseColor("#333333"));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The subclass body is empty because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(names.get(position));
            // The position is read when the tap happens, not when the row is bound, so it still
            // matches after rows shift.
            holder.itemView.setOnClickListener(v -> listener.onClick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return names.size();
        }
    }
}
