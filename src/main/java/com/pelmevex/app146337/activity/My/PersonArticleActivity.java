/*
 * Shows a paged list of content for the user whose uid comes in the intent, loaded from
 * UserService.payList with a page number and the cursor returned by the previous response. getData
 * is the only loader, and the page field decides what it does with a response. The first load and
 * pull-to-refresh use page 1, reaching the bottom bumps page before loading, and the footer retry
 * reloads the current page. hasMore keeps load-more from firing again until a response arrives,
 * and the footer shows whether more pages, none, or a retry is available. While scrolling, the
 * title bar fades from clear to white over the first 350 pixels, and the user info appears past
 * that.
 */
package com.pelmevex.app146337.activity.My;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.adapter.PersonArticleAdapter;
import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.PayListEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.wangjing.utilslibrary.ColorUtils;

import network.ApiClient;

import callback.HttpCallback;

import image.DisplayOptions;
import image.ImageLoader;

import retrofit2.Call;

public class PersonArticleActivity extends BaseActivity {

    @BindView(R.id.back_article)
    ImageView backIv;
    @BindView(R.id.sw_article)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_article)
    RecyclerView rv;
    @BindView(R.id.rl_title_article)
    RelativeLayout rl_title;
    @BindView(R.id.titlelayout_article)
    RelativeLayout titlelayout;
    @BindView(R.id.ll_info_article)
    LinearLayout ll_info;
    @BindView(R.id.avatar_article)
    ImageView avatarIv;
    @BindView(R.id.username_article)
    TextView nameTv;

    public PersonArticleAdapter adapter;
    public VirtualLayoutManager layoutManager;

    /**
     * 1-based page number sent with each request. Page 1 replaces the rows and higher pages
     * append.
     */
    public int page = 1;
    /**
     * Server cursor from the last response with data, sent back with the next request.
     */
    public int cursor;
    /**
     * Lets the scroll listener start a next-page load. It is cleared when that load starts and set
     * again from hasModuleData when a response arrives.
     */
    public boolean hasMore = false;
    public String uid = "";

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_article);
        setSlideBack();
        // Binding runs after setContentView because the generated binding looks the views up in
        // the window's decor view.
        ButterKnife.bind(this);
        // All setup and the first load happen only when an intent is present.
        if (getIntent() != null) {
            mLoadingView.showLoading(false);
            uid = getIntent().getStringExtra("uid");
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            layoutManager = new VirtualLayoutManager(this);
            adapter = new PersonArticleAdapter(this, rv.getRecycledViewPool(), layoutManager);
            // The divider is built from the adapter's sub-adapters, so it needs the adapter
            // created just above.
            rv.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(adapter);
            backIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            /**
             * 添加滚动监听
             */
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                //最后一个可见条目position
                private int lastVisiblePosition;

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    //当前是空闲状态且滑动到最后一条,且还是有更多数据的话才加载更多数据
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && lastVisiblePosition + 1 == adapter.getItemCount()
                            && hasMore) {
                        // hasMore is cleared before the request so that more idle events at the
                        // bottom don't start a second load; the response sets it again. Example:
                        // with 21 items and the last visible at position 20, 20 + 1 == 21 triggers
                        // the next page.
                        hasMore = false;
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                        page++;
                        getData();
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    super.onScrolled(rv, dx, dy);
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // A distance of 0 or less gives a clear bar with the info hidden. From 1 to
                    // 350 the bar is white at alpha distance/350, so 175 gives 0.5. Above 350 the
                    // bar is solid white and the user info is shown.
                    if (getScollYDistance() <= 0) {
                        rl_title.setBackgroundColor(Color.TRANSPARENT);
                        ll_info.setVisibility(View.GONE);
                    } else if ((getScollYDistance() > 0) && (getScollYDistance() <= 350)) {
                        float scale = (float) getScollYDistance() / 350;

                        rl_title.setBackgroundColor((ColorUtils.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.white), scale)));
                        ll_info.setVisibility(View.GONE);
                    } else {
                        rl_title.setBackgroundColor(Color.WHITE);
                        ll_info.setVisibility(View.VISIBLE);
                    }
                }
            });

            adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
                @Override
                public void onFooterClick(int footerState) {
                    // Only the retry footer reacts. The request reuses the current page, which a
                    // failed load-more has already advanced, so the same page is fetched again.
                    if (footerState == BaseQfDelegateAdapter.FOOTER_AGAIN) {
                        getData();
                    }
                }
            });

            /**
             * 下拉刷新
             */
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Refresh restarts from page 1 and re-enables load-more, and the page-1
                    // response replaces the rows.
                    hasMore = true;
                    page = 1;
                    getData();
                }
            });
            getData();
        }
    }

    private void getData() {
        // One callback serves every page. The page field is read when the response arrives to
        // decide whether to replace or append.
        ApiClient.getInstance().create(UserService.class).payList(uid, page, cursor).enqueue(new HttpCallback<BaseEntity<PayListEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<PayListEntity.DataEntity> entity) {
                if (entity.getData() != null) {
                    cursor = entity.getData().getCursor();
                    // Page 1 replaces the rows and fills the header avatar and name from ext.
                    // Later pages are added only when feed has items.
                    if (page == 1) {
                        adapter.cleanDataWithNotify();
                        adapter.addData(entity.getData());
                        PayListEntity.DataEntity.UserEntity userEntity = entity.getData().getExt();
                        ImageLoader.INSTANCE.loadImage(avatarIv, userEntity.getIcon() + "", DisplayOptions.Companion.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
                        nameTv.setText(userEntity.getUsername() + "的内容作品");
                    } else {
                        if (entity.getData().getFeed() != null && entity.getData().getFeed().size() > 0) {
                            adapter.addData(entity.getData());
                        }
                    }
                    mLoadingView.dismissLoadingView();
                } else {
                    // Null data on page 1 shows the empty view, while on later pages it leaves the
                    // existing rows untouched.
                    if (page == 1) {
                        mLoadingView.showEmpty(true);
                    }
                }

                // Whether more pages exist depends only on hasModuleData, not on whether this page
                // added rows.
                if (entity.getData() != null && entity.getData().hasModuleData()) {
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                    hasMore = true;
                } else {
                    hasMore = false;
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<PayListEntity.DataEntity> entity, int code) {
                // Non-success result codes and transport failures both go through showFailState.
                showFailState(code);
            }

            @Override
            public void onAfter() {
                // Stops the pull-to-refresh spinner once the request is over, first checking that
                // the view is still set.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<PayListEntity.DataEntity>> call, Throwable t, int errCode) {
                showFailState(errCode);
            }
        });
    }

    private void showFailState(int errCode) {
        // The footer always shows state 1106. The full-screen failed view with retry appears only
        // when the first page fails.
        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_AGAIN);
        if (page == 1) {
            mLoadingView.showFailed(true, errCode);
            // The retry reloads with page still at 1.
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getData();
                }
            });
        }
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * 获取ScollY方向上的滑动距离
     */
    public int getScollYDistance() {
        // Estimates the scroll offset as the number of rows above the first visible one times that
        // row's height, minus its top edge, which treats every row as the same height. Example:
        // first visible position 2, height 300 and top -50 give 2 × 300 + 50 = 650. When no view
        // is found, it returns 0.
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        if (firstVisiableChildView != null) {
            int itemHeight = firstVisiableChildView.getHeight();
            return (position) * itemHeight - firstVisiableChildView.getTop();
        }
        return 0;
    }
}
