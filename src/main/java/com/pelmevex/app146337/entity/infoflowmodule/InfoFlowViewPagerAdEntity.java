package com.pelmevex.app146337.entity.infoflowmodule;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

/** The ad carousel: type 1, 4 or 5 the main carousel, 2 or 3 the small one; advert_show > 0 lets the user close an ad. */
public class InfoFlowViewPagerAdEntity extends ModuleItemBaseData<InfoFlowViewPagerAdEntity.Item> {
    public int type;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    public static class Item extends ModuleItemBaseData.Item {
        public int advert_show;
        /** Set once its exposure was reported. */
        public boolean hasPv;

        public int getAdvert_show() { return advert_show; }
        public void setAdvert_show(int advert_show) { this.advert_show = advert_show; }
    }
}
