// Stand-in for the maker's obfuscated t0.UserInfoChangedEvent: the bus event posted when the user's info changed (the anonymous home page reloads on it).
package t0;

public class UserInfoChangedEvent {
}
