package theme;

/** The site's look: TAB_STYLE picks the tab bar style (1 plain, 2 bold with a half-width indicator, 3 bold with a rounded full-width indicator). */
public class UiThemeConfig {
    public static int TAB_STYLE = 1;
}
