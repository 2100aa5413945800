/*
 * Holds a module title bar's settings, filled field by field through the nested Builder.
 */
package common.base.core.config.module.info.top;

/** What a module's title bar shows: its title (show_title 1 shows it) and the description on its right, which leads to direct. */
public class ModuleTopConfig {
    public String title;
    public int showTitle;
    public int descStatus;
    public String descContent;
    public String direct;

    public static class Builder {
        /**
         * A Builder fills a single config, and build returns that same object on every call. A
         * setter called after build therefore also changes a config that was already handed out.
         */
        private final ModuleTopConfig config = new ModuleTopConfig();

        public Builder setTitle(String title) {
            config.title = title;
            return this;
        }

        public Builder setShowTitle(int showTitle) {
            config.showTitle = showTitle;
            return this;
        }

        public Builder setDescStatus(int descStatus) {
            config.descStatus = descStatus;
            return this;
        }

        public Builder setDescContent(String descContent) {
            config.descContent = descContent;
            return this;
        }

        public Builder setDirect(String direct) {
            config.direct = direct;
            return this;
        }

        public ModuleTopConfig build() {
            return config;
        }
    }
}
