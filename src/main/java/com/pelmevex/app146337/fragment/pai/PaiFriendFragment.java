package com.pelmevex.app146337.fragment.pai;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.fragment.adapter.JiaoyouFragmentAdapter;
import com.pelmevex.app146337.fragment.adapter.JiaoyouFragmentTopAdapter;
import com.pelmevex.app146337.util.DatingHiUtil;
import com.pelmevex.app146337.base.BaseHomeFragment;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import account.UserManager;
import app.api.DatingApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The main screen's making-friends tab: the top modules (the dating notice row) through
 * JiaoyouFragmentTopAdapter, then the dating cards, two a row, through JiaoyouFragmentAdapter,
 * a page more each time the list is scrolled to its end. Greetings picked in the cards' say-hi
 * dialog are sent from here; in dating mode 1 a user is asked to change the dating nickname.
 */
public class PaiFriendFragment extends BaseHomeFragment {
    public RecyclerView topList;
    public RecyclerView cardList;
    public JiaoyouFragmentTopAdapter topAdapter;
    public JiaoyouFragmentAdapter adapter;
    private int page = 1;
    private boolean loading;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_friend;
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void bindModule(Module module) {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        View root = getView();
        topList = root.findViewById(R.id.rv_top);
        VirtualLayoutManager topManager = new VirtualLayoutManager(getContext());
        topList.setLayoutManager(topManager);
        topAdapter = new JiaoyouFragmentTopAdapter(getContext(), topList.getRecycledViewPool(), topManager);
        topList.setAdapter(topAdapter);
        cardList = root.findViewById(R.id.rv_list);
        cardList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new JiaoyouFragmentAdapter(getContext());
        adapter.setListener(new JiaoyouFragmentAdapter.OnTryAgainListener() {
            @Override
            public void OnTryAgain() {
                load();
            }
        });
        cardList.setAdapter(adapter);
        cardList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // a scroll that came to rest at the end of the list
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && adapter.getFooterState() == 1104) {
                    page++;
                    load();
                }
            }
        });
        MyApplication.getBus().register(this);
        load();
        if (UserManager.getInstance().isLogin()) {
            DatingHiUtil.INSTANCE.promptNameChange();
        }
    }

    /** Asks for the current page; page 1 replaces the top modules and the cards. */
    public void load() {
        if (loading) return;
        loading = true;
        adapter.setFooterState(1103);
        ApiClient.getInstance().create(DatingApi.class).getMeetHome(page).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                ModuleDataEntity.DataEntity data = response.getData();
                if (data == null) data = new ModuleDataEntity.DataEntity();
                if (data.getFeed() == null) data.setFeed(new java.util.ArrayList<>());
                if (page == 1) {
                    // only the modules that JiaoyouFragmentTopAdapter makes of the top items
                    topAdapter.getModuleAdapters().clear();
                    if (data.getTop() != null) {
                        for (ModuleItemEntity item : data.getTop()) {
                            topAdapter.onAddModuleItem(topAdapter.getModuleAdapters(), item);
                        }
                    }
                    topAdapter.refreshAdapters(topAdapter.getModuleAdapters());
                    adapter.setData(data);
                } else {
                    adapter.addData(data);
                }
                adapter.setFooterState(data.getFeed().isEmpty() ? 1105 : 1104);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                adapter.setFooterState(1106);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                adapter.setFooterState(1106);
            }

            @Override
            public void onAfter() {
                loading = false;
            }
        });
    }

    /** A greeting picked in the say-hi dialog that the cards opened. */
    public void onEvent(PaiGreetEvent event) {
        if ("TopJiaoYouFragment".equals(event.getTag())) {
            DatingHiUtil.INSTANCE.sayHi(event.getUid(), event.notifytext_id);
        }
    }

    /** The notice row was closed: its row goes. */
    public void onEvent(String event) {
        if ("close_meet_notice".equals(event)) {
            topAdapter.removeNoticeAdapter();
        }
    }

    @Override
    public void onDestroyView() {
        MyApplication.getBus().unregister(this);
        super.onDestroyView();
    }
}
