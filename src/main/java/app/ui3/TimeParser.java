package app.ui3;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timing.TimestampMatch;

/**
 * Utility class for parsing timestamps from text content.
 */
public abstract class TimeParser {
    
    /**
     * Matches m:ss or h:mm:ss with each field capped at 59; a word boundary is required on both
     * sides so longer colon runs such as 1:2:3:4 are rejected.
     */
    public static final Pattern TIMESTAMP_PATTERN =
            Pattern.compile("(?:^|(?!:)\\W)(?:([0-5]?[0-9]):)?([0-5]?[0-9]):([0-5][0-9])(?=$|(?!:)\\W)");
    
    /**
     * Parse a timestamp match into start and end positions plus total seconds.
     * 
     * @param matcher the regex matcher containing the timestamp
     * @param text the full text being examined
     * @return TimestampMatch with parsed data or null if invalid
     */
    public static TimestampMatch parseTimestamp(Matcher matcher, String text) {
        // Group 1 is absent for the two-part form, so the span then starts at the minutes group.
        int startPos = matcher.start(1);
        if (startPos == -1) {
            startPos = matcher.start(2);
        }
        int endPos = matcher.end(3);
        
        String timeString = text.substring(startPos, endPos);
        // For "1:02:03" this gives 3723 seconds; for "12:34" it gives 754.
        String[] parts = timeString.split(":");
        int totalSeconds = 0;
        
        if (parts.length == 3) {
            totalSeconds += 3600 * Integer.parseInt(parts[0]);
            totalSeconds += 60 * Integer.parseInt(parts[1]);
            totalSeconds += Integer.parseInt(parts[2]);
        } else if (parts.length == 2) {
            totalSeconds += 60 * Integer.parseInt(parts[0]);
            totalSeconds += Integer.parseInt(parts[1]);
        } else {
            return null;
        }
        
        TimestampMatch info = new TimestampMatch();
        info.start = startPos;
        info.end = endPos;
        info.seconds = totalSeconds;
        return info;
    }
}
