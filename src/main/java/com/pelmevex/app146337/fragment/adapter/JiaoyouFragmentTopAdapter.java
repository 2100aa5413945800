/*
 * Builds the top modules of the dating page on BaseQfDelegateAdapter. For each module item,
 * onAddModuleItem adds a JiaoyouFragmentNoticeAdapter when the type is 2108 and the data converts
 * to a notice entity. The "show_meet_notice" preference, which defaults to true, gates this, so
 * turning it off stops notice modules from being added. removeNoticeAdapter takes the first notice
 * adapter back out of the module list.
 */
package com.pelmevex.app146337.fragment.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app146337.entity.home.DatingAnnouncementEntity;
import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app146337.base.module.QfModuleAdapter;

import java.util.List;

import prefs.PreferenceManager;

public class JiaoyouFragmentTopAdapter extends BaseQfDelegateAdapter {

    public JiaoyouFragmentTopAdapter(Context mContext, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(mContext, pool, layoutManager);
    }

    @Override
    public void onAddModuleItem(List<QfModuleAdapter> mAdapters, ModuleItemEntity module) {

        if (PreferenceManager.getInstance().getBoolean("show_meet_notice", true)) {
            // 2108: dating notice module
            if (module.getType() == 2108) {
                DatingAnnouncementEntity mJiaoNoticeEntity = getInfoFlowEntity(module.getData(), DatingAnnouncementEntity.class);
                if (mJiaoNoticeEntity != null) {
                    JiaoyouFragmentNoticeAdapter mJiaoyouFragmentNoticeAdapter = new JiaoyouFragmentNoticeAdapter(mContext, mJiaoNoticeEntity);
                    mAdapters.add(mJiaoyouFragmentNoticeAdapter);
                }
            }
        }
    }

    public void removeNoticeAdapter() {
        //此时移除adapter
        List<JiaoyouFragmentNoticeAdapter> jiaoyouFragmentNoticeAdapters = getAdaptersOfType(JiaoyouFragmentNoticeAdapter.class);

        if (jiaoyouFragmentNoticeAdapters != null && jiaoyouFragmentNoticeAdapters.size() > 0) {
            // Only the first notice adapter is removed. Its index in getModuleAdapters tells
            // removeAt which position to drop.
            removeAt(getModuleAdapters().indexOf(jiaoyouFragmentNoticeAdapters.get(0)));
        }
    }
}
