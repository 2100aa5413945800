package com.pelmevex.app146337.util;

import java.util.ArrayList;
import java.util.List;

/** Records what the user opened (type 1: a thread, with its id and board) for the recommendation tracking. */
public class TrackUtils {
    private static TrackUtils instance;
    private final List<int[]> tracks = new ArrayList<>();

    public static synchronized TrackUtils getInstance() {
        if (instance == null) instance = new TrackUtils();
        return instance;
    }

    public synchronized void track(int type, int id, int fid) {
        tracks.add(new int[]{type, id, fid});
    }
}
