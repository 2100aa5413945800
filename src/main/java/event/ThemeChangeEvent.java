package event;

/**
 * A bus event: the app's theme was changed, so open screens lay their frame again.
 */
public class ThemeChangeEvent {
}
