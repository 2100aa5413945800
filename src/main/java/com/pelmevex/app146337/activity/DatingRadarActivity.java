/*
 * Finds the device location once, then loads nearby dating users page by page into a
 * DatingFootprintAdapter, with a status text for locating, no location and nobody found. The
 * adapter's handler drives paging: it advances page on 1104 and refetches on every message.
 * getData replaces the list on page 1 and appends on later pages. The activity stays on the app
 * bus from init to onDestroy so it can turn say-hi events into requests.
 */
package com.pelmevex.app146337.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.entity.MeetNearEntity;
import com.pelmevex.app146337.entity.MeetRecordListEntity;
import com.pelmevex.app146337.fragment.adapter.DatingFootprintAdapter;
import com.pelmevex.app146337.util.DatingHiUtil;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.map.LocationListener;

import java.util.ArrayList;
import java.util.List;

import app.api.ChatGroupApi;
import callback.HttpCallback;
import location.LocationProvider;
import network.ApiClient;
import retrofit2.Call;

/**
 * The dating radar (meetradar links): the dating users near the user's location (meet/near-list, any
 * gender, age and time), a page at a time as the visitors' cards, with say-hi and the dating page.
 */
public class DatingRadarActivity extends BaseActivity {
    public DatingFootprintAdapter adapter;
    public TextView statusText;
    /**
     * longitude and latitude are null until locationSuccess sets them from the location result.
     */
    public String longitude;
    public String latitude;
    /**
     * Holds page 1's rows and decides whether the status text shows; later pages go through
     * adapter.addData, not through this list directly.
     */
    private final List<MeetRecordListEntity> users = new ArrayList<>();
    /**
     * One-based; only the handler's 1104 message moves it forward.
     */
    private int page = 1;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dating_radar);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        statusText = findViewById(R.id.tv_tips);
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // 1104: the next page; 1106: the failed page again
                if (msg.what == 1104) page++;
                // Every message refetches, so any code other than 1104 repeats the current page.
                getData();
            }
        };
        // The handler is handed to the adapter, which posts the paging messages to it.
        adapter = new DatingFootprintAdapter(this, 0, handler);
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Registered before the location request and unregistered in onDestroy.
        MyApplication.getBus().register(this);
        statusText.setText(R.string.dating_radar_locating);
        LocationProvider.getInstance().getLocation(this, new LocationListener() {
            @Override
            public void locationSuccess(LocationResultEntity resultEntity) {
                // Concatenating with an empty string turns each coordinate into text for the
                // request.
                longitude = "" + resultEntity.getLongitude();
                latitude = "" + resultEntity.getLatitude();
                getData();
            }

            @Override
            public void locationError(String errorMessage) {
                // On failure no request is made, so the list stays empty and the footer is left as
                // it was.
                statusText.setText(R.string.dating_radar_no_location);
            }
        }, false);
    }

    private void getData() {
        // Coordinates and page vary per call; the other three arguments are always 0.
        ApiClient.getInstance().create(ChatGroupApi.class).getMeetNearList(longitude, latitude, 0, 0, 0, page).enqueue(new HttpCallback<BaseEntity<MeetNearEntity>>() {
            @Override
            public void onSuc(BaseEntity<MeetNearEntity> response) {
                // A missing body or list becomes an empty list, so it reads as the end of results.
                List<MeetRecordListEntity> data = response.getData() == null || response.getData().list == null ? new ArrayList<>() : response.getData().list;
                // Page 1 replaces: the users list is cleared, refilled and handed to the adapter,
                // and the nobody text is set or cleared.
                if (page == 1) {
                    users.clear();
                    users.addAll(data);
                    adapter.setData(users);
                    statusText.setText(data.isEmpty() ? getString(R.string.dating_radar_nobody) : "");
                } else {
                    adapter.addData(data);
                }
                // Visibility depends on whether users is empty, not on this page's data.
                statusText.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
                // An empty page sets 1105 and a page with rows sets 1104. For example, page 3
                // returning no users ends with 1105 while the earlier rows stay.
                adapter.setFooterState(data.isEmpty() ? 1105 : 1104);
            }

            @Override
            public void onOtherRet(BaseEntity<MeetNearEntity> response, int ret) {
                // Both failure paths set 1106 and leave page unchanged, so a retry asks for the
                // same page.
                adapter.setFooterState(1106);
            }

            @Override
            public void onFail(Call<BaseEntity<MeetNearEntity>> call, Throwable t, int httpCode) {
                adapter.setFooterState(1106);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** The cards' say-hi dialog answers under the visitors' tag; the screen on top sends it. */
    public void onEvent(PaiGreetEvent event) {
        // Both the tag and the resumed check must pass; the uid and notifytext_id go to sayHi as
        // read from the event.
        if ("DatingFootprintActivity".equals(event.getTag()) && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            DatingHiUtil.INSTANCE.sayHi(event.getUid(), event.notifytext_id);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no bus event reaches a destroyed screen.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setAppTheme() {
    }
}
