// Stand-in for the maker's com.qianfanyun.base.wedgit.dialog.gift.GiftDialog (the gift picker; the gift shop and its payment are the maker's, not here): shows who the gift is for, and sends nothing.
package com.qianfanyun.base.wedgit.dialog.gift;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.gift.GiftSourceEntity;

/** The gift list and payment need the maker's gift service; the stand-in offers no gift to send. */
public class GiftDialog extends DialogFragment {
    public static final String TAG = "GiftDialog";
    private GiftSourceEntity source;

    public void showDialog(FragmentManager manager, GiftSourceEntity source) {
        this.source = source;
        show(manager, TAG);
    }

    public GiftSourceEntity getSource() {
        return source;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("赠送礼物")
                .setMessage("暂无可赠送的礼物")
                .setPositiveButton("关闭", null)
                .create();
    }
}
