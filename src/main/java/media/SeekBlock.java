package media;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * What the player client reads from a video's player response: its id, title (label), length in
 * seconds, page and player URLs, status code, formats (MediaFormatInfo) and whether any needed a
 * signature, the manifest URLs still to load (redirectUrls), caption tracks (links), storyboard
 * levels (segments), and the request's key, token and details.
 */
public final class SeekBlock {
    public String id;
    public String label;
    public long duration;
    public String pageUrl;
    public String playerUrl;
    public String code;
    public boolean signed;
    public ArrayList formats;
    public HashSet<String> redirectUrls;
    public ArrayList links;
    public List segments;
    public String key;
    public String token;
    public String details;
    /** The listing fields that the stream extractor reads and the player client does not fill. */
    public String author, coverUrl, contextState;
    public long viewCount, timestamp;
    public List entries;
}
