package router;

import java.util.LinkedHashSet;
import java.util.Set;

/** The screens that a shared forum board may be forwarded to, by simple class name. */
public class RouteRegistry {
    public static final RouteRegistry INSTANCE = new RouteRegistry();
    private final Set<String> routes = new LinkedHashSet<>();

    public void register(String name) {
        routes.add(name);
    }

    public boolean isRegistered(String name) {
        return routes.contains(name);
    }
}
