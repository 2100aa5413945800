package events;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

/** A new header module for the open profile page. */
public class HeaderUpdateEvent {
    private final ModuleItemEntity data;

    public HeaderUpdateEvent(ModuleItemEntity data) {
        this.data = data;
    }

    public ModuleItemEntity getData() {
        return data;
    }
}
