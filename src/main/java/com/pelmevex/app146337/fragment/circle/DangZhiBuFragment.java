/*
 * Shows a tribe's tab pages in a ViewPager under a TabLayout, loaded in up to two network steps.
 * initView reads the tribe id from the "tid" argument, defaulting to -1. lazyLoad, which refresh
 * also runs, uses that id directly or, when it is not positive, first asks TribeService for the
 * member's tribe status and keeps the returned tribe_id. loadTabs then fetches that tribe's tabs
 * and builds one DangZhiBuChildFragment per tab. The shared loadingView reports the loading, empty
 * and failed states along the way.
 */
package com.pelmevex.app146337.fragment.circle;

import com.qianfanyun.skinlibrary.bean.config.Module;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.base.BaseHomeFragment;
import com.pelmevex.app146337.entity.MyTribeStatusEntity;
import com.pelmevex.app146337.fragment.circle.adapter.DangZhiBuChildAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.ArrayList;
import java.util.List;

import api.TribeService;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/** A tribe's page: its tabs, each a DangZhiBuChildFragment. Without a tribe id it shows the member's own tribe. */
public class DangZhiBuFragment extends BaseHomeFragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * -1 means no tribe chosen; lazyLoad treats any value of 0 or below that way and fills it from
     * the status request.
     */
    public int tribeId = -1;

    public static DangZhiBuFragment newInstance(boolean isInMainTab) {
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        Bundle args = new Bundle();
        args.putBoolean("isInMaintab", isInMainTab);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance(boolean): no "tid" is set, so the page falls back to the member's own
     * tribe.
     */
    public static DangZhiBuFragment newHomeInstance(boolean isInMainTab) {
        return newInstance(isInMainTab);
    }

    public static DangZhiBuFragment newInstance(int tid, boolean isInMainTab) {
        DangZhiBuFragment fragment = newInstance(isInMainTab);
        // Adds to the Bundle that newInstance just set, so getArguments() is not null here;
        // initView reads the value back into tribeId.
        fragment.getArguments().putInt("tid", tid);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu;
    }

    @Override
    public void lazyLoad() {
        loadingView.showLoading(false);
        // A known tribe skips the status request. Once the status call has stored tribe_id, later
        // refresh() calls also go straight to the tabs.
        if (tribeId > 0) {
            loadTabs();
            return;
        }
        ApiClient.getInstance().create(TribeService.class).getMyTribeStatus().enqueue(new HttpCallback<BaseEntity<MyTribeStatusEntity>>() {
            @Override
            public void onSuc(BaseEntity<MyTribeStatusEntity> entity) {
                MyTribeStatusEntity status = entity.getData();
                // A missing status or a tribe_id of 0 or below means no tribe: the empty view
                // shows the server's alert message when one came back, else the generic empty
                // text.
                if (status != null && status.tribe_id > 0) {
                    tribeId = status.tribe_id;
                    loadTabs();
                } else {
                    loadingView.showEmpty(status != null && status.alert_obj != null ? status.alert_obj.message : getString(R.string.loading_empty), false);
                }
            }

            // Transport failures and non-success returns both end in the failed view with their
            // code.
            @Override
            public void onFail(Call<BaseEntity<MyTribeStatusEntity>> call, Throwable t, int code) {
                loadingView.showFailed(code);
            }

            @Override
            public void onOtherRet(BaseEntity<MyTribeStatusEntity> entity, int code) {
                loadingView.showFailed(code);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Needs tribeId already set. Each tab becomes a child page built from its tab id and this
     * tribe id, titled with its tab name, in server order.
     */
    private void loadTabs() {
        ApiClient.getInstance().create(TribeService.class).getTabs(tribeId).enqueue(new HttpCallback<BaseEntity<List<ModuleDataEntity.DataEntity.ExtEntity.Tabs>>>() {
            @Override
            public void onSuc(BaseEntity<List<ModuleDataEntity.DataEntity.ExtEntity.Tabs>> entity) {
                List<BaseFragment> fragments = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                if (entity.getData() != null) {
                    for (ModuleDataEntity.DataEntity.ExtEntity.Tabs tab : entity.getData()) {
                        fragments.add(DangZhiBuChildFragment.newInstance(tab.getTab_id(), tribeId));
                        titles.add(tab.getTab_name());
                    }
                }
                // Null data or an empty list shows the empty view and leaves the pager without an
                // adapter.
                if (fragments.isEmpty()) {
                    loadingView.showEmpty(getString(R.string.loading_empty), false);
                    return;
                }
                loadingView.dismissLoading();
                // The child fragment manager makes the tab pages children of this fragment;
                // setupWithViewPager then builds the tabs from the adapter's pages.
                viewPager.setAdapter(new DangZhiBuChildAdapter(getChildFragmentManager(), fragments, titles));
                tabLayout.setupWithViewPager(viewPager);
            }

            @Override
            public void onFail(Call<BaseEntity<List<ModuleDataEntity.DataEntity.ExtEntity.Tabs>>> call, Throwable t, int code) {
                loadingView.showFailed(code);
            }

            @Override
            public void onOtherRet(BaseEntity<List<ModuleDataEntity.DataEntity.ExtEntity.Tabs>> entity, int code) {
                loadingView.showFailed(code);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    public void refresh() {
        lazyLoad();
    }

    @Override
    public void bindModule(Module module) {
    }

    @Override
    public void initView() {
        // Each factory here sets arguments, so getArguments() is non-null when built through them;
        // an absent "tid" gives -1.
        tribeId = getArguments().getInt("tid", -1);
        tabLayout = viewRoot.findViewById(R.id.tabLayout);
        viewPager = viewRoot.findViewById(R.id.viewpager);
    }

    @Override
    public void initData() {
    }
}
