package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.regex.Matcher;

import org.junit.Test;

import timing.TimestampMatch;

/**
 * The timestamps that a comment's links jump to: where the match stands in the text and the time
 * it names, in either the minutes or the hours form.
 */
public class TimeParserTest {

    private static TimestampMatch first(String text) {
        Matcher matcher = TimeParser.TIMESTAMP_PATTERN.matcher(text);
        if (!matcher.find()) {
            return null;
        }
        return TimeParser.parseTimestamp(matcher, text);
    }

    @Test
    public void hoursAndMinutesFormsGiveSecondsAndSpan() {
        TimestampMatch hours = first("see 1:02:03 here");
        assertEquals(3723, hours.seconds);
        assertEquals(4, hours.start);
        assertEquals(11, hours.end);

        TimestampMatch minutes = first("at 12:34");
        assertEquals(754, minutes.seconds);
        assertEquals(3, minutes.start);
        assertEquals(8, minutes.end);
    }

    @Test
    public void longerColonRunsAndOutOfRangeSecondsAreNoTimestamp() {
        assertNull(first("1:2:3:4"));
        assertNull(first("12:60"));
    }
}
