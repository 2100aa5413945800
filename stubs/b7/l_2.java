// Stand-in for b7.l_2, the obfuscated PrettyFormatStrategy of the logger library the maker bundles (not served): tag + strategy.
package b7;

public class l_2 {
    public final boolean showThreadInfo;
    public final int methodCount;
    public final int methodOffset;
    public final h_2 strategy;
    public final String tag;

    private l_2(Builder b) {
        showThreadInfo = b.showThreadInfo;
        methodCount = b.methodCount;
        methodOffset = b.methodOffset;
        strategy = b.strategy;
        tag = b.tag;
    }

    /** newBuilder() */
    public static Builder k() {
        return new Builder();
    }

    /** Writes message through the strategy under this format's tag. */
    public void log(int priority, String tag, String message) {
        String t = tag == null ? this.tag : this.tag + "-" + tag;
        if (showThreadInfo) message = "Thread: " + Thread.currentThread().getName() + "\n" + message;
        if (strategy != null) strategy.a(priority, t, message);
    }

    public static class Builder {
        boolean showThreadInfo = true;
        int methodCount = 2;
        int methodOffset;
        h_2 strategy;
        String tag = "PRETTY_LOGGER";

        /** showThreadInfo */
        public Builder e(boolean v) { showThreadInfo = v; return this; }
        /** methodCount */
        public Builder c(int v) { methodCount = v; return this; }
        /** methodOffset */
        public Builder d(int v) { methodOffset = v; return this; }
        /** logStrategy */
        public Builder b(h_2 v) { strategy = v; return this; }
        /** tag */
        public Builder f(String v) { tag = v; return this; }
        /** build */
        public l_2 a() { return new l_2(this); }
    }
}
