/*
 * Pushes three colours to the settings presenter's activity host through the stored settings row,
 * printing any failure instead of throwing it.
 */
package app.ui3;

public final class AudioLevelController {
    public final SettingsRowView2 host;

    public AudioLevelController(SettingsRowView2 host) {
        this.host = host;
    }

    public final void setLevels(
            int cardFillColor,
            int bgColor,
            int btnBgColor
    ) {
        // Each argument goes to a different setter: btnBgColor sets the card colour, cardFillColor
        // the text colours and bgColor the title colour.
        SettingsRowView2 RowView = host;
        try {
            ((SettingsPresenter) RowView.presenter).activityHost.setCardColor(
                    btnBgColor, true);
            ((SettingsPresenter) RowView.presenter).activityHost.setTextColors(
                    cardFillColor, true);
            ((SettingsPresenter) RowView.presenter).activityHost.setTitleColor(
                    bgColor, true);
        } catch (Exception ignored) {
            // An exception, including a failed presenter cast, is printed, and the setters after
            // the failing one are skipped.
            ignored.printStackTrace();
        }

    }
}
