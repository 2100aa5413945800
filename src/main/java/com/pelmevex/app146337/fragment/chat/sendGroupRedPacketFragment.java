package com.pelmevex.app146337.fragment.chat;

import android.os.Bundle;

/**
 * The form of a red packet shared out among many (a group, a post, a pai): amount, number of
 * packets and message.
 */
public class sendGroupRedPacketFragment extends sendPersonRedPacketFragment {

    public static sendGroupRedPacketFragment newInstance(Bundle bundle) {
        sendGroupRedPacketFragment fragment = new sendGroupRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /** The sender chooses the number (0: read from the form). */
    @Override
    public int getPacketNum() {
        return 0;
    }
}
