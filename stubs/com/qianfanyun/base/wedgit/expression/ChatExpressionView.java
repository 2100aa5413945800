// Stand-in for the maker's com.qianfanyun.base.wedgit.expression.ChatExpressionView: the emoji panel of the app's expression sets (ExpressionDataManager); a tap hands the expression's "[name]" to the listener.
package com.qianfanyun.base.wedgit.expression;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;

public class ChatExpressionView extends LinearLayout {

    public interface OnExpressionListener {
        void onExpression(String text);
    }

    public ChatExpressionView(Context context) {
        this(context, null);
    }

    public ChatExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnExpressionListener(final OnExpressionListener listener) {
        removeAllViews();
        ExpressionDataManager.getInstance().init();
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (ExpressionClassification set : ExpressionDataManager.getInstance().getClassifications()) {
            LinearLayout row = new LinearLayout(getContext());
            for (EveryExpression expression : set.allExpression) {
                String name = expression.getName();
                int dot = name.lastIndexOf('.');
                final String text = "[" + (dot > 0 ? name.substring(0, dot) : name) + "]";
                TextView item = new TextView(getContext());
                item.setText(text);
                item.setPadding(pad, pad, pad, pad);
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onExpression(text);
                    }
                });
                row.addView(item);
            }
            addView(row);
        }
    }
}
