package event;

/** A board was collected (status 1) or uncollected (0): its fid, name and logo, and where the board list shows it. */
public class ForumFollowEvent {
    private int status;
    private boolean fromAllPlat;
    private int childPlatIndex;
    private int fid;
    private String name;
    private String logo;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public boolean isFromAllPlat() { return fromAllPlat; }
    public void setFromAllPlat(boolean fromAllPlat) { this.fromAllPlat = fromAllPlat; }
    public int getChildPlatIndex() { return childPlatIndex; }
    public void setChildPlatIndex(int childPlatIndex) { this.childPlatIndex = childPlatIndex; }
    public int getFid() { return fid; }
    public void setFid(int fid) { this.fid = fid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLogo() { return logo; }
    public void setLogo(String logo) { this.logo = logo; }
}
