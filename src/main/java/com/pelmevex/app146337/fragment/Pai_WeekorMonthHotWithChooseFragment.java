/*
 * Shows a hot ranking list and lets the user switch between two rank types from text tabs at the
 * top. choose records the type, recolors the tabs and requests that type's ranking. Each answer is
 * applied only if it still matches the current rankType, so a slower earlier request cannot
 * overwrite a later choice. Results go into items, which RankAdapter reads, while the loading view
 * shows the loading, empty or failed state; a tap on the failed state retries the current type.
 * lazyLoad and refresh both go through choose.
 */
package com.pelmevex.app146337.fragment;

import com.qianfanyun.skinlibrary.bean.config.Module;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Pai.VideoDetailActivity;
import com.pelmevex.app146337.base.BaseHomeFragment;
import com.qianfanyun.base.apiservice.PaiService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;

import java.util.ArrayList;
import java.util.List;

import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * A main-screen tab: the hot pai ranking of the week (rank type 1) or the month (2), chosen at
 * its top; a row opens the video feed from that pai.
 */
public class Pai_WeekorMonthHotWithChooseFragment extends BaseHomeFragment {
    /**
     * The type whose answer may still be shown; choose sets it before its request goes out.
     */
    public int rankType;
    /**
     * Backing list for RankAdapter, replaced as a whole on each accepted answer.
     */
    public final List<PaiNewDetailEntity> items = new ArrayList<>();
    public TextView weekView;
    public TextView monthView;
    public RecyclerView recyclerView;

    /**
     * show_type is stored but never read by this class; rank_type picks the first type to load.
     */
    public static Pai_WeekorMonthHotWithChooseFragment newInstance(int rankType, int showType) {
        Pai_WeekorMonthHotWithChooseFragment fragment = new Pai_WeekorMonthHotWithChooseFragment();
        Bundle args = new Bundle();
        args.putInt("rank_type", rankType);
        args.putInt("show_type", showType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_hot_rank;
    }

    @Override
    public void lazyLoad() {
        // With no arguments, or no rank_type key, the week ranking loads.
        choose(getArguments() == null ? 1 : getArguments().getInt("rank_type", 1));
    }

    /** Shows the ranking of type (1 week, 2 month) and marks its choice. */
    public void choose(int type) {
        // Set before the request is enqueued. If the user taps month (2) while the week (1)
        // request runs, the week answer finds 1 != 2 and is dropped.
        rankType = type;
        // The chosen tab turns orange and the other gray; a type other than 1 or 2 leaves both
        // gray.
        weekView.setTextColor(type == 1 ? Color.parseColor("#ff6a00") : Color.parseColor("#666666"));
        monthView.setTextColor(type == 2 ? Color.parseColor("#ff6a00") : Color.parseColor("#666666"));
        mLoadingView.showLoading(false);
        ApiClient.getInstance().create(PaiService.class).getHotRank(type, 1).enqueue(new HttpCallback<BaseEntity<List<PaiNewDetailEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<PaiNewDetailEntity>> response) {
                if (type != rankType) {
                    return;
                }
                items.clear();
                // Null data counts as an empty ranking: the list is cleared and the empty view
                // shows.
                if (response.getData() != null) {
                    items.addAll(response.getData());
                }
                recyclerView.getAdapter().notifyDataSetChanged();
                if (items.isEmpty()) {
                    mLoadingView.showEmpty(true);
                } else {
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiNewDetailEntity>>> call, Throwable t, int httpCode) {
                if (type != rankType) {
                    return;
                }
                showFailed(httpCode);
            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiNewDetailEntity>> response, int ret) {
                if (type != rankType) {
                    return;
                }
                showFailed(ret);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Network failures pass the HTTP code and server rejections pass the ret code to this same
     * failed view. The retry listener reloads whatever rankType holds at tap time, not the type
     * that failed.
     */
    private void showFailed(int code) {
        mLoadingView.showFailed(true, code);
        mLoadingView.setOnFailedClickListener(v -> choose(rankType));
    }

    @Override
    public void refresh() {
        // Reloads the type that is currently chosen.
        choose(rankType);
    }

    @Override
    public void bindModule(Module module) {
    }

    @Override
    public void initView() {
        // choose writes to these views and to the adapter, so this must run before lazyLoad first
        // calls it.
        weekView = getView().findViewById(R.id.tv_rank_week);
        monthView = getView().findViewById(R.id.tv_rank_month);
        weekView.setOnClickListener(v -> choose(1));
        monthView.setOnClickListener(v -> choose(2));
        recyclerView = getView().findViewById(R.id.rv_hot_rank);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new RankAdapter());
    }

    @Override
    public void initData() {
    }

    class RankAdapter extends RecyclerView.Adapter<RankHolder> {
        @NonNull
        @Override
        public RankHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RankHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pai_hot_rank, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RankHolder holder, int position) {
            final PaiNewDetailEntity item = items.get(position);
            // Ranks are 1-based positions in the order of the answer: the first row shows 1.
            holder.rank.setText(String.valueOf(position + 1));
            holder.content.setText(item.getContent());
            holder.like.setText(item.getLike_num() + "赞");
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, VideoDetailActivity.class);
                intent.putExtra("first_target_type", item.getTarget_type());
                // The target id goes into the intent as a string extra; the target type is passed
                // as it is.
                intent.putExtra("first_target_id", "" + item.getTarget_id());
                mContext.startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    static class RankHolder extends RecyclerView.ViewHolder {
        final TextView rank;
        final TextView content;
        final TextView like;

        RankHolder(View view) {
            super(view);
            rank = view.findViewById(R.id.tv_rank);
            content = view.findViewById(R.id.tv_rank_content);
            like = view.findViewById(R.id.tv_rank_like);
        }
    }
}
