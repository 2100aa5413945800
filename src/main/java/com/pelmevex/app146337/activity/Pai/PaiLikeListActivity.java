/*
 * Shows a paged, pull-to-refresh list of likes for one item, fetched from one of two services
 * depending on an intent extra. init binds views, registers on the app event bus, reads the list
 * type and "side_id", sets up the recycler and requests the first page. Later pages arrive through
 * refrishOrLoadMore, which calls the same loader. Each response goes to a callback that passes
 * success or failure to the refresh view, and the bus registration is undone in onDestroy.
 */
package com.pelmevex.app146337.activity.Pai;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import network.ApiClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.HttpCallback;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.apiservice.PaiService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app146337.base.module.QfModuleAdapter;

import event.ListEvent;

import java.util.List;

import retrofit2.Call;

public class PaiLikeListActivity extends BaseActivity implements QfPullRefreshRecycleView.OnRefreshOrLoadMoreListener {
    public static final String LIST_TYPE = "list_type";
    public static final int TYPE_PAI = 1;
    public static final int TYPE_FORUM = 2;
    public static final int FootView_GET_DATA_AGAIN = 1204;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.recyclerView_participate_list)
    QfPullRefreshRecycleView recyclerView;
    public String sideId;
    public int listType;

    /**
     * Stays true until the first successful response; it is read by showLoadingIfFirst, which only
     * the forum branch calls.
     */
    public boolean isFirstLoad = true;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_praise_list);

        ButterKnife.bind(this);
        setSlideBack();
        MyApplication.getBus().register(this);

        // Any value other than TYPE_FORUM, including a missing extra (which defaults to TYPE_PAI),
        // selects the pai list.
        int intExtra = getIntent().getIntExtra(LIST_TYPE, TYPE_PAI);
        if (intExtra == TYPE_FORUM) {
            listType = TYPE_FORUM;
        } else {
            listType = TYPE_PAI;
        }

        // Null when the extra is absent; the forum branch passes it to Integer.parseInt, so there
        // it must be a numeric string.
        sideId = getIntent().getStringExtra("side_id");

        initView();
        // initView has to run first so the refresh listener and adapter are attached before a
        // response comes back; the starting page number is taken from the refresh view itself.
        loadLikeList(recyclerView.getmPage());
    }

    private void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        recyclerView.setOnRefreshOrLoadMoreListener(this);
        recyclerView.setLoadingView(mLoadingView);
        // The null check covers a recycler whose animator was removed; a zero change duration
        // makes updated items redraw without the change animation.
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        BaseQfDelegateAdapter adapter = new BaseQfDelegateAdapter(this, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {
            @Override
            public void onAddModuleItem(List<QfModuleAdapter> list, ModuleItemEntity item) {

            }
        };

        recyclerView.setAdapter(adapter);
        initListener();
    }

    /**
     * A new callback is built per request; onOtherRet and onFail both hand the request id to
     * handleLoadFailure, so non-success codes and network errors are treated alike.
     */
    @NonNull
    public final HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>> createListCallback() {
        return new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
                mLoadingView.dismissLoadingView();
                // Cleared only on success, so after a failed first load the forum branch shows the
                // loading view again on the next attempt.
                isFirstLoad = false;
                recyclerView.handleLoadSuccess(baseEntity);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int requestId) {
                recyclerView.handleLoadFailure(requestId);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int requestId) {
                recyclerView.handleLoadFailure(requestId);
            }

            @Override
            public void onAfter() {

            }
        };
    }

    public final void showLoadingIfFirst() {
        if (isFirstLoad) {
            mLoadingView.showLoading(false);
        }
    }

    /**
     * page is getmPage() on the first load and nextPage afterwards; the two services take their
     * arguments in opposite order, and only the forum one takes sideId as an int.
     */
    private void loadLikeList(int page) {
        if (listType == TYPE_PAI) {
            ApiClient.getInstance().create(PaiService.class).requestPaiLikeParticipateList(page, sideId).enqueue(createListCallback());
        } else {
            showLoadingIfFirst();
            ApiClient.getInstance().create(ForumService.class).getLikeList(Integer.parseInt(sideId), page).enqueue(createListCallback());
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void refrishOrLoadMore(int nextPage) {
        loadLikeList(nextPage);
    }

    /**
     * Receives ListEvent posts from the bus registered in init; only active events are handled,
     * and each is cleared afterwards.
     */
    public void onEvent(ListEvent event) {
        if (event.isActive()) {
            event.handle();
            event.clear();
        }
    }
}
