package event;

/** Posted on the bus when the user has logged out (e.g. after deleting the account). */
public class UserLogoutEvent {
}
