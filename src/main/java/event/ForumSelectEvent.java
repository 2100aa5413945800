/*
 * An immutable event holding the picked board's fid, name and theme type. All three are set in the
 * constructor and are only read through getters.
 */
package event;

import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

/** The board chosen on the board picker of the publish screen. */
public class ForumSelectEvent {
    private final int fid;
    private final String forumName;
    private final ThemeTypeEntity themeType;

    public ForumSelectEvent(int fid, String forumName, ThemeTypeEntity themeType) {
        this.fid = fid;
        this.forumName = forumName;
        this.themeType = themeType;
    }

    public int getFid() {
        return fid;
    }

    public String getForumName() {
        return forumName;
    }

    public ThemeTypeEntity getThemeType() {
        return themeType;
    }
}
