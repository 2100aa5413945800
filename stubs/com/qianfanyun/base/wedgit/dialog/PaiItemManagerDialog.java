// Stand-in for the maker's com.qianfanyun.base.wedgit.dialog.PaiItemManagerDialog: only the listener that its callers hand in.
package com.qianfanyun.base.wedgit.dialog;

public class PaiItemManagerDialog {
    /** What the dialog reports back to the list: a user blacklisted, a post deleted. */
    public interface OnUpdateListListener {
        void onAddBlackList(int uid);

        void onDelete(int id);
    }
}
