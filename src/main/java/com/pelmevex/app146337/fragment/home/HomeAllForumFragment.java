/*
 * Fetches every board from ForumService and shows them in one flat list, each top-level board
 * followed by its sub-boards. initView builds the list and an inline adapter over the shared rows
 * list. lazyLoad shows loading and calls refresh, which fetches the boards, hands them to
 * MyApplication, rebuilds rows and notifies the adapter. Each row's look is chosen from its class:
 * bold, unindented text for a top-level board, and indented plain text that opens
 * ForumPlateActivity on a tap for a sub-board. The loading view shows empty or failed results, and
 * its failed click runs lazyLoad again.
 */
package com.pelmevex.app146337.fragment.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Forum.ForumPlateActivity;
import com.pelmevex.app146337.base.BaseHomeFragment;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.ResultAllForumEntity;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.util.ArrayList;
import java.util.List;

import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * A main-screen tab: all boards, each top-level board over its sub-boards; a tap on a sub-board
 * opens its board page. The list is kept as the app's board list (MyApplication.addAllForumData).
 */
public class HomeAllForumFragment extends BaseHomeFragment {
    /** The rows: a top-level board (ForumsEntity) or one of its sub-boards (SubforumEntity). */
    public final List<Object> rows = new ArrayList<>();
    /**
     * Created in initView; refresh notifies it only when it has been set.
     */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_forum;
    }

    @Override
    public void initView() {
        // Uses getView(), so this must run after the fragment's view exists.
        RecyclerView list = getView().findViewById(R.id.rv_all_forum);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(context);
                // Converts 12dp to pixels: at density 3.0, pad is 36, so a board row starts 36 px
                // in and a sub-board row 72 px.
                int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
                row.setPadding(viewType == 0 ? pad : pad * 2, pad, pad, pad);
                row.setTypeface(viewType == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Object row = rows.get(position);
                if (row instanceof ResultAllForumEntity.DataEntity.ForumsEntity) {
                    ((TextView) holder.itemView).setText(((ResultAllForumEntity.DataEntity.ForumsEntity) row).getName());
                    holder.itemView.setOnClickListener(null);
                } else {
                    final ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity board = (ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity) row;
                    ((TextView) holder.itemView).setText(board.getName());
                    // board is captured on each bind, so a recycled row opens the sub-board it
                    // shows now, passing its fid as the "fid" extra.
                    holder.itemView.setOnClickListener(v -> startActivity(new Intent(context, ForumPlateActivity.class).putExtra("fid", board.getFid())));
                }
            }

            @Override
            public int getItemViewType(int position) {
                // 0 for a top-level board, 1 for anything else; onCreateViewHolder picks indent
                // and weight from it, and onBindViewHolder casts every non-board row to
                // SubforumEntity.
                return rows.get(position) instanceof ResultAllForumEntity.DataEntity.ForumsEntity ? 0 : 1;
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };
        list.setAdapter(adapter);
        // A failed load retries through lazyLoad, which shows the loading view again before
        // refresh.
        mLoadingView.setOnFailedClickListener(v -> lazyLoad());
    }

    @Override
    public void initData() {
    }

    @Override
    public void lazyLoad() {
        mLoadingView.showLoading(false);
        // refresh alone shows no loading view; only this path adds it before fetching.
        refresh();
    }

    @Override
    public void refresh() {
        ApiClient.getInstance().create(ForumService.class).getAllForum()
                .enqueue(new HttpCallback<BaseEntity<ResultAllForumEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ResultAllForumEntity.DataEntity> response) {
                        // Missing data or a missing forum list becomes an empty list, so the app's
                        // list is still replaced and the empty view appears.
                        List<ResultAllForumEntity.DataEntity.ForumsEntity> forums = response.getData() == null ? null : response.getData().getForums();
                        if (forums == null) forums = new ArrayList<>();
                        // Gets the whole fetched list, even when it is empty, before rows is
                        // rebuilt.
                        MyApplication.addAllForumData(forums);
                        rows.clear();
                        // Flattened in server order: boards A (sub-boards a1, a2) and B (none)
                        // give rows A, a1, a2, B, so an adapter position indexes rows directly.
                        for (ResultAllForumEntity.DataEntity.ForumsEntity forum : forums) {
                            rows.add(forum);
                            if (forum.getSubforum() != null) rows.addAll(forum.getSubforum());
                        }
                        // The adapter is notified before the empty check, so a list that empties
                        // is cleared on screen before the empty view covers it.
                        if (adapter != null) adapter.notifyDataSetChanged();
                        if (rows.isEmpty()) mLoadingView.showEmpty();
                        else mLoadingView.dismissLoadingView();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ResultAllForumEntity.DataEntity>> call, Throwable t, int httpCode) {
                        // Both failure paths show the failed view with their code and leave rows
                        // as they were.
                        mLoadingView.showFailed(httpCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ResultAllForumEntity.DataEntity> response, int ret) {
                        mLoadingView.showFailed(ret);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    @Override
    public void bindModule(Module module) {
    }
}
