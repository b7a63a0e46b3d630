package app.ui3;

import com.rennolix.mp4mp3.videodownloader.R;

/** The colour resources of the dark theme; the window applies the dark style only for this class. */
public class DarkThemeColors extends ThemeColors {
    public DarkThemeColors() {
        super(R.color.dark_theme_text_primary_color, R.color.dark_theme_text_secondary_color,
                R.color.dark_theme_home_toolbar_icon_selected_color, R.color.dark_theme_home_toolbar_icon_not_selected_color,
                R.color.color_accent_dark, R.color.dark_theme_window_background_color, R.color.dark_theme_card_background_color,
                R.color.dark_theme_toolbar_background_color, R.color.dark_theme_status_bar_background_color,
                R.color.dark_theme_window_background_color, R.color.dark_theme_video_row_placeholder_color, false);
    }
}
