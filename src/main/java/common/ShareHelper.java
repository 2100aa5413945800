package common;

/** The share helper a thread page keeps (the page only declares it). */
public class ShareHelper {
}
