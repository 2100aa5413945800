/*
 * Builds the dating home list from module entries, turning each entry into a sub-adapter inside a
 * delegate adapter. updateData drops all current sub-adapters and adds one per top module. It then
 * appends a made-up type-0 entry carrying the ext data, and finally installs the list and redraws.
 * The header and ext fields carry over between cases: the type-0 case reads the header left by the
 * last type-154 case.
 */
package com.pelmevex.app146337.activity.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app146337.entity.home.DataEntity;
import com.pelmevex.app146337.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app146337.entity.home.ExtItemEntity;
import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app146337.base.module.QfModuleAdapter;

import java.util.List;

public class DatingHomeAdapter extends BaseQfDelegateAdapter {

    public DatingHomeHeaderEntity topHeader;
    public DatingHomeHeaderEntity header;
    public ExtItemEntity ext;

    public DatingHomeAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    @Override
    public void onAddModuleItem(List<QfModuleAdapter> list, ModuleItemEntity getEntity) {
        // Type 154 parses a header and adds a header adapter. Type 0 adds the info adapter only
        // when ext is set. Every other type adds nothing.
        switch (getEntity.getType()) {
            case 0:
                if (ext != null) {
                    list.add(new DatingHomeInfoAdapter(mContext, ext, header, getRecycledViewPool()));
                }
                break;
            case 154:
                header = getInfoFlowEntity(getEntity.getData(), DatingHomeHeaderEntity.class);
                // An entry whose data can't be parsed into a header adds nothing, and the null
                // stays in the field for a later type-0 entry.
                if (header == null) {
                    return;
                }
                getRecycledViewPool().setMaxRecycledViews(1048, 10);
                list.add(new DatingHomeHeaderAdapter(mContext, header, ext, getRecycledViewPool()));
                break;
            default:
                break;
        }
    }


    public void updateData(DataEntity dataEntity) {
        getAdapters().clear();
        // Set before the top modules are added, since the header adapters built for them take ext
        // as an argument.
        ext = dataEntity.getExt();
        List<ModuleItemEntity> getTop = dataEntity.getTop();
        if (getTop != null && !getTop.isEmpty()) {
            //header entity of the first top module
            ModuleItemEntity topModuleItemEntity = getTop.get(0);
            // Only the first top module is parsed for getTopHeader; the loop below still adds
            // every top module.
            topHeader = getInfoFlowEntity(topModuleItemEntity.getData(), DatingHomeHeaderEntity.class);
            for (int i = 0; i < getTop.size(); i++) {
                addSingleData(getTop.get(i));
            }
        }
        dataEntity.getHead();
        ModuleItemEntity moduleItemEntity = new ModuleItemEntity();
        moduleItemEntity.setData(ext);
        moduleItemEntity.setType(0);
        addSingleData(moduleItemEntity);
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    public DatingHomeHeaderEntity getTopHeader() {
        return topHeader;
    }
}
