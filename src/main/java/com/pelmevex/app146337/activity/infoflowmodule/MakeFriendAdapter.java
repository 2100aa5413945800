package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;

/** The items of the module's horizontal list; a tap opens the item's direct. */
public class MakeFriendAdapter extends InfoFlowItemsAdapter {
    public MakeFriendAdapter(Context context) {
        super(context);
    }
}
