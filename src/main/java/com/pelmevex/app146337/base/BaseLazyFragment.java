/*
 * Delays data loading until a fragment has both its activity created and its first visible hint,
 * whichever comes last. prepareLazyLoad acts as a two-call handshake: the first call only marks
 * the fragment prepared, and the second calls lazyLoad. After that, visibility changes and resumes
 * go to the onUserVisible and onUserInvisible hooks. onDestroy resets every flag so that a new
 * lifecycle repeats the handshake.
 */
package com.pelmevex.app146337.base;

import android.os.Bundle;

import com.qianfanyun.base.BaseFragment;

public abstract class BaseLazyFragment extends BaseFragment {
    public boolean isPrepared;
    public boolean isFirstResume = true;
    public boolean isFirstVisible = true;
    public boolean isFirstInvisible = true;
    public boolean lazyLoadEnabled = true;
    public boolean isDestroyed = false;

    // loads on the second call, i.e. once the view is created and the page was first shown
    public synchronized void prepareLazyLoad() {
        if (isPrepared) {
            // No load happens without an attached activity or when lazy loading is disabled. In
            // the disabled case, onActivityCreated loads directly.
            if (getActivity() != null && lazyLoadEnabled) {
                isDestroyed = false;
                lazyLoad();
            }
        } else {
            isPrepared = true;
        }
    }

    public void setLazyLoadEnabled(boolean lazyLoadEnabled) {
        this.lazyLoadEnabled = lazyLoadEnabled;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        prepareLazyLoad();
        // With lazy loading disabled, the load runs as soon as the activity is created, whether or
        // not the page is visible.
        if (!lazyLoadEnabled) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isFirstResume = true;
        isFirstVisible = true;
        isPrepared = false;
        isFirstInvisible = true;
        isDestroyed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onUserInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because the initial showing is handled by the lazy-load
        // handshake.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        if (getUserVisibleHint()) {
            onUserVisible();
        }
        isDestroyed = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                prepareLazyLoad();
            } else {
                onUserVisible();
            }
        } else if (isFirstInvisible) {
            isFirstInvisible = false;
            onFirstUserInvisible();
        } else {
            onUserInvisible();
        }
    }

    public void onFirstUserInvisible() {}

    public abstract void lazyLoad();

    public void onUserInvisible() {}

    public void onUserVisible() {}
}
