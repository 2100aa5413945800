// Stand-in for the maker's com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification (a sticker set).
package com.qianfanyun.base.wedgit.expression.entity;

import java.util.ArrayList;
import java.util.List;

public class ExpressionClassification {
    public String name;
    public List<EveryExpression> allExpression = new ArrayList<>();
}
