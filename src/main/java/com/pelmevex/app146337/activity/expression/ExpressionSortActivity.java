package com.pelmevex.app146337.activity.expression;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.ExpressionSortActivity); its screen's work belongs to its area.
 */
public class ExpressionSortActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_expression_sort);
    }

    @Override
    public void setAppTheme() {
    }
}
