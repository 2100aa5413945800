package debug;

/** An entry of a screen's debug menu: its name, and what it does (returns the text to show). */
public abstract class DebugFunction {
    public final String name;

    public DebugFunction(String name) {
        this.name = name;
    }

    public abstract String call() throws Exception;
}
