/*
 * Connects DarkThemeActivity's annotated view fields to the views in its layout and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so
 * setContentView must have run first. Each lookup casts to the field's type and names the field in
 * the error raised when an id is missing or has another type.
 */
package com.pelmevex.app146337.activity.Setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.ToggleButton;

public class DarkThemeActivity_ViewBinding implements Unbinder {
    public DarkThemeActivity target;

    @UiThread
    public DarkThemeActivity_ViewBinding(DarkThemeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DarkThemeActivity_ViewBinding(DarkThemeActivity target, View source) {
        this.target = target;

        // Every id below must exist in the view tree under source, or binding stops with an error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
        target.tlbFollowSystem = Utils.findRequiredViewAsType(source, R.id.tlb_follow_system, "field 'tlbFollowSystem'", ToggleButton.class);
        target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
        target.tvWhite = Utils.findRequiredViewAsType(source, R.id.tv_white, "field 'tvWhite'", TextView.class);
        target.tvNight = Utils.findRequiredViewAsType(source, R.id.tv_night, "field 'tvNight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DarkThemeActivity target = this.target;
        // A second unbind fails here because target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.toolbar = null;
        target.rlFinish = null;
        target.btnSure = null;
        target.tlbFollowSystem = null;
        target.llChoose = null;
        target.tvWhite = null;
        target.tvNight = null;
    }
}
