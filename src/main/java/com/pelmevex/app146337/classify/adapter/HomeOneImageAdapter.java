package com.pelmevex.app146337.classify.adapter;

import android.content.Context;

import com.pelmevex.app146337.classify.entity.ClassifyItemEntity;

/** An article post with one picture (type 316). */
public class HomeOneImageAdapter extends ClassifyItemAdapter {
    public HomeOneImageAdapter(Context context, ClassifyItemEntity entity) {
        super(context, entity);
    }
}
