package bus;

/** A general app-bus message: type says what data carries (3: the distance to a profile's owner). */
public class BusEvent {
    private int type;
    private Object data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
