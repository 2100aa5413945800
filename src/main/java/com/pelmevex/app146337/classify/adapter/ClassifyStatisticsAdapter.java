package com.pelmevex.app146337.classify.adapter;

import android.content.Context;

import com.pelmevex.app146337.classify.entity.ClassifyItemEntity;
import com.pelmevex.app146337.classify.entity.ClassifyStatisticsEntity;

/** The classified-info figures (type 301) as a row; a tap opens their direct. */
public class ClassifyStatisticsAdapter extends ClassifyItemAdapter {
    public ClassifyStatisticsAdapter(Context context, ClassifyStatisticsEntity statistics) {
        super(context, new ClassifyItemEntity());
        entity.setTitle(statistics.getTitle());
        entity.setDirect(statistics.getDirect());
    }
}
