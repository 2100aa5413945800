// Stand-in for the maker's com.qianfanyun.base.wedgit.dialog.permission.StoragePermissionDialog (asks before the storage permission is requested: what it is for, confirm or cancel).
package com.qianfanyun.base.wedgit.dialog.permission;

import android.content.Context;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

public class StoragePermissionDialog extends Custom2btnDialog {
    public StoragePermissionDialog(Context context, String use) {
        super(context);
        setContent("需要存储权限，用于" + use, "去授权", "取消");
    }
}
