package event;

import com.qianfanyun.base.entity.forum.SortData;

/** Posted when an option of a filter group is chosen (tag "fliter_select"), with the option. */
public class FilterEvent {
    private String tag;
    private SortData.DataEntity data;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public SortData.DataEntity getData() {
        return data;
    }

    public void setData(SortData.DataEntity data) {
        this.data = data;
    }
}
