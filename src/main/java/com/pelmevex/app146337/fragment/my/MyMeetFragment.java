package com.pelmevex.app146337.fragment.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.entity.MeetRecordListUserEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import app.api.MeetApiService;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * One page of My Meets: the records of its "type" argument (2 both like, 1 I like, 0 like me,
 * 3 special remind), loaded from meet/record-list with the chosen filter. Once a page has loaded
 * it tells the screen through MeetSelectListener, which then offers the filter.
 */
public class MyMeetFragment extends Fragment {

    public interface MeetSelectListener {
        void onMeetSelect(int type);
    }

    public MeetSelectListener meetSelectListener;
    public int type;
    public int filterType;
    public int page = 1;
    public final List<MeetRecordListUserEntity> records = new ArrayList<>();
    public RecyclerView recyclerView;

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
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new RecordAdapter());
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
        ApiClient.getInstance().create(MeetApiService.class).getRecordList(type, page, filterType).enqueue(new HttpCallback<BaseEntity<List<MeetRecordListUserEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<MeetRecordListUserEntity>> response) {
                records.clear();
                if (response.getData() != null) {
                    records.addAll(response.getData());
                }
                if (recyclerView != null && recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
                if (meetSelectListener != null) {
                    meetSelectListener.onMeetSelect(type);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<MeetRecordListUserEntity>>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<List<MeetRecordListUserEntity>> response, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** One row a record: the other user's name. */
    class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            int pad = (int) (15 * parent.getContext().getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MeetRecordListUserEntity.DataBean data = records.get(position).getData();
            ((TextView) holder.itemView).setText(data == null ? "" : data.getUsername());
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }
}
