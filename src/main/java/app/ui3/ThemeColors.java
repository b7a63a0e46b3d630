package app.ui3;

import android.graphics.Color;

import com.rennolix.mp4mp3.videodownloader.R;

/**
 * The colour resources of the light theme, read by the views that recolour themselves when the
 * theme changes. DarkThemeColors holds the dark theme's. Several fields carry the same resource
 * under the names that different views read.
 */
public class ThemeColors {
    /** The status bar colour (a colour value, not a resource) while the player panel is expanded. */
    public static int expandedStatusBarColor = Color.BLACK;

    public int textColor;
    public int textColorRes;
    public int titleColor;
    public int subTextColor;
    public int subtitleColor;
    public int infoColor;
    public int secondary;
    public int secondaryColor;
    /** The "subscribed" label of a channel the user follows. */
    public int subscribedTextColor;
    public int iconColor;
    public int iconColorRes;
    public int selectedColor;
    public int unselectedColor;
    public int accent;
    public int accentColor;
    public int highlightColor;
    public int primaryColor;
    public int background;
    public int backgroundColor;
    public int windowBackgroundColor;
    public int cardColor;
    public int toolbar;
    public int toolbarColor;
    public int statusBar;
    public int statusBarColor;
    public int navigationBarColor;
    public int placeholder;
    public int placeholderRes;
    /** True where the bars are light, so their icons are drawn dark. */
    public boolean lightStatusBar;
    public boolean lightNavigationBar;

    public ThemeColors() {
        this(R.color.light_theme_text_primary_color, R.color.light_theme_text_secondary_color,
                R.color.light_theme_home_toolbar_icon_selected_color, R.color.light_theme_home_toolbar_icon_not_selected_color,
                R.color.color_accent, R.color.light_theme_window_background_color, R.color.light_theme_card_background_color,
                R.color.light_theme_toolbar_background_color, R.color.light_theme_status_bar_background_color,
                R.color.light_theme_navigation_bar_background_color, R.color.light_theme_video_row_placeholder_color, true);
    }

    protected ThemeColors(int text, int secondaryText, int selected, int unselected, int accentRes, int window, int card,
                          int toolbarRes, int statusBarRes, int navigationBar, int placeholderColor, boolean lightBars) {
        textColor = textColorRes = titleColor = text;
        subTextColor = subtitleColor = infoColor = secondary = secondaryColor = subscribedTextColor = secondaryText;
        iconColor = iconColorRes = unselectedColor = unselected;
        selectedColor = selected;
        accent = accentColor = highlightColor = accentRes;
        background = backgroundColor = windowBackgroundColor = window;
        cardColor = card;
        primaryColor = toolbar = toolbarColor = toolbarRes;
        statusBar = statusBarColor = statusBarRes;
        navigationBarColor = navigationBar;
        placeholder = placeholderRes = placeholderColor;
        lightStatusBar = lightNavigationBar = lightBars;
    }
}
