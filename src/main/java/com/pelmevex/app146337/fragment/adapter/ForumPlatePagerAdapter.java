/*
 * Builds a state-saving pager over a board's tabs. getItem makes a TabFragment from the board id,
 * type, sort and that tab's id, and instantiateItem and destroyItem keep a position-to-fragment
 * map so scrollToTop can reach a live page. Each TabFragment builds its own pull-to-refresh list,
 * loads pages through getForumPlateList, and listens on the app bus. A sort event for its position
 * rewrites its sort and reloads, and a refresh event for its tab id reloads. After its first
 * successful load a page may put a just-published post at the top, once.
 */
package com.pelmevex.app146337.fragment.adapter;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app146337.base.module.QfModuleAdapter;

import java.util.List;

import com.alibaba.fastjson.JSONObject;
import com.wangjing.utilslibrary.StringUtils;
import android.view.ViewParent;
import androidx.viewpager.widget.ViewPager;
import com.pelmevex.app146337.newforum.utils.FakeDataManager;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

import callback.HttpCallback;
import event.ForumRefreshEvent;
import event.RefreshFinishEvent;
import network.ApiClient;
import retrofit2.Call;

/** One page per board tab, each listing the board's threads of that tab page by page. */
public class ForumPlatePagerAdapter extends FragmentStatePagerAdapter {
    private final String fid;
    private final int typeId;
    private final int sortId;
    private final List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
    /**
     * The map holds only pages that currently exist; a page the pager destroys is removed, and a
     * lookup for it then returns null.
     */
    private final SparseArray<TabFragment> pages = new SparseArray<>();

    public ForumPlatePagerAdapter(FragmentManager fm, String fid, int typeId, List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs, int sortId) {
        // With this behaviour only the page on screen is resumed, while the neighbouring pages
        // stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fid = fid;
        this.typeId = typeId;
        this.tabs = tabs;
        this.sortId = sortId;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putString("fid", fid);
        args.putInt("type_id", typeId);
        args.putInt("sort_id", sortId);
        // "position" lets the page check later whether it is the pager's current item when it
        // places a published post.
        args.putInt("tab_id", tabs.get(position).getTab_id());
        args.putInt("position", position);
        TabFragment fragment = new TabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super returns the fragment restored from saved state when there is one, so the map
        // records that instance rather than a new one from getItem.
        TabFragment fragment = (TabFragment) super.instantiateItem(container, position);
        pages.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        pages.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // A null tab list gives an empty pager.
        return tabs == null ? 0 : tabs.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTab_name();
    }

    public void scrollToTop(int position) {
        TabFragment fragment = pages.get(position);
        // A page that does not exist, or whose view has not been made yet, is skipped.
        if (fragment != null && fragment.listView != null) {
            fragment.listView.getRecycleView().scrollToPosition(0);
        }
    }

    /** The threads of one tab; the board's pull to refresh (ForumRefreshEvent) reloads the current tab. */
    public static class TabFragment extends Fragment implements QfPullRefreshRecycleView.OnRefreshOrLoadMoreListener {
        QfPullRefreshRecycleView listView;
        private int tabId;
        /**
         * This flag is not reset when the view is recreated, so the published-post check runs once
         * per fragment instance.
         */
        private boolean placeholderChecked;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            tabId = requireArguments().getInt("tab_id");
            listView = new QfPullRefreshRecycleView(inflater.getContext());
            listView.setOnRefreshOrLoadMoreListener(this);
            listView.setAdapter(new BaseQfDelegateAdapter(inflater.getContext(), listView.getRecycleView().getRecycledViewPool(), listView.getmLayoutManager()) {
                @Override
                public void onAddModuleItem(List<QfModuleAdapter> list, ModuleItemEntity item) {

                }
            });
            // Registering here and unregistering in onDestroyView keeps the bus subscription to
            // the life of the view that the event handlers act on.
            MyApplication.getBus().register(this);
            // Loads the list view's current page as soon as the view is created, without waiting
            // for the tab to become visible.
            refrishOrLoadMore(listView.getmPage());
            return listView;
        }

