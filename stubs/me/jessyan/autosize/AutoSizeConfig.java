// Stand-in for me.jessyan.autosize.AutoSizeConfig (AndroidAutoSize, not served on Maven Central).
package me.jessyan.autosize;

/**
 * Stores only the adapt listener and font-scale flag, unlike AndroidAutoSize's fuller config.
 */
public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private onAdaptListener listener;
    private boolean excludeFontScale;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        this.listener = listener;
        return this;
    }

    public onAdaptListener getOnAdaptListener() {
        return listener;
    }

    public AutoSizeConfig setExcludeFontScale(boolean exclude) {
        this.excludeFontScale = exclude;
        return this;
    }

    public boolean isExcludeFontScale() {
        return excludeFontScale;
    }
}
