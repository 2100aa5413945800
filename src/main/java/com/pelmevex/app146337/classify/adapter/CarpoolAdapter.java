/*
 * Shows a carpool post through ClassifyItemAdapter's plain title row, adding no behaviour of its
 * own.
 */
package com.pelmevex.app146337.classify.adapter;

import android.content.Context;

import com.pelmevex.app146337.classify.entity.ClassifyItemEntity;

/** A carpool post (type 315). */
public class CarpoolAdapter extends ClassifyItemAdapter {
    public CarpoolAdapter(Context context, ClassifyItemEntity entity) {
        super(context, entity);
    }
}
