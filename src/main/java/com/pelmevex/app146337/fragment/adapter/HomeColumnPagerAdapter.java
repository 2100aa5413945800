/*
 * Maps each column entry to one page fragment, cached in a SparseArray keyed by the column's
 * col_id rather than by page position. getItem returns the cached fragment for that id or builds
 * one through FragmentFactory and stores it. getItemId returns the same id. setData swaps the
 * cache and column list and calls notifyDataSetChanged. getItemPosition then reports each
 * fragment's current index, or evicts it from the cache and returns POSITION_NONE. The refresh and
 * notify methods forward calls only to cached fragments that are BaseHomeFragment instances.
 */
package com.pelmevex.app146337.fragment.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelmevex.app146337.util.FragmentFactory;
import com.pelmevex.app146337.wedgit.FragmentItemIdStatePagerAdapter;
import com.pelmevex.app146337.base.BaseHomeFragment;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeColumnPagerAdapter extends FragmentItemIdStatePagerAdapter {
    /**
     * Keyed by column id, so a column keeps its fragment when the column list is reordered.
     */
    public SparseArray<Fragment> fragments = new SparseArray<>();
    public List<ColumnEditEntity> columns = new ArrayList<>();

    /**
     * Only fragments already in the cache are refreshed; columns that never built a fragment are
     * skipped, not created. An exception stops the loop and is printed, not rethrown.
     */
    public void refreshHomeFragments() {
        try {
            if (fragments != null) {
                for (int i = 0; columns != null && i < columns.size(); i++) {
                    if (columns.get(i) != null) {
                        int id = columns.get(i).getCol_id();//根据下标拿到栏目的id
                        if (fragments.get(id) != null && fragments.get(id) instanceof BaseHomeFragment) {
                            ((BaseHomeFragment) fragments.get(id)).refresh();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty list returns early, but a position past the end of a non-empty list still
     * throws from get.
     */
    public void notifyFragmentHidden(int position) {
        if (columns == null || columns.size() <= 0) {
            return;
        }
        int id = columns.get(position).getCol_id();
        if (fragments != null && fragments.get(id) != null) {
            if (fragments.get(id) instanceof BaseHomeFragment) {
                ((BaseHomeFragment) fragments.get(id)).onUserInvisible();
            }
        }
    }

    public void notifyFragmentVisible(int position) {
        if (columns == null || columns.size() <= 0) {
            return;
        }
        int id = columns.get(position).getCol_id();
        if (fragments != null && fragments.get(id) != null) {
            if (fragments.get(id) instanceof BaseHomeFragment) {
                ((BaseHomeFragment) fragments.get(id)).onUserVisible();
            }
        }
    }

    /**
     * Unlike the two methods above, there is no empty-list guard here, and it calls onUserVisible
     * just as notifyFragmentVisible does.
     */
    public void notifyFragmentResumed(int position) {
        int id = columns.get(position).getCol_id();
        if (fragments != null && fragments.get(id) instanceof BaseHomeFragment) {
            ((BaseHomeFragment) fragments.get(id)).onUserVisible();
        }
    }

    public HomeColumnPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    /**
     * Exceptions from the parent's finishUpdate are printed and swallowed, so the pager keeps
     * running.
     */
    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces a null list lazily and returns the adapter's own field, so a caller that adds to it
     * changes getCount without any notify call.
     */
    public List<ColumnEditEntity> getColumns() {
        if (columns == null) {
            columns = new ArrayList<>();
        }
        return columns;
    }

    @Override
    public int getCount() {
        if (columns == null) {
            return 0;
        } else {
            return columns.size();
        }
    }

    /**
     * A position at or past the column count returns null; for example, with 3 columns, position 3
     * gives null.
     */
    @Override
    public Fragment getItem(int position) {
        if (columns.size() <= position) {
            return null;
        }
        int id = columns.get(position).getCol_id();
        // On a cache hit the same instance is returned. Otherwise the fragment is built from the
        // column's type, id, name and extra plus fixed defaults, then stored under the id, so
        // later calls reuse it.
        if (fragments != null && fragments.size() > 0 && fragments.get(id) != null) {
            return fragments.get(id);
        } else {
            ColumnEditEntity editEntity = columns.get(position);
            BaseHomeFragment baseFragment = FragmentFactory.createColumnFragment(editEntity.getCol_type(), editEntity.getCol_id(), editEntity.getCol_name(), editEntity.getCol_extra(), 0, false, null,null);
            fragments.put(id, baseFragment);
            return baseFragment;
        }
    }

    /**
     * Returning early skips the parent's destroyItem, so no index beyond the current list reaches
     * it.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if(position > columns.size()-1){//栏目数据重置后位置可能已超出范围
            return;
        }
        super.destroyItem(container, position, object);
    }

    /**
     * The column id serves as the item id, matching the key used in fragments.
     */
    @Override
    public long getItemId(int position) {
        return columns.get(position).getCol_id();
    }

    /**
     * Calls getItem for every position, which can create and cache fragments for columns that had
     * none yet. The first index whose fragment equals the given one wins; for example, a fragment
     * now behind column 2 returns 2.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        Fragment fragment = (Fragment) object;
        for (int i = 0; i < getCount(); i++) {
            Fragment fragment1 = getItem(i);
            if (fragment1.equals(fragment)) {
                return i;
            }
        }
        // 不再属于任何栏目的fragment从缓存中移除
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment2 = fragments.valueAt(i);
            if (fragment2.equals(fragment)) {
                fragments.removeAt(i);
                break;
            }
        }
        // POSITION_NONE tells the pager this page no longer exists, so it is removed.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return columns.get(position).getCol_name();
    }

    /**
     * A null argument keeps the current value. notifyDataSetChanged makes the pager re-ask
     * getItemPosition for each live page.
     */
    public void setData(SparseArray<Fragment> fragments, List<ColumnEditEntity> columns) {
        if (fragments != null) this.fragments = fragments;
        if (columns != null) this.columns = columns;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }


}
