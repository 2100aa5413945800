package com.pelmevex.app146337.fragment.packet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app146337.R;

/**
 * The red packet records' tab 现金红包 (RedPacketListActivity, `type` 1: the wallet's 红包记录). No
 * first-commit file names an API, entity or rows of these records, so it shows nothing.
 */
public class RedPacketShareFragment extends Fragment {

    public static RedPacketShareFragment newInstance() {
        return new RedPacketShareFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_red_packet_share, container, false);
    }
}
