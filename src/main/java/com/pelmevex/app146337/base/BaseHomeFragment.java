/*
 * Base for home-screen fragments configured by a skin Module. Once the activity is created, it
 * keeps the fragment instance and paints the bar background from the module's colors. It then
 * shows the module's float entrance, except for HomeFragment and ChannelFragment, and finally
 * passes the module to the subclass's bindModule. It also lets callers detach ad views held by
 * InfoFlowGdtAdapter modules from their parents.
 */
package com.pelmevex.app146337.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app146337.fragment.HomeFragment;
import com.pelmevex.app146337.fragment.channel.ChannelFragment;
import com.pelmevex.app146337.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.qianfanyun.base.util.ThemeUtils;
import com.qianfanyun.base.util.ViewUtils;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import java.util.ArrayList;
import java.util.List;

import floatentrance.FloatEntranceHelper;

public abstract class BaseHomeFragment extends BaseLazyFragment {
    public com.qianfanyun.skinlibrary.bean.config.Module module;

    /**
     * Each GDT ad module's view group is detached from its parent, and the reference is cleared
     * from the entity. A view group that has no parent is left in place and keeps its reference.
     */
    public void removeGdtAdViews(BaseQfDelegateAdapter adapter) {
        if (adapter != null && adapter.getModuleAdapters() != null) {
            for (int i = 0; i < adapter.getModuleAdapters().size(); i++) {
                if (adapter.getModuleAdapters().get(i) instanceof InfoFlowGdtAdapter) {
                    InfoFlowGdtAdapter gdtAdapter = (InfoFlowGdtAdapter) adapter.getModuleAdapters().get(i);
                    if (gdtAdapter != null && gdtAdapter.getInfoFlowEntity() != null && gdtAdapter.getInfoFlowEntity().getViewGroup() != null) {
                        ViewGroup viewGroup = gdtAdapter.getInfoFlowEntity().getViewGroup();
                        if (viewGroup != null && ViewUtils.hasParent(viewGroup)) {
                            ViewUtils.removeFromParent(viewGroup);
                            gdtAdapter.getInfoFlowEntity().setViewGroup(null);
                        }
                    }
                }
            }
        }
    }

    public com.qianfanyun.skinlibrary.bean.config.Module getModule() {
        return module;
    }

    /**
     * Does nothing when no module is set. The white style uses ColorDrawable(-1), which is opaque
     * white as an ARGB int.
     */
    public final void initBarBackground() {
        if (module != null) {
            if (ThemeUtils.isWhiteStyle()) {
                barView.setBackground(new ColorDrawable(-1));
            } else {
                String[] barColors = module.getBar_color();
                List<String> colorList = new ArrayList<>();
                if (barColors != null && barColors.length > 0) {
                    for (int i = 0; i < barColors.length; i++) {
                        // Blank entries are skipped. Color.parseColor throws
                        // IllegalArgumentException on an unparseable string, and nothing here
                        // catches it.
                        if (!TextUtils.isEmpty(barColors[i])) {
                            colorList.add(barColors[i]);
                        }
                    }
                }
                int size = colorList.size();
                int[] colors = new int[size];
                for (int i = 0; i < colorList.size(); i++) {
                    colors[i] = Color.parseColor(colorList.get(i));
                }
                // several colors: gradient; one color: solid; none: the main theme color
                if (size > 1) {
                    // Colors run left to right in list order. Example: ["#FF0000", "", "#0000FF"]
                    // drops the blank entry, leaving two colors and a red-to-blue gradient.
                    GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                    barView.setBackground(drawable);
                } else if (size == 1) {
                    ColorDrawable drawable = new ColorDrawable(colors[0]);
                    barView.setBackground(drawable);
                } else {
                    ColorDrawable drawable = new ColorDrawable(ConfigHelper.getColorMainInt(context));
                    barView.setBackground(drawable);
                }
            }
        }
    }

    public void setModule(com.qianfanyun.skinlibrary.bean.config.Module module) {
        this.module = module;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The fragment instance is kept across configuration changes instead of being recreated.
        setRetainInstance(true);
        initBarBackground();
        // HomeFragment and ChannelFragment are excluded here. Every other subclass gets the
        // module's float entrance with no click callback.
        if (!(this instanceof HomeFragment) && !(this instanceof ChannelFragment)) {
            FloatEntranceHelper.showModuleFloatEntrance(module, null, floatContainer);
        }
        bindModule(module);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return super.onCreateView(inflater, group, bundle);
    }

    public abstract void refresh();

    public abstract void bindModule(com.qianfanyun.skinlibrary.bean.config.Module module);

    @Override
    public abstract void initView();

    @Override
    public abstract void initData();
}
