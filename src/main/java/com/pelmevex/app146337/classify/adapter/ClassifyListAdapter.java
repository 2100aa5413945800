/*
 * Assembles the modules of a classified feed on a vlayout delegate adapter. setData drops all
 * existing modules and always puts an ad module first. It then hands each feed entry to addItem,
 * and addFeed appends later pages the same way. Both methods end by refreshing the module list and
 * the whole view. onAddModuleItem turns a typed module entry into the matching row adapter and
 * copies the item's read flag from clickedIds, so setClicked has to be called before the rows are
 * built for the marks to show.
 */
package com.pelmevex.app146337.classify.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.pelmevex.app146337.classify.entity.ClassifyItemEntity;
import com.pelmevex.app146337.classify.entity.ClassifyListEntity;
import com.pelmevex.app146337.classify.entity.ClassifyStatisticsEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ClassifyListAdapter extends BaseQfDelegateAdapter {

    /**
     * Never null: it is created here and setClicked only clears and refills it.
     */
    public List<Integer> clickedIds = new ArrayList<>();//上次已阅读过的

    public ClassifyListAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    /**
     * dataEntity must not be null because getFeed is called on it. Clearing first means a new data
     * set fully replaces the old modules.
     */
    public void setData(ClassifyListEntity.DataEntity dataEntity) {
        getModuleAdapters().clear();

        // The ad module gets this adapter and the live module list so its close button can remove
        // it from both.
        ClassifyListAdAdapter adAdapter = new ClassifyListAdAdapter(context, dataEntity, this, getModuleAdapters());
        getModuleAdapters().add(adAdapter);

        // A null or empty feed sets the footer to FOOTER_NO_MORE; a feed with items leaves the
        // footer state as it was.
        if (null != dataEntity.getFeed() && dataEntity.getFeed().size() > 0) {
            List<ModuleItemEntity> itemEntities = dataEntity.getFeed();
            for (int i = 0; i < itemEntities.size();i++) {
                addItem(itemEntities.get(i));
            }
        } else {
            setFooterState(FOOTER_NO_MORE);
        }
        // The refresh and notify run once, after every item is added, rather than once per item.
        refreshAdapters(getModuleAdapters());
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing. A null list still triggers a refresh, and an empty list does not
     * change the footer.
     */
    public void addFeed(List<ModuleItemEntity> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                addItem(list.get(i));
            }
        }
        refreshAdapters(getModuleAdapters());
        notifyDataSetChanged();
    }

    /**
     * The ids are copied, so later changes to the caller's list do not affect this one. A null
     * argument makes addAll throw a NullPointerException.
     */
    public void setClicked(List<Integer> clickedIds) {
        this.clickedIds.clear();
        this.clickedIds.addAll(clickedIds);
    }

    public final boolean isClicked(int id) {
        // The int is boxed before contains, so it matches by value; for example id 42 matches a
        // stored Integer 42.
        return null != clickedIds && clickedIds.size() > 0 && clickedIds.contains(id);
    }

    @Override
    public void onAddModuleItem(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {
        // Each known type parses its data, sets the read flag and appends an adapter with the
        // entry's line setting to getModuleAdapters(). An entry that fails to parse into a
        // non-null entity adds nothing.
        switch (moduleItemEntity.getType()) {

            case 311:

                ClassifyItemEntity listEntity = parseEntity(moduleItemEntity.getData(), ClassifyItemEntity.class);
                if (null != listEntity) {
                    listEntity.setClicked(isClicked(listEntity.getInfo_id()));
                    getModuleAdapters().add(new ClassifyPaiAdapter(context, listEntity).setLine(moduleItemEntity.getLine()));
                }
                break;
            //  月嫂保洁
            case 313:

                ClassifyItemEntity yueSaoEntity = parseEntity(moduleItemEntity.getData(), ClassifyItemEntity.class);
                if (null != yueSaoEntity) {
                    yueSaoEntity.setClicked(isClicked(yueSaoEntity.getInfo_id()));
                    getModuleAdapters().add(new HouseKeepAdapter(context, yueSaoEntity).setLine(moduleItemEntity.getLine()));
                }
                break;

            //     二手房
            case 312:

                ClassifyItemEntity erShouFangEntity = parseEntity(moduleItemEntity.getData(), ClassifyItemEntity.class);
                if (null != erShouFangEntity) {
                    erShouFangEntity.setClicked(isClicked(erShouFangEntity.getInfo_id()));
                    getModuleAdapters().add(new SecondHouseAdapter(context, erShouFangEntity).setLine(moduleItemEntity.getLine()));
                }
                break;

//                拼车
            case 315:

                ClassifyItemEntity carpoolEntity = parseEntity(moduleItemEntity.getData(), ClassifyItemEntity.class);
                if (null != carpoolEntity) {
                    carpoolEntity.setClicked(isClicked(carpoolEntity.getInfo_id()));
                    getModuleAdapters().add(new CarpoolAdapter(context, carpoolEntity).setLine(moduleItemEntity.getLine()));
                }
                break;

//                招聘
            case 314:

                ClassifyItemEntity recruitEntity = parseEntity(moduleItemEntity.getData(), ClassifyItemEntity.class);
                if (null != recruitEntity) {
                    recruitEntity.setClicked(isClicked(recruitEntity.getInfo_id()));
                    getModuleAdapters().add(new RecruitAdapter(context, recruitEntity).setLine(moduleItemEntity.getLine()));
                }
                break;

            case 316:
                ClassifyItemEntity articleEntity = parseEntity(moduleItemEntity.getData(), ClassifyItemEntity.class);
                if (null != articleEntity) {
                    articleEntity.setClicked(isClicked(articleEntity.getInfo_id()));
                    getModuleAdapters().add(new HomeOneImageAdapter(context, articleEntity).setLine(moduleItemEntity.getLine()));
                }
                break;

            // This type parses into a statistics entity and gets no read flag.
            case 301:
                ClassifyStatisticsEntity staticsEntity = parseEntity(moduleItemEntity.getData(), ClassifyStatisticsEntity.class);
                if (null != staticsEntity) {
                    getModuleAdapters().add(new ClassifyStatisticsAdapter(context, staticsEntity).setLine(moduleItemEntity.getLine()));
                }
                break;

            // Unknown types add no module, so their entries are dropped silently.
            default:
        }

    }
}
