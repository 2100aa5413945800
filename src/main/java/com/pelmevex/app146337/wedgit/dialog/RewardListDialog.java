/*
 * Shows a bottom-anchored dialog that lists rewards page by page for the id and type passed in its
 * arguments, fetched through RewardRequest. initData reads the arguments and starts the first
 * load, and initView connects the RecyclerView to the adapter. initListener reloads from page 1 on
 * pull-to-refresh and requests the next page when scrolling stops at the end of the list. The
 * loadData callbacks share the page counter, the isLoading flag, the adapter footer state and the
 * status view. Page 1 clears the list and drives the full-screen loading, empty and failed views,
 * while later pages only change the footer.
 */
package com.pelmevex.app146337.wedgit.dialog;

import android.app.Dialog;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.api.RewardRequest;
import callback.HttpCallback;
import com.pelmevex.app146337.base.BaseDialog;
import com.pelmevex.app146337.entity.reward.RewardListEntity;
import com.pelmevex.app146337.util.DebugLog;
import com.pelmevex.app146337.util.PermissionUtil;
import com.pelmevex.app146337.wedgit.StatusView;
import com.pelmevex.app146337.wedgit.adapter.RewardListAdapter;
import com.squareup.okhttp.v;

public class RewardListDialog extends BaseDialog {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayoutManager layoutManager;
    private StatusView statusView;
    /**
     * Next page to request; it advances only after a response with at least one entry, so a failed
     * or empty load asks for the same page again.
     */
    private int page = 1;
    private RewardListAdapter adapter;
    private RewardRequest<RewardListEntity> rewardRequest;
    private int rewardId;
    private int type;
    /**
     * Set in onBefore and cleared in onResponse and onError, it keeps scroll-triggered loads from
     * stacking while a request is in flight; pull-to-refresh does not check it.
     */
    boolean isLoading;
    private Handler handler;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reward_list;
    }

    @Override
    protected void initData() {
        adapter = new RewardListAdapter(getContext(), handler);
        rewardRequest = new RewardRequest<>();
        // Both values come from the dialog arguments, and a missing key reads as 0.
        rewardId = getArguments().getInt("id");
        type = getArguments().getInt("type");
        statusView = getStatusView();
        loadData();
    }

    @Override
    protected void initView() {
        //设置刷新控件颜色
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.d(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With page back at 1, the next response clears the adapter before adding data,
                // and a failure shows the full-screen failed view.
                page = 1;
                loadData();
            }
        });
        recyclerView.a(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑到底部并停止滑动、且还有更多数据时加载下一页
                if (layoutManager.p() + 1 == adapter.getItemCount() && newState == RecyclerView.SCROLL_STATE_IDLE && adapter.getFooterState() == 10 && !isLoading) {
                    loadData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected void initWindow(Dialog dialog) {
        // Scales a fixed height of 722 against a reference screen height of 1334; for example, a
        // 2000 px screen gives 2000 / 1334 ≈ 1.499 and a dialog about 1082 px tall.
        float hPaddingRate = (float) (PermissionUtil.getScreenHeight(getContext()) / 1334.0);
        float realHeitht = 722f;
        float dialogHeight = hPaddingRate * realHeitht;
        DebugLog.log("dev_tag", "高度:" + dialogHeight);
        // The window spans the full screen width and sits at the bottom.
        dialog.getWindow().setLayout(PermissionUtil.getScreenWidth(getContext()), (int) dialogHeight);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private void loadData() {
        rewardRequest.getRewardList(rewardId, type, page, new HttpCallback<RewardListEntity>() {
            @Override
            public void onResponse(RewardListEntity response) {
                super.onResponse(response);
                statusView.dismiss();
                isLoading = false;
                if (response.getRet() == 0) {
                    // Page size is judged on the combined count of cash and gold entries.
                    int length = response.getData().getCash().size() + response.getData().getGold().size();
                    if (page == 1) {
                        adapter.clear();
                        if (length == 0) {
                            // The empty view appears only when the first page has no entries; an
                            // empty later page keeps the existing list.
                            statusView.showEmpty(false);
                        }
                    }
                    if (length > 0) {
                        page++;
                        adapter.addData(response.getData());
                        //根据返回值判断是否加载完成
                        if (length < 10) {
                            adapter.setFooterState((12));
                        } else {
                            adapter.setFooterState((10));
                        }
                    } else {
                        // An empty later page also ends paging, and page is not advanced.
                        adapter.setFooterState((12));
                    }
                } else {
                    // A non-zero ret is treated as a failure: the server text is shown as a toast,
                    // and the footer is set to 13.
                    Toast.makeText(getContext(), response.getText(), Toast.LENGTH_LONG).show();
                    adapter.setFooterState((13));
                    if (page == 1) {
                        statusView.showFailed(false);
                        // Retry calls loadData again with page unchanged, which is still 1 in this
                        // branch.
                        statusView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(v request, Exception e) {
                super.onError(request, e);
                isLoading = false;
                adapter.setFooterState((13));
                if (page == 1) {
                    statusView.showFailed(false);
                    statusView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                }
            }

            @Override
            public void onBefore(v request) {
                isLoading = true;
                if (page == 1) {
                    // Only the first page uses the full-screen loading view; later pages rely on
                    // the footer.
                    statusView.showLoading(false);
                }
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // The null check covers views already cleared by the binding's unbind before the
                // request finishes.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }
}
