// Stand-in for the maker's com.qianfanyun.base.wedgit.share.ShareCallback (what the share menu's entries ask the screen to do; each does nothing unless overridden).
package com.qianfanyun.base.wedgit.share;

public abstract class ShareCallback {
    public void onCollectChanged(int status) {
    }

    public void onDeleted() {
    }

    public void onJumpPage() {
    }

    public void onSortChanged(int order) {
    }

    public void onRefresh() {
    }

    public void onViewModeToggled() {
    }

    public void onShare() {
    }

    public void onPageSelected(int page) {
    }
}
