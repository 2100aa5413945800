package com.pelmevex.app146337.activity.expression;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Opened only by the router map (QfRouterClass.ExpressionSortActivity), with no extras. The sticker
 * sets are ExpressionDataManager's; no first-commit file names an order of them to keep or a call
 * that saves one, so it shows nothing (README: screens written from their callers).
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
