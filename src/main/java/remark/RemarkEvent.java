package remark;

/** The remark (note name) the user set for another user. */
public class RemarkEvent {
    private final String remark;

    public RemarkEvent(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }
}
