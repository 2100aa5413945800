package status;

/**
 * Posted on the bus when a list picker's item is chosen: the picker's type, the item's text and
 * its 1-based position.
 */
public class ListSelectionEvent {
    private int type;
    private String content;
    private int position;
    /** The changed profile info (type 23: the dating nickname). */
    private com.pelmevex.app146337.entity.my.BasicInfoEntity basicInfoEntity;

    public com.pelmevex.app146337.entity.my.BasicInfoEntity getBasicInfoEntity() {
        return basicInfoEntity;
    }

    public void setBasicInfoEntity(com.pelmevex.app146337.entity.my.BasicInfoEntity basicInfoEntity) {
        this.basicInfoEntity = basicInfoEntity;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
