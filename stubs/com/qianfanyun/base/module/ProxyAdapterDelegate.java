// Stand-in for the maker's com.qianfanyun.base.module.ProxyAdapterDelegate: what a module adapter asks of the page adapter that holds it (refresh, drop a deleted post, drop a blocked user's posts).
package com.qianfanyun.base.module;

import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.qianfan.module.adapter.pai.InfoFlowPaiAdapter;

import java.util.Iterator;
import java.util.List;

public interface ProxyAdapterDelegate {
    void delegateNotifyDataSetChanged();

    void deletePai(int itemId);

    void deleteUserWithId(int toId);

    /** The pai module of the post itemId in adapter (null when there is none). */
    default InfoFlowPaiAdapter findPaiAdapterBySideId(BaseQfDelegateAdapter adapter, int itemId) {
        for (QfModuleAdapter module : adapter.getModuleAdapters()) {
            if (module instanceof InfoFlowPaiAdapter && ((InfoFlowPaiAdapter) module).getData().getId() == itemId) {
                return (InfoFlowPaiAdapter) module;
            }
        }
        return null;
    }

    /** Takes the pai modules of user toId out of adapters. */
    default void deleteWithUserId(List<QfModuleAdapter> adapters, int toId) {
        for (Iterator<QfModuleAdapter> it = adapters.iterator(); it.hasNext(); ) {
            QfModuleAdapter module = it.next();
            if (module instanceof InfoFlowPaiAdapter && ((InfoFlowPaiAdapter) module).getData().getUser_id() == toId) {
                it.remove();
            }
        }
    }
}
