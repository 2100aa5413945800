// Stand-in for the maker's com.qianfanyun.base.wedgit.share.ShareDialogCallback: the share menu's own options, each a no-op until a screen overrides it.
package com.qianfanyun.base.wedgit.share;

public class ShareDialogCallback {
    public void onRemoveFan() {
    }

    public void onAddBlacklist() {
    }

    public void onRemoveBlacklist() {
    }

    public void onUnfollow() {
    }

    public void onReport() {
    }
}
