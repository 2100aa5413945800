package event;

/** Asks the profile's data tab to load the dating profile again. */
public class ReloadUserInfoEvent {
}
