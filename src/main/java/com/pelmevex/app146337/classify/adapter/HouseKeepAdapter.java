/*
 * Shows a housekeeping post through ClassifyItemAdapter's plain title row, adding no behaviour of
 * its own.
 */
package com.pelmevex.app146337.classify.adapter;

import android.content.Context;

import com.pelmevex.app146337.classify.entity.ClassifyItemEntity;

/** A housekeeping post (type 313). */
public class HouseKeepAdapter extends ClassifyItemAdapter {
    public HouseKeepAdapter(Context context, ClassifyItemEntity entity) {
        super(context, entity);
    }
}
