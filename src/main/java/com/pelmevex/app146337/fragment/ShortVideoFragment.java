/*
 * Shows a short-video feed inside this tab by putting one child feed fragment into its fl_content
 * container the first time the tab lazily loads. The refresh, bindModule, initView and initData
 * overrides are empty, so the child fragment does all the loading.
 */
package com.pelmevex.app146337.fragment;

import com.qianfanyun.skinlibrary.bean.config.Module;
import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.base.BaseHomeFragment;
import com.pelmevex.app146337.fragment.pai.NewDetailVideoFragment;

/** A main-screen tab: the short-video feed, one video a page, as VideoDetailActivity shows it. */
public class ShortVideoFragment extends BaseHomeFragment {

    /**
     * The show type goes into the arguments under "show_type"; this class does not read it back
     * itself.
     */
    public static ShortVideoFragment newInstance(int showType) {
        ShortVideoFragment fragment = new ShortVideoFragment();
        Bundle args = new Bundle();
        args.putInt("show_type", showType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video;
    }

    /** The feed is asked for once the tab is first shown. */
    @Override
    public void lazyLoad() {
        // The null check stops a second lazyLoad from stacking another child on the first, because
        // the child fragment manager keeps the fragment already placed in fl_content.
        if (getChildFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.fl_content, NewDetailVideoFragment.newInstance(3, 0, "0", 0, "0",
                    0, false, true, null, 0, 0, 0, 0, null)).commit();
        }
    }

    @Override
    public void refresh() {
    }

    @Override
    public void bindModule(Module module) {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
