/*
 * Shows one list that merges drafts whose publish failed, fetched from the server, with drafts
 * stored locally. initView registers the fragment on the application event bus, sets up the list
 * and its adapter, and starts the first load. Later reloads come from onUserVisible once lazyLoad
 * has set hasBecomeVisible, from the retry click on the failure view, or from a FileEntity bus
 * event. Every load refills the same draftList the adapter was built with, and onDestroy undoes
 * the bus registration.
 */
package com.pelmevex.app146337.activity.My.fragment;

import android.view.View;

import butterknife.BindView;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.MyDraftActivity;
import com.pelmevex.app146337.activity.My.adapter.NewDraftListAdapter;
import com.pelmevex.app146337.entity.draft.NewDraftDelegateEntity;
import com.pelmevex.app146337.wedgit.LinearSpacesBottomItemDecoration;
import com.qianfanyun.base.apiservice.ForumService;
import com.pelmevex.app146337.base.BaseLazyFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.PublishFailDraftEntity;
import com.qianfanyun.base.entity.my.PublishFailDraftResponse;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import network.ApiClient;

import callback.HttpCallback;

import retrofit2.Call;

import dbhelper.NewDraftDbHelper;

public class PublishFailDraftFragment extends BaseLazyFragment {
    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;
    /**
     * This instance is handed to the adapter in initView, so loads clear and refill it in place
     * rather than assigning a new list.
     */
    public List<NewDraftDelegateEntity> draftList = new ArrayList<>();

    public NewDraftListAdapter adapter;
    public boolean hasBecomeVisible = false;

    /**
     * Always asks the server for page 1. On success, server entries come first and local drafts
     * after them: for example, 2 failed posts and 1 local draft give 3 items with the server ones
     * at positions 0 and 1.
     */
    private void loadFailList() {
        ApiClient.getInstance()
                .create(ForumService.class)
                .failList(1)
                .enqueue(new HttpCallback<BaseEntity<PublishFailDraftResponse>>() {
                    @Override
                    public void onSuc(BaseEntity<PublishFailDraftResponse> data) {
                        // Clearing first keeps repeated loads from stacking duplicate entries.
                        draftList.clear();
                        // A null or empty server list is skipped, so the local drafts can still
                        // fill the list.
                        if (data.getData().list != null && data.getData().list.size() > 0) {
                            for (PublishFailDraftEntity noteDraftEntity1 : data.getData().list) {
                                draftList.add(new NewDraftDelegateEntity(noteDraftEntity1));
                            }
                        }
                        /**
                         * 添加本地草稿
                         */
                        List<NewDraftEntity> localDrafts = NewDraftDbHelper.getDrafts(3);
                        for (NewDraftEntity noteDraftEntity : localDrafts) {
                            draftList.add(new NewDraftDelegateEntity(noteDraftEntity));
                        }
                        loadingView.dismissLoadingView();
                        // The empty message shows only when the server and the local store both
                        // yielded nothing.
                        if (draftList.size() == 0) {
                            loadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
                        }
                        pullRecyclerView.setData(draftList);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PublishFailDraftResponse> data, int code) {
                        // A response with a non-success code shows the failure view, whose click
                        // runs retryLoad.
                        loadingView.showFailed(false, code);
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<PublishFailDraftResponse>> call, Throwable t, int code) {
                        loadingView.showFailed(false, code);
                    }
                });
    }

    @Override
    public void lazyLoad() {
        // Only records that the fragment has been shown; this flag is what lets onUserVisible
        // fetch.
        hasBecomeVisible = true;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if (hasBecomeVisible) {
            // Resets paging before the fetch, which matches loadFailList always requesting page 1.
            pullRecyclerView.resetPage();
            loadFailList();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_fail_draft;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Called for a FileEntity posted on the application bus, which works only after the register
     * call in initView.
     */
    public void onEvent(FileEntity fileEntity) {
        pullRecyclerView.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        MyApplication.getBus().register(this);
        loadingView.showLoading(false);
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setmPageSize(10);
        pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DensityUtil.dp2px(getActivity(), 14.0F), true));

        // The cast requires the hosting activity to be a MyDraftActivity.
        adapter = new NewDraftListAdapter((MyDraftActivity) getActivity(), draftList);
        // Pull to refresh is off, so reloads come only from visibility, retry or the bus event.
        pullRecyclerView.setRefreshEnabled(false);
        pullRecyclerView.setAdapter(adapter);
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLoad(PublishFailDraftFragment.this);
            }
        });
        loadingView.showLoading(false);
        loadFailList();
    }

    public static void retryLoad(PublishFailDraftFragment outerY) {
        outerY.loadFailList();
    }


}
