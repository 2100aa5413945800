/*
 * Loads the visitor list for the "type" extra from MeetApiService one page at a time and feeds it
 * to DatingFootprintAdapter. The adapter talks back through a main-thread Handler: message 1104
 * moves page on and loads it, while 1106 loads the same page again. Each answer sets the footer to
 * 1104 (more may follow) or 1105 (an empty page), and fail() sets 1106. The screen stays
 * registered on the app bus for PaiGreetEvent from init until onDestroy.
 */
package com.pelmevex.app146337.activity.My;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.entity.MeetRecordListEntity;
import com.pelmevex.app146337.fragment.adapter.DatingFootprintAdapter;
import com.pelmevex.app146337.util.DatingHiUtil;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;

import java.util.ArrayList;
import java.util.List;

import app.api.MeetApiService;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The dating visitors (meet_visitor links; "type" 1 also shows how often each came), a page at a
 * time through DatingFootprintAdapter, whose footer asks for the next page or a retry. Greetings
 * picked in the rows' say-hi dialog are sent from here.
 */
public class DatingFootprintActivity extends BaseActivity {
    public String type;
    public DatingFootprintAdapter adapter;
    private final List<MeetRecordListEntity> records = new ArrayList<>();
    /**
     * Starts at 1; page 1 is the first load, which replaces records and drives the loading view
     * instead of the footer.
     */
    private int page = 1;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dating_footprint);
        type = getIntent().getStringExtra("type");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Example: page 1 returns rows and the footer becomes 1104; the adapter sends 1104, page
        // becomes 2 and getData runs; if that fails the footer shows 1106, and sending 1106 loads
        // page 2 again because page is left unchanged.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // 1104: the next page; 1106: the failed page again
                if (msg.what == 1104) page++;
                getData();
            }
        };
        // The adapter gets 1 only when type is the string "1"; any other or missing type gives 0.
        adapter = new DatingFootprintAdapter(this, "1".equals(type) ? 1 : 0, handler);
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        MyApplication.getBus().register(this);
        mLoadingView.showLoading(false);
        getData();
    }

    private void getData() {
        ApiClient.getInstance().create(MeetApiService.class).getVisitorList(type, page).enqueue(new HttpCallback<BaseEntity<List<MeetRecordListEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<MeetRecordListEntity>> response) {
                mLoadingView.dismissLoadingView();
                // A null data list counts as empty, so on the first page it shows the empty view,
                // and on any page it sets the footer to 1105.
                List<MeetRecordListEntity> data = response.getData() == null ? new ArrayList<>() : response.getData();
                if (page == 1) {
                    records.clear();
                    records.addAll(data);
                    adapter.setData(records);
                    if (data.isEmpty()) mLoadingView.showEmpty(true);
                } else {
                    adapter.addData(data);
                }
                adapter.setFooterState(data.isEmpty() ? 1105 : 1104);
            }

            @Override
            public void onOtherRet(BaseEntity<List<MeetRecordListEntity>> response, int ret) {
                fail(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<List<MeetRecordListEntity>>> call, Throwable t, int httpCode) {
                fail(httpCode);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void fail(int code) {
        if (page == 1) {
            mLoadingView.showFailed(true, code);
            // The retry click reloads with page still at 1.
            mLoadingView.setOnFailedClickListener((View v) -> getData());
        } else {
            adapter.setFooterState(1106);
        }
    }

    /**
     * Acts only on events tagged "DatingFootprintActivity" and only while this screen is resumed,
     * so this screen does nothing with them while it is in the background.
     */
    public void onEvent(PaiGreetEvent event) {
        // the radar shows the same cards: the screen on top sends the greeting
        if ("DatingFootprintActivity".equals(event.getTag()) && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            DatingHiUtil.INSTANCE.sayHi(event.getUid(), event.notifytext_id);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from delivering events to a destroyed
        // screen.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setAppTheme() {
    }
}
