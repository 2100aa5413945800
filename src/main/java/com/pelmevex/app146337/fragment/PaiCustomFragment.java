package com.pelmevex.app146337.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.base.BaseHomeFragment;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * The local-circle page (module "quanzi"), in PaiActivity or as a main-screen tab: its bar shows
 * the module's title, else the tab name it was given under "top_tab_name".
 */
public class PaiCustomFragment extends BaseHomeFragment {
    private TextView titleView;

    public static PaiCustomFragment newInstance(Bundle bundle) {
        PaiCustomFragment fragment = new PaiCustomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_custom;
    }

    @Override
    public void initView() {
        titleView = viewRoot.findViewById(R.id.tv_title);
    }

    @Override
    public void initData() {
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void bindModule(Module module) {
        String title = getArguments() == null ? null : getArguments().getString("top_tab_name");
        if (module != null && module.getCenter() != null && module.getCenter().getTitle() != null) {
            title = module.getCenter().getTitle();
        }
        setPageTitle(titleView, title);
    }
}
