package app.media3;

import static org.junit.Assert.assertEquals;
import static strings.StringDecoder.decode;
import static strings.StringDecoder.table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import app.model.FormatInfo;

/**
 * The order that the search results' formats are listed in: by the number that leads the alias,
 * up to the separator, lowest first; an alias that does not start with a number counts as 0.
 */
public class FormatOrderTest {

    private static FormatInfo format(String alias) {
        return new FormatInfo(alias, "mp4");
    }

    @Test
    public void formatsSortByTheNumberThatLeadsTheirAlias() {
        String separator = decode(-379479018376308L, table);
        FormatInfo hd = format("1080" + separator + "MP4");
        FormatInfo sd = format("360" + separator + "MP4");
        FormatInfo plain = format("720");
        FormatInfo named = format("AUDIO" + separator + "M4A");
        List<FormatInfo> formats = new ArrayList<>(Arrays.asList(hd, named, plain, sd));

        Collections.sort(formats, new MultiComparator(1));

        assertEquals(Arrays.asList(named, sd, plain, hd), formats);
    }
}
