/*
 * A bottom-anchored action sheet offering manage, copy, blacklist, delete, report and cancel rows.
 * The constructor inflates dialog_pai_item, pins the window to the bottom at full screen width,
 * and calls bindItems, which looks up the six rows and sends all their clicks to this dialog's
 * onClick. Callers then call setMenuOptions to hide rows that don't apply and to register a
 * MenuActionListener, and onClick forwards each tapped row to the matching listener method.
 */
package com.pelmevex.app146337.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.pelmevex.app146337.R;
import com.wangjing.utilslibrary.ScreenUtils;

public class PaiMenuDialog extends Dialog implements View.OnClickListener {
    public LinearLayout contentView;
    public Context context;

    /**
     * Filled by bindItems from dialog_pai_item; if any of the six ids is missing from that layout,
     * findViewById yields null and the setOnClickListener call in bindItems throws.
     */
    public LinearLayout managerItem, copyItem, blacklistItem, deleteItem, reportItem, cancelItem;

    /**
     * Null until setMenuOptions runs; while it is null, tapping an action row does nothing and
     * only cancel has an effect.
     */
    public MenuActionListener actionListener;

    public interface MenuActionListener {
        void onManager();    // 管理
        void onCopy();       // 拷贝
        void onBlacklist(); // 拉黑
        void onDelete();     // 删除
        void onReport();     // 举报
    }

    public PaiMenuDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        contentView = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.dialog_pai_item, null);
        setContentView(contentView);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom);

        int width = ScreenUtils.getScreenWidth(this.context);
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        bindItems();
    }

    public final void bindItems() {
        managerItem = contentView.findViewById(R.id.pai_item_manager);
        copyItem = contentView.findViewById(R.id.pai_item_copy);
        blacklistItem = contentView.findViewById(R.id.pai_item_blacklist);
        deleteItem = contentView.findViewById(R.id.pai_item_delete);
        reportItem = contentView.findViewById(R.id.pai_item_report);
        cancelItem = contentView.findViewById(R.id.pai_item_cancel);

        managerItem.setOnClickListener(this);
        copyItem.setOnClickListener(this);
        blacklistItem.setOnClickListener(this);
        deleteItem.setOnClickListener(this);
        reportItem.setOnClickListener(this);
        cancelItem.setOnClickListener(this);
    }

    public void onShowHook() {
    }

    /**
     * 自己的内容隐藏拉黑和举报，否则隐藏删除；无管理权限时隐藏管理
     */
    public void setMenuOptions(boolean isOwn, boolean hasManagerPermission, MenuActionListener listener) {
        // Rows are only ever hidden here, never made visible again, so a second call cannot bring
        // back a row an earlier call hid. Example: isOwn true with hasManagerPermission false
        // leaves only copy, delete and cancel showing.
        if (isOwn) {
            blacklistItem.setVisibility(View.GONE);
            reportItem.setVisibility(View.GONE);
        } else {
            deleteItem.setVisibility(View.GONE);
        }

        if (!hasManagerPermission) {
            managerItem.setVisibility(View.GONE);
        }

        this.actionListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only cancel dismisses the dialog; the other rows call the listener and leave the dialog
        // showing, so closing it after an action is up to the listener.
        switch (v.getId()) {
            case R.id.pai_item_blacklist:
                if (actionListener != null) actionListener.onBlacklist();
                break;
            case R.id.pai_item_cancel:
                dismiss();
                break;
            case R.id.pai_item_delete:
                if (actionListener != null) actionListener.onDelete();
                break;
            case R.id.pai_item_report:
                if (actionListener != null) actionListener.onReport();
                break;
            case R.id.pai_item_manager:
                if (actionListener != null) actionListener.onManager();
                break;
            case R.id.pai_item_copy:
                if (actionListener != null) actionListener.onCopy();
                break;
            default:
                break;
        }
    }
}
