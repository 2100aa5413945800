/*
 * initView sets the panel's expression listener. That listener wraps each tapped expression's text
 * in an Emojicon, with its two number arguments set to 0, and passes it to the listener given to
 * initView. The panel hands nothing on until initView has been called.
 */
package com.pelmevex.app146337.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.wedgit.expression.ChatExpressionView;

/** The older editor's emoji panel: the app's expression panel, handing each tapped expression on as an Emojicon. */
public class ExpressionView extends ChatExpressionView {

    public ExpressionView(Context context) {
        super(context);
    }

    public ExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView(FragmentManager fragmentManager, final GetDataListener<Emojicon> listener) {
        setOnExpressionListener(new OnExpressionListener() {
            @Override
            public void onExpression(String text) {
                listener.getData(new Emojicon(text, 0, 0));
            }
        });
    }
}
