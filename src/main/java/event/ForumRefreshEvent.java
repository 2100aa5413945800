package event;

/** Posted when the board page is pulled to refresh; the page of tab tabId reloads its list. */
public class ForumRefreshEvent {
    private int tabId;

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }
}