        @Override
        public void onDestroyView() {
            MyApplication.getBus().unregister(this);
            super.onDestroyView();
        }

        @Override
        public void refrishOrLoadMore(int page) {
            Bundle args = requireArguments();
            // The sort id is read from the arguments on every call, so a SortEvent that rewrites
            // it applies to the next load.
            ApiClient.getInstance().create(ForumService.class)
                    .getForumPlateList(args.getString("fid"), tabId, args.getInt("type_id"), args.getInt("sort_id"), page)
                    .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                        @Override
                        public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                            if (listView == null) return;
                            listView.handleLoadSuccess(response);
                            // Only the first successful load looks for a published post.
                            if (!placeholderChecked) showPublishedPost();
                        }

                        @Override
                        public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                            if (listView != null) listView.handleLoadFailure(httpCode);
                        }

                        @Override
                        public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                            if (listView != null) listView.handleLoadFailure(ret);
                        }

                        @Override
                        public void onAfter() {
                            // Posted from onAfter, so the board hears that the load ended whether
                            // it succeeded or failed.
                            MyApplication.getBus().post(new RefreshFinishEvent());
                        }
                    });
        }

        /**
         * Entered from a publish (FakeDataManager, left by the editor): the post just sent, while it is still
         * uploading, is the top row of the tab the board opens at, shown once; a refresh brings the server's list.
         */
        private void showPublishedPost() {
            // The flag is set first, so each early return below still counts as the one check.
            placeholderChecked = true;
            PublishForumPageData post = FakeDataManager.getInstance().fakeData;
            // publishEnter 1 marks that a publish led here; with no pending post there is nothing
            // to show.
            if (FakeDataManager.getInstance().publishEnter != 1 || post == null) return;
            // A post aimed at a different board is left for that board, while target_fid 0 matches
            // any board.
            if (post.target_fid != 0 && !String.valueOf(post.target_fid).equals(requireArguments().getString("fid"))) return;
            ViewParent pager = listView.getParent();
            // Only the page the pager currently shows takes the post, so a neighbouring page
            // created next to it does not claim it.
            if (!(pager instanceof ViewPager) || ((ViewPager) pager).getCurrentItem() != requireArguments().getInt("position")) return;
            // Clearing publishEnter keeps any other page or later load from showing the same post
            // again.
            FakeDataManager.getInstance().publishEnter = 0;
            JSONObject row = new JSONObject();
            // With no title, the first content block's text without markup stands in; a post with
            // no title and no blocks keeps its empty title.
            row.put("title", StringUtils.isEmpty(post.title) && !post.items_data.isEmpty() ? post.items_data.get(0).contentWithOutHtml : post.title);
            ModuleItemEntity item = new ModuleItemEntity();
            item.setType(111);
            item.setData(row);
            BaseQfDelegateAdapter adapter = (BaseQfDelegateAdapter) listView.getRecycleView().getAdapter();
            List<QfModuleAdapter> rows = adapter.getModuleAdapters();
            int before = rows.size();
            adapter.addItem(item);
            // addItem appends at the end; if it added a row adapter, that last one is moved to
            // index 0 so the post sits above the threads. For example, 5 rows become 6 and the row
            // at index 5 moves to 0.
            if (rows.size() > before) rows.add(0, rows.remove(rows.size() - 1));
            adapter.update();
        }

        /** The board's sort popup picked an order for this page: the list reloads in it. */
        public void onEvent(com.pelmevex.app146337.wedgit.ForumFilterPopup.SortEvent event) {
            // Only the page whose position matches the popup's page reloads.
            if (event.page == requireArguments().getInt("position") && listView != null) {
                // The new sort is written into the arguments, which request reads on every load,
                // so it also persists with the fragment's saved state.
                requireArguments().putInt("sort_id", event.sortId);
                listView.refresh();
            }
        }

        /**
         * Matched by tab id, so every live page for that tab reloads.
         */
        public void onEvent(ForumRefreshEvent event) {
            if (event.getTabId() == tabId && listView != null) {
                listView.refresh();
            }
        }
    }
}
