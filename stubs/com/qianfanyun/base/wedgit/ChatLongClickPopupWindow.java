// Stand-in for the maker's com.qianfanyun.base.wedgit.ChatLongClickPopupWindow: a chat row's long-press menu, one text button per item, above (direction 1: a received row) or by the row.
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ChatLongClickPopupWindow extends PopupWindow {
    public interface Item {
        String getText();

        View.OnClickListener getClickListener();
    }

    private final Context context;
    private final List<Item> items = new ArrayList<>();
    private int direction;

    private ChatLongClickPopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    public static ChatLongClickPopupWindow with(Context context) {
        return new ChatLongClickPopupWindow(context);
    }

    public ChatLongClickPopupWindow setDirection(int direction) {
        this.direction = direction;
        return this;
    }

    public ChatLongClickPopupWindow addItem(Item item) {
        items.add(item);
        return this;
    }

    public List<Item> getItems() {
        return items;
    }

    /** Shows the items over anchor; a tap runs the item and closes the menu. */
    public void showAt(View anchor) {
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor("#CC000000"));
        for (final Item item : items) {
            TextView button = new TextView(context);
            button.setText(item.getText());
            button.setTextColor(Color.WHITE);
            button.setPadding(30, 20, 30, 20);
            button.setOnClickListener(v -> {
                dismiss();
                item.getClickListener().onClick(v);
            });
            bar.addView(button);
        }
        setContentView(bar);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        showAsDropDown(anchor, direction == 1 ? 0 : anchor.getWidth() / 2, -anchor.getHeight());
    }
}
