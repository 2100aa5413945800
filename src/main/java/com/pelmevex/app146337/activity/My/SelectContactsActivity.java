/*
 * Loads the user's followers and shows them filtered by the search box, while the picks live in
 * the static BaseSettingUtils lists shared with other screens. loadData fills all through add,
 * which marks each follower as picked when its uid is in selectedContactIdList. filter then hands
 * the matching subset to the adapter. Each pick change calls showSelected, which rebuilds that id
 * list from selectedContactList and refreshes the bottom bar and confirm count.
 * navToActivityFromForum must set forumListener before the screen starts, because confirm reports
 * to it, and onDestroy clears it.
 */
package com.pelmevex.app146337.activity.My;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.adapter.ContactsSearchAdapter;
import com.pelmevex.app146337.activity.My.adapter.ContactsSelectBottonAdapter;
import com.pelmevex.app146337.entity.chat.ResultContactsEntity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;

import java.util.ArrayList;
import java.util.List;

import app.api.ChatGroupApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The people picker of a forum post's "@" (the router map's SelectContactsActivity too): lists the user's
 * followers (user/followers), searches them by name, picks up to ten into BaseSettingUtils.selectedContactList
 * with their avatars in the bottom bar, and hands the picks to the caller's listener on "确定".
 */
public class SelectContactsActivity extends BaseActivity {
    /** Told of the people picked to be mentioned in a forum post. */
    public static GetDataListener<List<ContactsDetailEntity>> forumListener;

    /**
     * Every follower from the last successful load, fixed entries first. filter reads only this
     * list and never changes it.
     */
    public final List<ContactsDetailEntity> all = new ArrayList<>();
    public ContactsSearchAdapter adapter;
    public ContactsSelectBottonAdapter bottomAdapter;
    public EditText etSearch;
    public TextView tvConfirm;

    /**
     * The listener is held in a static field because a callback cannot travel in the Intent. A
     * second call replaces the first caller's listener.
     */
    public static void navToActivityFromForum(android.app.Activity activity, GetDataListener<List<ContactsDetailEntity>> listener) {
        forumListener = listener;
        activity.startActivity(new android.content.Intent(activity, SelectContactsActivity.class));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_contacts);
        etSearch = findViewById(R.id.et_search);
        tvConfirm = findViewById(R.id.tv_confirm);
        RecyclerView rvContacts = findViewById(R.id.rv_contacts);
        RecyclerView rvSelected = findViewById(R.id.rv_selected);
        adapter = new ContactsSearchAdapter();
        // The adapter is given the shared selection list itself rather than a copy.
        adapter.setContacts(BaseSettingUtils.selectedContactList);
        // After any pick change in the list, the id list, bottom bar and count are rebuilt from
        // the shared list.
        adapter.setListener(entity -> showSelected());
        rvContacts.setLayoutManager(new LinearLayoutManager(this));
        rvContacts.setAdapter(adapter);
        bottomAdapter = new ContactsSelectBottonAdapter();
        rvSelected.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvSelected.setAdapter(bottomAdapter);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        tvConfirm.setOnClickListener(v -> {
            if (forumListener != null) {
                // A copy is passed, so later edits to the static list do not change what the
                // caller received.
                forumListener.getData(new ArrayList<>(BaseSettingUtils.selectedContactList));
            }
            finish();
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter();
            }
        });
        // Runs before loadData so selectedContactIdList matches selectedContactList by the time
        // add() checks uids against it.
        showSelected();
        // A tap on the failure view retries the whole load.
        mLoadingView.setOnFailedClickListener(v -> loadData());
        loadData();
    }

    public void loadData() {
        mLoadingView.showLoading(false);
        ApiClient.getInstance().create(ChatGroupApi.class).getFollowers().enqueue(new HttpCallback<BaseEntity<ResultContactsEntity.ContactsDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ResultContactsEntity.ContactsDataEntity> response) {
                mLoadingView.dismissLoadingView();
                MyApplication.setContactsDataEntity(response.getData());
                // Cleared on each success, so a retry or reload does not append duplicates.
                all.clear();
                if (response.getData() != null) {
                    for (ContactsDetailEntity e : response.getData().getFixed()) add(e);
                    for (ContactsDetailEntity e : response.getData().getList()) add(e);
                }
                // Also runs when data is null, leaving the list empty instead of showing stale
                // rows.
                filter();
            }

            @Override
            public void onFail(Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> call, Throwable t, int httpCode) {
                mLoadingView.showFailed(false, httpCode);
            }

            @Override
            public void onOtherRet(BaseEntity<ResultContactsEntity.ContactsDataEntity> response, int ret) {
                mLoadingView.showFailed(false, ret);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** A follower picked before (the list is shared) shows as picked. */
    private void add(ContactsDetailEntity e) {
        // For example, a follower with uid 42 shows as checked when 42 is in selectedContactIdList
        // from an earlier visit.
        e.setChoose(BaseSettingUtils.selectedContactIdList.contains(e.getUid()));
        all.add(e);
    }

    /** The followers whose name holds the search text, or all of them. */
    public void filter() {
        // Trimmed, so a box holding only spaces counts as empty and shows everyone.
        String key = etSearch.getText().toString().trim();
        List<ContactsDetailEntity> shown = new ArrayList<>();
        for (ContactsDetailEntity e : all) {
            // The match is a case-sensitive substring test. A follower with a null nickname
            // appears only when the key is empty.
            if (key.isEmpty() || (e.getNickname() != null && e.getNickname().contains(key))) {
                shown.add(e);
            }
        }
        adapter.setNewData(shown);
    }

    public void showSelected() {
        // Rebuilt from scratch, so removed picks drop out of the id list too.
        BaseSettingUtils.selectedContactIdList.clear();
        for (ContactsDetailEntity e : BaseSettingUtils.selectedContactList) {
            BaseSettingUtils.selectedContactIdList.add(e.getUid());
        }
        bottomAdapter.setNewData(BaseSettingUtils.selectedContactList);
        int n = BaseSettingUtils.selectedContactList.size();
        // With three picks the button reads "确定(3)"; with none, just "确定".
        tvConfirm.setText(n == 0 ? "确定" : "确定(" + n + ")");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        forumListener = null;
    }

    @Override
    public void setAppTheme() {
    }
}
