// Stand-in for b7.h_2, the obfuscated LogStrategy of the logger library the maker bundles (not served): writes one log line.
package b7;

public interface h_2 {
    void a(int priority, String tag, String message);
}
