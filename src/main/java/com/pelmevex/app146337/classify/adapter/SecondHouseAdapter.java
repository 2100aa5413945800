/*
 * Shows a second-hand house post through ClassifyItemAdapter's plain title row, adding no
 * behaviour of its own.
 */
package com.pelmevex.app146337.classify.adapter;

import android.content.Context;

import com.pelmevex.app146337.classify.entity.ClassifyItemEntity;

/** A second-hand house post (type 312). */
public class SecondHouseAdapter extends ClassifyItemAdapter {
    public SecondHouseAdapter(Context context, ClassifyItemEntity entity) {
        super(context, entity);
    }
}
