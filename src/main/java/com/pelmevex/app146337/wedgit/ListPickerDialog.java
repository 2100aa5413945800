/*
 * Shows a list of strings taken from a string-array resource or passed in directly. Tapping a row
 * posts a ListSelectionEvent on the application bus and closes the dialog. The list gets its
 * adapter only in showWithSelection, so that method must be the one that shows the dialog.
 */
package com.pelmevex.app146337.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;

import status.ListSelectionEvent;

public class ListPickerDialog extends Dialog {

    public ListView listView;
    public String[] items;
    /**
     * Set from showWithSelection's argument and sent as the event's type. Tapping a row does not
     * change it.
     */
    public int selectedPosition;

    public ListPickerDialog(Context context, int resourceId) {
        super(context, R.style.DialogTheme);
        // Assigned before initContentView, which uses the context to inflate the layout.
        this.context = context;
        initContentView(context.getResources().getStringArray(resourceId));
    }

    public ListPickerDialog(Context context, String[] items) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initContentView(items);
    }

    public final void initContentView(String[] items) {
        this.items = items;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_list, null);
        LinearLayout.LayoutParams layoutParams;
        // More than six items limits the list to 580 pixels tall, and six or fewer let it wrap its
        // content. The width is a fixed 600 pixels in both cases.
        if (this.items.length > 6){
            layoutParams = new LinearLayout.LayoutParams(600, 580);
        }else {
            layoutParams = new LinearLayout.LayoutParams(600, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        setContentView(view, layoutParams);

        listView = (ListView) view.findViewById(R.id.lv_content);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the tapped string from the items array, so the adapter must be built from
                // this same array.
                final String item = items[i];
                ListSelectionEvent listSelectionEvent = new ListSelectionEvent();
                listSelectionEvent.setType(selectedPosition);
                listSelectionEvent.setContent(item);
                // The position sent is one-based: tapping the first row sends 1.
                listSelectionEvent.setPosition(i + 1);
                MyApplication.getBus().post(listSelectionEvent);
                ListPickerDialog.this.dismiss();
            }
        });
    }

    public void showWithSelection(int defItem) {
        ArrayAdapter<String> listAdapter = new ArrayAdapter<>(context,
                R.layout.item_content_detail, R.id.tv_content, items);
        listView.setAdapter(listAdapter);
        selectedPosition = defItem;
        show();
    }

    public ListView getListView() {
        return listView;
    }

    public Context context;
}
