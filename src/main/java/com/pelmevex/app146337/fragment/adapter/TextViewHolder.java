/*
 * Holds one of two text-and-view pairs for a RecyclerView row, and the int argument chooses which
 * pair: 0 binds tv and view, and 1 binds tv2 and view2.
 */
package com.pelmevex.app146337.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;

public class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView secondTextView;
    public View secondView;
    public TextView firstTextView;
    public View firstView;

    public TextViewHolder(View view, int i) {
        super(view);
        // The unchosen pair stays null, and any value other than 0 or 1 leaves all four fields
        // null.
        if (i == 0) {
            this.firstTextView = (TextView) view.findViewById(R.id.tv);
            this.firstView = view.findViewById(R.id.view);
        } else if (i == 1) {
            this.secondTextView = (TextView) view.findViewById(R.id.tv2);
            this.secondView = view.findViewById(R.id.view2);
        }
    }
}
