package com.pelmevex.app146337.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.util.AttributeSet;

/** The title bar of the newer module templates; it shows as BaseModuleTopView does. */
public class ClassicModuleTopView extends BaseModuleTopView {
    public ClassicModuleTopView(Context context) {
        super(context);
    }

    public ClassicModuleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
