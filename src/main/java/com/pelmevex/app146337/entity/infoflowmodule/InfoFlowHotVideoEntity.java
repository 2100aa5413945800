package com.pelmevex.app146337.entity.infoflowmodule;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

/** The hot videos module; its last item leads to the whole list (direct). */
public class InfoFlowHotVideoEntity extends ModuleItemBaseData<InfoFlowHotVideoEntity.ItemsBean> {
    public static class ItemsBean {
        public int sid;
        public String cover;
        public String content;
        public String direct;
        public int like_num;
    }
}
