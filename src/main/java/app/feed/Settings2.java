package app.feed;

import java.util.List;

import lombok.EqualsAndHashCode;

/**
 * Value type for one button, menu or setting entry of a feed: its texts, the commands it runs, the
 * section it opens and its state flags. A null toggled or disabled means the key was absent.
 */
@EqualsAndHashCode
public final class Settings2 {
    public String title;
    public String text;
    public String subtitle;
    public String description;
    public String caption;
    public String tooltip;
    public String footer;
    public Boolean toggled;
    public Boolean disabled;
    public boolean selected;
    public boolean alternateLayout;
    public ActionType2 actionType;
    public Command command;
    public Command navigationCommand;
    public Section section;
    public Metadata2 metadata;
    public Object icon;
    public Object image;
    public Settings2 header;
    public List<Settings2> children;
}
