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
 * The red packet records' tab 活动红包 (RedPacketListActivity, `type` 0: RewardRedPackDetailActivity's
 * 红包记录 link and go-to-account button). No first-commit file names an API, entity or rows of these
 * records, so it shows nothing.
 */
public class RedPacketActivitiesFragment extends Fragment {

    public static RedPacketActivitiesFragment newInstance() {
        return new RedPacketActivitiesFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_red_packet_activities, container, false);
    }
}
