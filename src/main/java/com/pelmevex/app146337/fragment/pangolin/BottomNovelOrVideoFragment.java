package com.pelmevex.app146337.fragment.pangolin;

import com.qianfanyun.skinlibrary.bean.config.Module;
import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.base.BaseHomeFragment;

/** A main-screen tab: the content SDK column (novels, videos, news or a web page) that TopNovelOrVideoFragment shows. */
public class BottomNovelOrVideoFragment extends BaseHomeFragment {
    public TopNovelOrVideoFragment column;

    public static BottomNovelOrVideoFragment newInstance(Bundle bundle) {
        BottomNovelOrVideoFragment fragment = new BottomNovelOrVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_novel_or_video;
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void refresh() {
        if (column != null) {
            column.refresh();
        }
    }

    @Override
    public void bindModule(Module module) {
    }

    @Override
    public void initView() {
        column = TopNovelOrVideoFragment.newInstance(0, 0, false, null);
        // the cloud module's target_id and content_type (HomeModuleFragmentFactory) choose what the column shows
        column.getArguments().putAll(getArguments());
        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, column).commitAllowingStateLoss();
    }

    @Override
    public void initData() {
    }
}
