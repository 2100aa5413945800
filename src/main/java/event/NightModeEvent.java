package event;

/**
 * A bus event: the day/night mode was changed, so open screens lay their frame again.
 */
public class NightModeEvent {
}
