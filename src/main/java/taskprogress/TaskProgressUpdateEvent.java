package taskprogress;

/** The reading task's progress changed. */
public class TaskProgressUpdateEvent {
}
