package com.pelmevex.app146337.classify.adapter;

import android.content.Context;

import com.pelmevex.app146337.classify.entity.ClassifyItemEntity;

/** A classified-info post of the pai kind (type 311). */
public class ClassifyPaiAdapter extends ClassifyItemAdapter {
    public ClassifyPaiAdapter(Context context, ClassifyItemEntity entity) {
        super(context, entity);
    }
}
