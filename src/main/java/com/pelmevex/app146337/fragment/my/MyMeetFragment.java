package com.pelmevex.app146337.fragment.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.entity.MeetRecordListUserEntity;
import com.pelmevex.app146337.fragment.adapter.MyMeetFragmentAdapter;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import app.api.MeetApiService;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * One page of My Meets: the records of its "type" argument (2 both like, 1 I like, 0 like me,
 * 3 special remind), loaded from meet/record-list with the chosen filter, a page at a time as the
 * list is scrolled to its footer. Once a page has loaded it tells the screen through
 * MeetSelectListener, which then offers the filter.
 */
public class MyMeetFragment extends Fragment {

    public interface MeetSelectListener {
        void onMeetSelect(int type);
    }

    public MeetSelectListener meetSelectListener;
    public int type;
    public int filterType;
    public int page = 1;
    public boolean loading;
    public boolean hasMore = true;
    private int requestSeq;
    public RecyclerView recyclerView;
    public MyMeetFragmentAdapter adapter;

    /** The footer's retry (message 1106) asks for the page that failed again. */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1106) {
                adapter.setLoadState(1103);
                loadData();
            }
        }
    };

    public static MyMeetFragment newInstance(Bundle bundle, MeetSelectListener listener) {
        MyMeetFragment fragment = new MyMeetFragment();
        fragment.setArguments(bundle);
        fragment.meetSelectListener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        type = getArguments() == null ? 0 : getArguments().getInt("type");
        recyclerView = new RecyclerView(inflater.getContext());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(inflater.getContext());
        recyclerView.setLayoutManager(layoutManager);
        // type 2 (both like) rows send a message, the others say hi
        adapter = new MyMeetFragmentAdapter(inflater.getContext(), handler, type);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore && !loading
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    adapter.setLoadState(1103);
                    page++;
                    loadData();
                }
            }
        });
        loadData();
        return recyclerView;
    }

    /** Shows the list again from its first page, filtered by filterType. */
    public void setFilterType(int filterType) {
        this.filterType = filterType;
        page = 1;
        if (recyclerView != null) {
            loadData();
        }
    }

    public void loadData() {
        loading = true;
        final int seq = ++requestSeq;
        ApiClient.getInstance().create(MeetApiService.class).getRecordList(type, page, filterType).enqueue(new HttpCallback<BaseEntity<List<MeetRecordListUserEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<MeetRecordListUserEntity>> response) {
                if (seq != requestSeq) {
                    return;
                }
                List<MeetRecordListUserEntity> list = response.getData() == null ? new ArrayList<MeetRecordListUserEntity>() : response.getData();
                if (page == 1) {
                    // mode 0: the record list names no privilege, so chatting keeps its charge dialog
                    adapter.setData(list, 0);
                } else {
                    adapter.addData(list);
                }
                // an empty page ends the list
                hasMore = !list.isEmpty();
                adapter.setLoadState(hasMore ? 1104 : 1105);
                if (meetSelectListener != null) {
                    meetSelectListener.onMeetSelect(type);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<MeetRecordListUserEntity>>> call, Throwable t, int httpCode) {
                if (seq != requestSeq) {
                    return;
                }
                adapter.setLoadState(1106);
            }

            @Override
            public void onOtherRet(BaseEntity<List<MeetRecordListUserEntity>> response, int ret) {
                if (seq != requestSeq) {
                    return;
                }
                adapter.setLoadState(1106);
            }

            @Override
            public void onAfter() {
                if (seq == requestSeq) {
                    loading = false;
                }
            }
        });
    }
}
