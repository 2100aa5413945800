package com.pelmevex.app146337.event.pai;

import com.pelmevex.app146337.entity.pai.PaiRecommendEntity;

/** A pai item changed elsewhere (liked, replied): its new state, for the lists that show it. */
public class PaiItemRefreshEvent {
    private PaiRecommendEntity.DataEntity.ListEntity value;

    public PaiRecommendEntity.DataEntity.ListEntity getValue() { return value; }
}
