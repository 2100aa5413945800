package com.pelmevex.app146337.entity.pai;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

/**
 * One page of the old pai square: its items.
 */
public class Pai_NewForumSquareEntity extends BaseEntity<List<PaiRecommendEntity.DataEntity.ListEntity>> {
}
