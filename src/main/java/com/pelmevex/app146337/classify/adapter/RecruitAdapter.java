/*
 * Shows a job post through ClassifyItemAdapter's plain title row, adding no behaviour of its own.
 */
package com.pelmevex.app146337.classify.adapter;

import android.content.Context;

import com.pelmevex.app146337.classify.entity.ClassifyItemEntity;

/** A job post (type 314). */
public class RecruitAdapter extends ClassifyItemAdapter {
    public RecruitAdapter(Context context, ClassifyItemEntity entity) {
        super(context, entity);
    }
}
