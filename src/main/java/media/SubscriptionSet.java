package media;

import java.util.ArrayList;

/**
 * One storyboard level of a player response: its image files, the frame count (zoomLevel), the
 * interval (timeLimit), its index and size fields and the rows and columns of a sheet.
 */
public final class SubscriptionSet {
    public ArrayList<String> fileNames;
    public int zoomLevel;
    public int timeLimit;
    public int cellId;
    public int threshold;
    public int rowCount;
    public int colCount;
}
