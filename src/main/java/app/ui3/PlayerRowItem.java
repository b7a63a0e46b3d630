package app.ui3;

/** The settings list's player entry (its row is a MediaRowView). */
public final class PlayerRowItem {
}
