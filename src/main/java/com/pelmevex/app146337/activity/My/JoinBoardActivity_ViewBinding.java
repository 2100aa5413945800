/*
 * Looks up the back ImageView and the RecyclerView of a JoinBoardActivity and stores them in its
 * fields; unbind clears them. The one-argument constructor searches the window's decor view. A
 * missing id or a view of the wrong type makes the lookup throw. unbind works only once, because
 * it nulls target first and throws on a second call.
 */
package com.pelmevex.app146337.activity.My;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;

public class JoinBoardActivity_ViewBinding implements Unbinder {
    public JoinBoardActivity target;

    @UiThread
    public JoinBoardActivity_ViewBinding(JoinBoardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinBoardActivity_ViewBinding(JoinBoardActivity target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back_joinboard, "field 'backIv'", ImageView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_joinboard, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinBoardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.rv = null;
    }
}
