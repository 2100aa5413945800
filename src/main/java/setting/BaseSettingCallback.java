/*
 * isSuccess tells whether the base settings arrived; UserPermission answers each loadBaseSetting
 * call at most once.
 */
package setting;

/** Answers UserPermission.loadBaseSetting. */
public interface BaseSettingCallback {
    void onBaseSettingReceived(boolean isSuccess);
}
