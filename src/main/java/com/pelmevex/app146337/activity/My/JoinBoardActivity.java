/*
 * Lists the boards joined by the user in the "uid" extra, loading ForumService pages into
 * JoinBoardAdapter. getData marks the footer busy (1) and sets isLoading. Its answer sets the
 * footer to 4 after a non-empty page and advances page, to 2 after an empty or missing list, or to
 * 3 after a failure. Two triggers call getData: scrolling down to the last item while the footer
 * is 4, and message 1 from the adapter.
 */
package com.pelmevex.app146337.activity.My;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.adapter.JoinBoardAdapter;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.JoinForumEntity;

import java.util.List;

import butterknife.ButterKnife;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The boards user uid has joined (joinForum links): a paged list whose footer loads the next page at
 * the end of the list, and retries (the adapter's message 1) after a failure.
 */
public class JoinBoardActivity extends BaseActivity {
    public ImageView backIv;
    public RecyclerView rv;
    public String uid;
    public JoinBoardAdapter adapter;
    /**
     * The next page to request; it advances only after a non-empty answer, so a retry after 3 asks
     * for the same page.
     */
    public int page = 1;
    /**
     * Cleared in onAfter; while true, the scroll trigger does not start a second request.
     */
    public boolean isLoading;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_join_board);
        ButterKnife.bind(this);
        uid = getIntent().getStringExtra("uid");
        backIv.setOnClickListener(v -> finish());
        // Message 1 retries the load; any other message is consumed and ignored.
        adapter = new JoinBoardAdapter(this, new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 1) {
                getData();
            }
            return true;
        }));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Needs a downward scroll, no request running, footer state 4 and the last visible
                // position being the adapter's last one. Example: getItemCount 21 and last visible
                // position 20 give 20 + 1 == 21, so the next page loads.
                if (dy > 0 && !isLoading && adapter.footerState == 4 && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    getData();
                }
            }
        });
        getData();
    }

    public void getData() {
        isLoading = true;
        adapter.setFooterState(1);
        ApiClient.getInstance().create(ForumService.class).getJoinForumList(uid, page).enqueue(new HttpCallback<BaseEntity<JoinForumEntity>>() {
            @Override
            public void onSuc(BaseEntity<JoinForumEntity> result) {
                List<JoinForumEntity.JoinListEntity> list = result.getData() == null ? null : result.getData().getList();
                // An empty page ends the list: the footer becomes 2 and page stays as it is, so
                // the scroll trigger, which needs 4, stops.
                if (list == null || list.isEmpty()) {
                    adapter.setFooterState(2);
                    return;
                }
                adapter.appendEntities(list);
                adapter.setFooterState(4);
                page++;
            }

            @Override
            public void onFail(Call<BaseEntity<JoinForumEntity>> call, Throwable t, int status) {
                adapter.setFooterState(3);
            }

            @Override
            public void onOtherRet(BaseEntity<JoinForumEntity> result, int status) {
                adapter.setFooterState(3);
            }

            @Override
            public void onAfter() {
                isLoading = false;
            }
        });
    }

    @Override
    public void setAppTheme() {
    }
}
