package event;

/** Posted when a theme type is chosen in the theme filter (tag "THEME_CHANGE"), with its type id. */
public class ThemeEvent {
    private String tag;
    private int typeId;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
