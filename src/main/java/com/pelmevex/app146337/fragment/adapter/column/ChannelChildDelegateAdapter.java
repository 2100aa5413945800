/*
 * Builds module adapters for a channel's child list from module items, adding a pai feed adapter
 * for type 121 and a search adapter for type 131. Items of any other type add nothing. The class
 * is also the ProxyAdapterDelegate handed to each pai adapter. Through it, a pai adapter can ask
 * for a refresh, remove a pai entry, or drop a user's entries from the shared module adapter list.
 */
package com.pelmevex.app146337.fragment.adapter.column;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfan.module.adapter.pai.InfoFlowPaiAdapter;
import com.qianfan.module.adapter.search.InfoFlowSearchAdapter;
import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowSearchEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.ProxyAdapterDelegate;
import com.pelmevex.app146337.base.module.QfModuleAdapter;

import java.util.List;

public class ChannelChildDelegateAdapter extends BaseQfDelegateAdapter implements ProxyAdapterDelegate {


    /**
     * This is passed to every pai adapter created here, and it stays null when the three-argument
     * constructor is used.
     */
    public FragmentManager fragmentManager;

    public ChannelChildDelegateAdapter(Context context, RecyclerView.RecycledViewPool mPool, VirtualLayoutManager virtualLayoutManager) {
        super(context, mPool, virtualLayoutManager);
    }

    public ChannelChildDelegateAdapter(Context context, RecyclerView.RecycledViewPool mPool, VirtualLayoutManager virtualLayoutManager, FragmentManager fragmentManager) {
        super(context, mPool, virtualLayoutManager);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onAddModuleItem(List<QfModuleAdapter> mQfModuleAdapters, ModuleItemEntity item) {
        switch (item.getType()) {
            case 121: {

                InfoFlowPaiEntity formadatas = parseEntity(item.getData(), InfoFlowPaiEntity.class);
                // When parseEntity returns null, the item adds no adapter.
                if (formadatas != null) {
                    // Passing this gives the pai adapter access to this class's delegate methods.
                    mQfModuleAdapters.add(new InfoFlowPaiAdapter(getContext(), formadatas, fragmentManager, this).setLine(item.getLine()));
                }
                break;
            }
            case 131: {

                InfoFlowSearchEntity formadatas = parseEntity(item.getData(), InfoFlowSearchEntity.class);
                if (formadatas != null) {
                    mQfModuleAdapters.add(new InfoFlowSearchAdapter(mContext, formadatas).setLine(item.getLine()));
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void delegateNotifyDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void deletePai(int itemId) {
        // The matching pai adapter is removed from the list. The list is then set back through
        // refreshAdapters before notifying, so the refresh sees the shortened list.
        InfoFlowPaiAdapter infoFlowPaiAdapter = findPaiAdapterBySideId(this, itemId);
        getModuleAdapters().remove(infoFlowPaiAdapter);
        refreshAdapters(getModuleAdapters());
        notifyDataSetChanged();
    }

    @Override
    public void deleteUserWithId(int toId) {
        // Entries for user toId are removed from the current module adapter list before update()
        // runs, so update sees the reduced list.
        deleteWithUserId(getModuleAdapters(), toId);
        update();
    }

}
