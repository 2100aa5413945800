// Stand-in for the maker's com.qianfanyun.base.wedgit.expression.ExpressionDataManager: the sticker sets found in the app's files dir.
package com.qianfanyun.base.wedgit.expression;

import android.content.Context;

import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.wangjing.utilslibrary.ActivityStackUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExpressionDataManager {
    /** Stickers read from the files dir have absolute paths; others name an asset. */
    public static final String LOCAL_PATH_PREFIX = "/";
    private static ExpressionDataManager instance;
    private final List<ExpressionClassification> classifications = new ArrayList<>();

    public static synchronized ExpressionDataManager getInstance() {
        if (instance == null) instance = new ExpressionDataManager();
        return instance;
    }

    /** Reads files/expression/<set>/<sticker> into the sticker sets. */
    public void init() {
        classifications.clear();
        Context context = ActivityStackUtils.getContext();
        if (context == null) return;
        File[] sets = new File(context.getFilesDir(), "expression").listFiles();
        if (sets == null) return;
        for (File set : sets) {
            if (!set.isDirectory()) continue;
            ExpressionClassification c = new ExpressionClassification();
            c.name = set.getName();
            File[] files = set.listFiles();
            if (files != null) {
                for (File f : files) {
                    EveryExpression e = new EveryExpression();
                    e.setName(f.getName());
                    e.setLocalSmilePath(f.getAbsolutePath());
                    c.allExpression.add(e);
                }
            }
            classifications.add(c);
        }
    }

    public List<ExpressionClassification> getClassifications() {
        return classifications;
    }
}
