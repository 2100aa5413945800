/*
 * Lists the upload tasks whose state is 1, taken from the shared UploadTaskManager taskList, and
 * keeps that list current. Reloads come from a three-second timer, from bus events and from
 * returning to view. initData registers with the bus, does the first load and starts the timer.
 * onDestroy unregisters and stops the timer, so those steps stay paired.
 */
package com.pelmevex.app146337.activity.My.fragment;

import android.os.Handler;

import butterknife.BindView;

import event.UploadRefreshEventA;
import event.UploadRefreshEventB;
import event.UploadRefreshEventC;
import event.UploadRefreshEventD;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.LinearSpacesBottomItemDecoration;
import com.pelmevex.app146337.base.BaseLazyFragment;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import upload.UploadTask;
import upload.UploadTaskManager;

public class PublishUploadingFragment extends BaseLazyFragment {

    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;

    /**
     * Filled by loadTasks and refilled in place by reloadTasks. This same list instance is the one
     * passed to the adapter.
     */
    public List<UploadTask> uploadingTasks = new ArrayList<UploadTask>();

    /**
     * Set once the fragment has been hidden. onUserVisible reloads only after that.
     */
    public boolean fragmentStarted = false;

    public Handler handler;
    public Runnable refreshRunnable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_uploading;
    }

    @Override
    public void initData() {
        MyApplication.getBus().register(this);
        loadingView.showLoading(false);

        loadTasks();

        handler = new Handler();
        // Reposts itself after each run, so reloads repeat every 3000 ms until onDestroy removes
        // it.
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                reloadTasks();
                handler.postDelayed(this, 3 * 1000);
            }
        };
        handler.postDelayed(refreshRunnable, 3 * 1000);
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Appends without clearing, so uploadingTasks must start empty. For example, tasks with states
     * [1, 0, 1] give two rows.
     */
    private void loadTasks() {
        List<UploadTask> uploadTasks = UploadTaskManager.getInstance().taskList;
        for(UploadTask task : uploadTasks) {
            if(task.getTaskState() == 1) {
                uploadingTasks.add(task);
            }
        }
        if (uploadingTasks.size() == 0) {
            loadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            loadingView.dismissLoadingView();
        }

        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setAdapter(new UploadingTaskAdapter(this, R.layout.item_my_draft_uploading, uploadingTasks));
        pullRecyclerView.setmPageSize(999);
        pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DensityUtil.dp2px(getActivity(), 14.0F), true));
    }

    /**
     * Clears and refills the list already given to the adapter, rather than replacing it. It then
     * notifies the view and switches between the empty message and the list.
     */
    private void reloadTasks() {
        uploadingTasks.clear();
        List<UploadTask> uploadTasks = UploadTaskManager.getInstance().taskList;
        for(UploadTask task : uploadTasks) {
            if(task.getTaskState() == 1) {
                uploadingTasks.add(task);
            }
        }
        pullRecyclerView.notifyDataSetChanged();
        if (uploadingTasks.size() == 0) {
            loadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            loadingView.dismissLoadingView();
        }
    }

    /**
     * Every bus event handled here, including the four UploadRefreshEvent types below, triggers a
     * full reload.
     */
    public void onEvent(FileEntity event) {
        reloadTasks();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // The runnable reposts itself, so without this removal it would keep firing after the
        // fragment is destroyed.
        if (handler != null && refreshRunnable != null)
            handler.removeCallbacks(refreshRunnable);
    }

    public void onEvent(UploadRefreshEventA event){
        reloadTasks();
    }

    public void onEvent(UploadRefreshEventB event){
        reloadTasks();
    }

    public void onEvent(UploadRefreshEventC event){
        reloadTasks();
    }

    public void onEvent(UploadRefreshEventD event){
        reloadTasks();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        fragmentStarted = true;
    }

    @Override
    public void onUserVisible() {
        // Until the fragment has been hidden once, this does nothing, and the list from initData
        // stays as loaded.
        if (fragmentStarted) {
            pullRecyclerView.reset();
            reloadTasks();
        }
    }

}
