/*
 * Shows one tab of a tribe as module data in a pull-to-refresh list. newInstance stores the tab
 * and tribe ids as arguments, and initView copies them into fields and configures the list before
 * lazyLoad starts the first request. Every request sends the list's current page together with the
 * last server cursor. A successful response replaces that cursor for the next call. Load-more is
 * off, so later requests come from the list's refresh listener or from refresh(), which restarts
 * paging.
 */
package com.pelmevex.app146337.fragment.circle;

import android.os.Bundle;

import butterknife.BindView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app146337.base.BaseLazyFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app146337.base.module.QfModuleAdapter;

import java.util.List;

import network.ApiClient;

import api.TribeService;

import callback.HttpCallback;

import retrofit2.Call;

public class DangZhiBuChildFragment extends BaseLazyFragment {

    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;

    /**
     * Both ids stay -1 until initView reads the arguments.
     */
    public int tabId = -1;
    public int tribeId = -1;
    // Paging cursor returned by the server; "0" starts from the first page
    public String cursors = "0";


    /**
     * The bundle keys "tabid" and "tribe_id" must match the ones initView reads back.
     */
    public static DangZhiBuChildFragment newInstance(int tid,int tribeId) {
        DangZhiBuChildFragment dangZhiBuChildFragment = new DangZhiBuChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabid", tid);
        bundle.putInt("tribe_id", tribeId);
        dangZhiBuChildFragment.setArguments(bundle);
        return dangZhiBuChildFragment;
    }

    @Override
    public void lazyLoad() {
        // Only onSuc dismisses this loading state itself, while failures are passed to the list.
        loadingView.showLoading(false);
        loadModuleData();
    }

    private void loadModuleData(){
        // Ids and page go out as strings, so tabId 3 is sent as "3".
        ApiClient.getInstance().create(TribeService.class)
                .getTabModuleData(tribeId,tabId+"",recyclerView.getmPage()+"",cursors)
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        loadingView.dismissLoading();
                        // When data is null the previous cursor is kept for the next request.
                        recyclerView.handleLoadSuccess(entity);
                        if(entity.getData() != null){
                            cursors = entity.getData().getCursors();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int page) {
                        // Both the failure callbacks and the non-success result hand the page back
                        // to the list, so it can show the failure for that page.
                        recyclerView.handleLoadFailure(page);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> info, int page) {
                        recyclerView.handleLoadFailure(page);
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    private void reloadData(int page) {
        loadModuleData();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu_child;
    }

    @Override
    public void initView() {
        // The casts unbox Integers from the arguments, so the fragment must be built through
        // newInstance or unboxing a missing key throws a NullPointerException.
        tabId = (int) getArguments().get("tabid");
        tribeId = (int) getArguments().get("tribe_id");
        if(recyclerView.getRecycleView().getItemAnimator() != null){
            // A zero change duration makes refreshed items redraw immediately instead of
            // cross-fading.
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0L);
        }
        recyclerView
                .setLoadingView(loadingView)
                .setEmptyText(context.getString(R.string.loading_empty))
                .setLoadMoreEnabled(false)
                .setOnRefreshOrLoadMoreListener(new QfPullRefreshRecycleView.OnRefreshOrLoadMoreListener() {
                    @Override
                    public void refrishOrLoadMore(int page) {
                        reloadData(page);
                    }
                })
                .setAdapter(new BaseQfDelegateAdapter(getActivity(),recyclerView.getRecycleView().getRecycledViewPool(),recyclerView.getmLayoutManager()) {
                    @Override
                    public void onAddModuleItem(List<QfModuleAdapter> layoutList, ModuleItemEntity moduleItemEntity) {
                    }
                });
    }

    /**
     * The page and the cursor are reset together so that the first page is never requested with a
     * cursor left over from earlier paging.
     */
    public void refresh() {
        recyclerView.resetPage();
        cursors = "0";
        loadModuleData();

    }
}
