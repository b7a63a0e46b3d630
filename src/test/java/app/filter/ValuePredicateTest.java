package app.filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.apache.commons.io.IOCase;
import org.apache.commons.lang3.tuple.Pair;
import org.junit.Test;

import zr.AudioFormat;

/**
 * Each kind compares its value with its own part of the input: a case rule's name, a wildcard, a
 * context entry's label, an audio format's codec.
 */
public class ValuePredicateTest {

    @Test
    public void comparesTheValueWithThePartThatTheKindNames() {
        assertTrue(new ValuePredicate("Sensitive", 3).test(IOCase.SENSITIVE));
        assertFalse(new ValuePredicate("Sensitive", 3).test(IOCase.INSENSITIVE));
        assertTrue(new ValuePredicate("song.mp3", 9).test("*.mp3"));
        assertFalse(new ValuePredicate("song.m4a", 9).test("*.mp3"));
        assertTrue(new ValuePredicate("url", 10).test(Pair.of("url", "x")));
        AudioFormat opus = new AudioFormat("opus", "audio/webm", "en");
        assertTrue(new ValuePredicate("opus", 11).test(opus));
        assertFalse(new ValuePredicate("opus", 12).test(opus));
    }
}
