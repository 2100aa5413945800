// Stand-in for b7.a_2, the obfuscated AndroidLogAdapter of the logger library the maker bundles (not served).
package b7;

public class a_2 {
    private final l_2 format;

    public a_2(l_2 format) {
        this.format = format;
    }

    /** isLoggable */
    public boolean b(int priority, String tag) {
        return true;
    }

    /** log */
    public void a(int priority, String tag, String message) {
        format.log(priority, tag, message);
    }
}
