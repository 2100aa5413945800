// Stand-in for an obfuscated maker class (s1.ActivityState): a screen's saved state; the code only declares a field of it.
package s1;

public class ActivityState {
}
