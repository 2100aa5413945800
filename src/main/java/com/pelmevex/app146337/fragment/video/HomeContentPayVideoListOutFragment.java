/*
 * Shows page 1 of the paid video list. initView creates the VirtualLayoutManager and
 * DelegateAdapter; lazyLoad requests the list and puts a single InfoFlowRecommendVideoAdapter for
 * the whole answer into the delegate. initView has to run before the answer arrives, because onSuc
 * uses delegateAdapter. refresh and the retry on a failed load both call lazyLoad again.
 */
package com.pelmevex.app146337.fragment.video;

import com.qianfanyun.skinlibrary.bean.config.Module;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowRecommendVideoAdapter;
import com.pelmevex.app146337.base.BaseHomeFragment;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowRecomendVideoEntity;
import com.qianfanyun.base.apiservice.VideoApiService;
import com.qianfanyun.base.entity.BaseEntity;

import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/** A main-screen tab: the paid videos, two a row (InfoFlowRecommendVideoAdapter); a tap opens PayContentVideoDetailActivity. */
public class HomeContentPayVideoListOutFragment extends BaseHomeFragment {
    public RecyclerView recyclerView;
    public DelegateAdapter delegateAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay_video_list;
    }

    @Override
    public void lazyLoad() {
        // Shows the loading view again on a reload as well, before the request goes out.
        mLoadingView.showLoading(false);
        ApiClient.getInstance().create(VideoApiService.class).getVideoList(1).enqueue(new HttpCallback<BaseEntity<InfoFlowRecomendVideoEntity>>() {
            @Override
            public void onSuc(BaseEntity<InfoFlowRecomendVideoEntity> response) {
                InfoFlowRecomendVideoEntity entity = response.getData();
                // Cleared before the empty check, so an empty answer also takes the old rows away.
                delegateAdapter.clear();
                if (entity == null || entity.getItems() == null || entity.getItems().isEmpty()) {
                    mLoadingView.showEmpty(true);
                    return;
                }
                mLoadingView.dismissLoadingView();
                // One sub-adapter is given the whole entity and lays out all of its items.
                delegateAdapter.addAdapter(new InfoFlowRecommendVideoAdapter(mContext, entity));
            }

            @Override
            public void onFail(Call<BaseEntity<InfoFlowRecomendVideoEntity>> call, Throwable t, int httpCode) {
                showFailed(httpCode);
            }

            @Override
            public void onOtherRet(BaseEntity<InfoFlowRecomendVideoEntity> response, int ret) {
                showFailed(ret);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void showFailed(int code) {
        mLoadingView.showFailed(true, code);
        // Each failure installs a retry that runs the same request again.
        mLoadingView.setOnFailedClickListener(v -> lazyLoad());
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
        // getView() must already be non-null here, so initView can only run after the layout is
        // inflated.
        recyclerView = getView().findViewById(R.id.rv_pay_video);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData() {
    }
}
