package com.pelmevex.app146337.wedgit.share.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

/** Taps a share sheet action by its id, as the sheet's row shows it, and lets its messages run. */
public final class ShareSheet {
    private ShareSheet() {
    }

    public static void tap(ShareManagerAdapter actions, int id) {
        ShareManagerAdapter.ShareItemViewHolder holder =
                (ShareManagerAdapter.ShareItemViewHolder) actions.onCreateViewHolder(new FrameLayout(actions.context), 0);
        actions.onBindViewHolder(holder, actions.actionIds.indexOf(id));
        holder.icon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
