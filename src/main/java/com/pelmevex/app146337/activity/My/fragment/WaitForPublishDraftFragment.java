/*
 * Reads drafts with NewDraftDbHelper.getDrafts(0), wraps each one in a NewDraftDelegateEntity and
 * shows them through a NewDraftListAdapter inside the bound PullRefreshRecycleView. lazyLoad sets
 * loaded and then runs loadData. loadData calls clearDrafts(0), shows the loading view and then
 * reads. onUserVisible and reloadDrafts go straight to the read.
 */
package com.pelmevex.app146337.activity.My.fragment;

import butterknife.BindView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.MyDraftActivity;
import com.pelmevex.app146337.activity.My.adapter.NewDraftListAdapter;
import com.pelmevex.app146337.entity.draft.NewDraftDelegateEntity;
import com.pelmevex.app146337.wedgit.LinearSpacesBottomItemDecoration;
import com.pelmevex.app146337.base.BaseLazyFragment;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;

import dbhelper.NewDraftDbHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the drafts returned by NewDraftDbHelper.getDrafts(0) as a pull-refresh list. The list is
 * rebuilt only when loadData runs, when the fragment becomes visible again, or when reloadDrafts
 * is called.
 */
public class WaitForPublishDraftFragment extends BaseLazyFragment {

    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;

    public NewDraftListAdapter adapter;
    public List<NewDraftEntity> draftEntities;
    public List<NewDraftDelegateEntity> delegateEntities;
    /**
     * Set by lazyLoad. Until then onUserVisible does nothing, so the fragment becoming visible
     * before its first lazy load never touches the database.
     */
    public boolean loaded = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wait_for_publish_draft;
    }

    /**
     * Each call replaces draftEntities, delegateEntities and the adapter instead of updating them.
     * An empty result shows the empty view; otherwise the loading view is dismissed.
     */
    private void loadDrafts() {
        draftEntities = NewDraftDbHelper.getDrafts(0);
        if (draftEntities.size() == 0) {
            loadingView.showEmptyView("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            loadingView.dismissLoadingView();
        }
        delegateEntities = new ArrayList<>();
        for (NewDraftEntity entity : draftEntities) {
            NewDraftDelegateEntity delegateEntity = new NewDraftDelegateEntity(entity);
            delegateEntities.add(delegateEntity);
        }
        // The cast requires the host to be a MyDraftActivity; any other host throws
        // ClassCastException here.
        adapter = new NewDraftListAdapter((MyDraftActivity) getActivity(), delegateEntities);
        // Only the first call adds the 14dp bottom spacing. Later calls find one decoration
        // already present and skip it, so the spacing does not stack on reload.
        if (pullRecyclerView.getRecycleView().getItemDecorationCount() == 0) {
            pullRecyclerView.addItemDecoration(
                    new LinearSpacesBottomItemDecoration(DensityUtil.dp2px(getActivity(), 14f), true));
        }
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setAdapter(adapter);
        pullRecyclerView.setmPageSize(999);
    }

    @Override
    public void lazyLoad() {
        loaded = true;
        loadData();
    }

    @Override
    public void onUserVisible() {
        // 已加载过时，再次可见重新读取草稿
        if (loaded) {
            // Resets the pull view before the new adapter is set. Unlike loadData, this path skips
            // clearDrafts and the loading view.
            pullRecyclerView.reset();
            loadDrafts();
        }
    }

    @Override
    public void initViews() {
    }

    public void reloadDrafts() {
        loadDrafts();
    }

    public void loadData() {
        // Among the entry points here, only loadData calls clearDrafts(0), and it does so before
        // loadDrafts reads with the same argument.
        NewDraftDbHelper.clearDrafts(0);
        loadingView.showLoadingView(false);
        loadDrafts();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtil.d("hiden" + hidden);
        super.onHiddenChanged(hidden);
    }
}
