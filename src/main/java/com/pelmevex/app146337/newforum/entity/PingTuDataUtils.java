package com.pelmevex.app146337.newforum.entity;

import com.pelmevex.app146337.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The collage layouts of a set of pictures: "1" one above the other, "2" side by side, "3" a grid
 * of two (four and more pictures: three) columns. Each cell is 300 units square.
 */
public class PingTuDataUtils {
    private static final int CELL = 300;

    public static List<PingTuModel> getPinTuData(List<String> pics) {
        List<PingTuModel> models = new ArrayList<>();
        models.add(layout("1", R.mipmap.pingtu_vertical_normal, R.mipmap.pingtu_vertical_select, pics, 1));
        models.add(layout("2", R.mipmap.pingtu_horizontal_normal, R.mipmap.pingtu_horizontal_select, pics, pics.size()));
        models.add(layout("3", R.mipmap.pingtu_grid_normal, R.mipmap.pingtu_grid_select, pics, pics.size() >= 4 ? 3 : 2));
        return models;
    }

    /** The pictures in rows of columns cells. */
    private static PingTuModel layout(String type, int normal, int select, List<String> pics, int columns) {
        List<SingleImageInfo> infos = new ArrayList<>();
        for (int i = 0; i < pics.size(); i++) {
            infos.add(new SingleImageInfo(pics.get(i), (i % columns) * CELL, (i / columns) * CELL, CELL, CELL));
        }
        int rows = (pics.size() + columns - 1) / columns;
        return new PingTuModel(type, normal, select, columns * CELL, rows * CELL, infos);
    }
}
