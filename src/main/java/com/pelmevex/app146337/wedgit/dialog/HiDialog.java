/*
 * Builds a title and an empty row container once; each show call rebuilds the rows from the given
 * greetings and displays the dialog. A row tap posts an event carrying the constructor's tag, the
 * greeted uid and the greeting id on the shared bus, then closes the dialog; the sending happens
 * wherever that event is handled.
 */
package com.pelmevex.app146337.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app146337.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.util.DefaultBus;

import java.util.List;

/**
 * The say-hi picker: one row per greeting; a tap posts a PaiGreetEvent with this dialog's tag, so
 * only the screen that opened it sends the greeting.
 */
public class HiDialog extends Dialog {
    private final String tag;
    private final LinearLayout list;
    private final TextView title;

    public HiDialog(Context context, String tag) {
        super(context);
        this.tag = tag;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        title = new TextView(context);
        root.addView(title);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        root.addView(list);
        setContentView(root);
    }

    /** Greetings for user uid (name, avatar, VIP flag describe the user greeted). */
    public void show(final int uid, List<PaiHiEntity.PaiHiData> greetings, String avatar, String name, boolean isVip) {
        // A null name leaves the title without a name rather than printing null.
        title.setText("和" + (name == null ? "" : name) + "打个招呼");
        // Rows from an earlier call are removed so repeated shows do not stack greetings.
        list.removeAllViews();
        // 10 dp of vertical padding per row: 20 px at density 2.0.
        int pad = (int) (10 * getContext().getResources().getDisplayMetrics().density);
        // An empty list shows only the title.
        for (final PaiHiEntity.PaiHiData greeting : greetings) {
            TextView row = new TextView(getContext());
            row.setText(greeting.getText());
            row.setPadding(0, pad, 0, pad);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DefaultBus.INSTANCE.post(new PaiGreetEvent(tag, uid, greeting.getId()));
                    dismiss();
                }
            });
            list.addView(row);
        }
        show();
    }
}
