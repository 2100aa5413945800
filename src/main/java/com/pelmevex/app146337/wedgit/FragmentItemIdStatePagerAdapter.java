/*
 * Tracks pages by getItemId in two maps: shown holds the fragments currently added, and states
 * holds the saved state of the ones removed. instantiateItem reuses a shown fragment, or creates
 * one from getItem and restores any saved state for its id. destroyItem saves the fragment's state
 * and removes it. Both queue work on one shared transaction that finishUpdate commits.
 * setPrimaryItem moves the menu and user-visible hints to the current page.
 */
package com.pelmevex.app146337.wedgit;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

/**
 * A pager of fragments, as FragmentStatePagerAdapter, whose pages are known by getItemId rather
 * than by position: a page that moves keeps its fragment, and a page that leaves the pager keeps
 * its saved state under its id for when it comes back.
 */
public abstract class FragmentItemIdStatePagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private final LongSparseArray<Fragment> shown = new LongSparseArray<>();
    private final LongSparseArray<Fragment.SavedState> states = new LongSparseArray<>();
    private Fragment primary;

    public FragmentItemIdStatePagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Called only when no fragment is shown for the position's id; if the fragment returned is
     * already added, its saved state is not applied.
     */
    public abstract Fragment getItem(int position);

    public long getItemId(int position) {
        // The default id is the position, which makes the adapter key pages by position until a
        // subclass gives ids that follow items.
        return position;
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        // A view id is required because fragments are added to the container by its id.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        long id = getItemId(position);
        Fragment fragment = shown.get(id);
        // Returning the fragment already shown under this id keeps it from being added twice.
        if (fragment != null) {
            return fragment;
        }
        fragment = getItem(position);
        Fragment.SavedState state = states.get(id);
        if (state != null && !fragment.isAdded()) {
            fragment.setInitialSavedState(state);
        }
        // The new page stays hidden from menu and visibility until setPrimaryItem selects it.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        shown.put(id, fragment);
        if (transaction == null) transaction = fragmentManager.beginTransaction();
        transaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        // The fragment is looked up by value because its position may have changed since it was
        // shown.
        int index = shown.indexOfValue(fragment);
        if (index >= 0) {
            long id = shown.keyAt(index);
            shown.removeAt(index);
            // Only an added fragment has state to save; otherwise any earlier state stored for the
            // id is left in place.
            if (fragment.isAdded()) states.put(id, fragmentManager.saveFragmentInstanceState(fragment));
        }
        // Clearing primary stops a later setPrimaryItem from changing hints on a removed fragment.
        if (fragment == primary) primary = null;
        if (transaction == null) transaction = fragmentManager.beginTransaction();
        transaction.remove(fragment);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != primary) {
            if (primary != null) {
                primary.setMenuVisibility(false);
                primary.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            primary = fragment;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (transaction != null) {
            FragmentTransaction pending = transaction;
            // The field is cleared before the commit, so any instantiate or destroy call made
            // during it starts a fresh transaction. Allowing state loss means a commit after the
            // state is saved does not throw, but that change is missing from the saved state.
            transaction = null;
            pending.commitNowAllowingStateLoss();
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }
}
