package functional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.function.FailableBiFunction;
import org.apache.commons.lang3.function.FailableBiPredicate;
import org.junit.Test;

import functional2.ClassHierarchyIterable;
import functional2.FailableBiFunctionAdapter;
import functional2.FailableBiPredicateAdapter;

/**
 * The adapters between the codec and lang libraries' callbacks: patterns match by their mode,
 * failable calls pass through, and the class walk takes in interfaces only when asked.
 */
public class LibraryAdaptersTest {

    @Test
    public void patternModesMatchWholeStartOrEnd() {
        assertTrue(new PatternMatcher("ab", 0).isMatch("ab"));
        assertFalse(new PatternMatcher("ab", 0).isMatch("abc"));
        assertTrue(new PatternMatcher("ab", 1).isMatch("abc"));
        assertFalse(new PatternMatcher("ab", 1).isMatch("cab"));
        assertTrue(new PatternMatcher("ab", 2).isMatch("cab"));
    }

    @Test
    public void failableCallsPassThroughAndCheckedFailuresComeBackUnchecked() {
        FailableBiFunction<Object, Object, Object, Exception> join = (a, b) -> a + "+" + b;
        assertEquals("x+y", new FailableBiFunctionAdapter(join, 1).apply("x", "y"));
        FailableBiPredicate<Object, Object, Exception> failing = (a, b) -> { throw new java.io.IOException("no"); };
        try {
            new FailableBiPredicateAdapter(failing, 1).test("x", "y");
            fail();
        } catch (java.io.UncheckedIOException e) {
            assertEquals("no", e.getCause().getMessage());
        }
    }

    @Test
    public void predicatesMatchFileNamesAndLanguages() {
        assertTrue(new PredicateAdapter(java.nio.file.Paths.get("dir", "song.mp3"), 4).test("*.mp3"));
        assertFalse(new PredicateAdapter(java.nio.file.Paths.get("dir", "song.mp3"), 4).test("*.txt"));
        Object some = org.apache.commons.codec.language.bm.Languages.LanguageSet.from(
                new java.util.HashSet<>(Arrays.asList("english", "french")));
        assertTrue(new PredicateAdapter(some, 0).test("french"));
        assertFalse(new PredicateAdapter(some, 0).test("german"));
    }

    @Test
    public void listConsumerKeepsWordEndsListsAndStreamsOnce() {
        ArrayList<Object> words = new ArrayList<>();
        new ListConsumer(0, words).accept("d'angelo");
        new ListConsumer(1, words).accept(Arrays.asList("a", "b"));
        assertEquals(Arrays.asList("angelo", "a", "b"), words);

        ArrayList<Object> streams = new ArrayList<>();
        media.MediaItem2 stream = new media.MediaItem2() { };
        new ListConsumer(2, streams).accept(stream);
        new ListConsumer(2, streams).accept(stream);
        assertEquals(1, streams.size());
    }

    @Test
    public void classWalkTakesInterfacesOnlyWhenAsked() {
        List<Object> plain = new ArrayList<>();
        new ClassHierarchyIterable(ArrayList.class, 0).forEach(plain::add);
        assertEquals(Arrays.asList(ArrayList.class, java.util.AbstractList.class,
                java.util.AbstractCollection.class, Object.class), plain);

        List<Object> all = new ArrayList<>();
        new ClassHierarchyIterable(new ClassHierarchyIterable(ArrayList.class, 0), 1).forEach(all::add);
        assertTrue(all.contains(List.class));
        assertTrue(all.contains(java.util.RandomAccess.class));
    }
}
