package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

/** The items of the module's horizontal list; a tap opens the item's direct. */
public class GoodsAdapter extends InfoFlowItemsAdapter {
    public GoodsAdapter(Context context) {
        super(context);
    }
}
