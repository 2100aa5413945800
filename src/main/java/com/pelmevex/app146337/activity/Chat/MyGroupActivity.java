/*
 * Lists chat groups page by page from chatgroup/list in a GroupsAdapter, whose footer state drives
 * paging. getData marks a load in flight, fetches the current page, and appends its rows; page
 * advances only on a non-empty success. An empty page or a failure sets a footer state that stops
 * scroll-driven loading. The scroll listener and the adapter's handler message are the two ways a
 * page is requested again, and isLoading is shared between them and the callback.
 */
package com.pelmevex.app146337.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Chat.adapter.GroupsAdapter;
import com.pelmevex.app146337.entity.chat.GroupsEntity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import app.api.ChatGroupApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The chat groups (chatgrouplist links, logged in): chatgroup/list page by page through GroupsAdapter,
 * whose rows open a group and whose join button joins it. The footer loads the next page at the end
 * of the list; after a failure its retry sends the adapter's message 1103.
 */
public class MyGroupActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public GroupsAdapter adapter;
    /**
     * The next page to fetch. It grows by one only after a page with rows, so a failed page is
     * asked for again with the same number.
     */
    public int page = 1;
    /**
     * True from the start of getData until onAfter; it keeps scrolling from starting a second
     * request while one is out.
     */
    public boolean isLoading;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_group);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.recyclerView);
        // The adapter posts messages to this main-looper handler. Only code 1103 reloads, and
        // every message is reported as handled.
        adapter = new GroupsAdapter(this, new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 1103) {
                getData();
            }
            return true;
        }));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Loads only when scrolling down, with nothing in flight, with the footer in the
                // state set after a page with rows (1104), and with the last adapter position
                // visible. For example, with getItemCount 21 it fires when position 20 comes into
                // view.
                if (dy > 0 && !isLoading && adapter.footerState == 1104 && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    getData();
                }
            }
        });
        // The first page is requested as soon as the screen opens.
        getData();
    }

    public void getData() {
        isLoading = true;
        // The footer holds 1103 for the whole request; since the scroll check needs 1104, this
        // also blocks further scroll loads.
        adapter.setFooterState(1103);
        ApiClient.getInstance().create(ChatGroupApi.class).getGroupList(page).enqueue(new HttpCallback<BaseEntity<GroupsEntity.GroupsList>>() {
            @Override
            public void onSuc(BaseEntity<GroupsEntity.GroupsList> result) {
                // A null data object or a null list is treated the same as an empty page.
                List<GroupsEntity.GroupsList.GroupsData> list = result.getData() == null ? null : result.getData().getList();
                if (list == null || list.isEmpty()) {
                    // 1105 ends scroll paging: page keeps its value, and the listener only fires
                    // again if a later load sets 1104.
                    adapter.setFooterState(1105);
                    return;
                }
                adapter.addData(list);
                adapter.setFooterState(1104);
                // Incremented after the rows are added, so page always names the next unfetched
                // page.
                page++;
            }

            @Override
            public void onFail(Call<BaseEntity<GroupsEntity.GroupsList>> call, Throwable t, int httpCode) {
                // Both failure paths set 1106. The retry comes back through the adapter's 1103
                // message and refetches the same page.
                adapter.setFooterState(1106);
            }

            @Override
            public void onOtherRet(BaseEntity<GroupsEntity.GroupsList> result, int ret) {
                adapter.setFooterState(1106);
            }

            @Override
            public void onAfter() {
                // isLoading is reset here, not in onSuc, onFail or onOtherRet.
                isLoading = false;
            }
        });
    }

    @Override
    public void setAppTheme() {
    }
}
