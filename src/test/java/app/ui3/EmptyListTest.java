package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import org.junit.Test;

/**
 * The shared empty list: it iterates over nothing, equals any other empty list, and refuses
 * changes and every index but 0.
 */
public class EmptyListTest {

    @Test
    public void itIteratesOverNothingAndEqualsAnyEmptyList() {
        List<?> list = EmptyList.INSTANCE;
        ListIterator<?> it = list.listIterator();

        assertFalse(it.hasNext());
        assertFalse(it.hasPrevious());
        assertEquals(-1, it.previousIndex());
        assertThrows(NoSuchElementException.class, it::next);
        assertEquals(new ArrayList<>(), list);
        assertEquals(Collections.emptyList().hashCode(), list.hashCode());
        assertSame(list, list.subList(0, 0));
    }

    @Test
    public void indexesOtherThanZeroAndChangesAreRefused() {
        List<?> list = EmptyList.INSTANCE;

        assertThrows(IndexOutOfBoundsException.class, () -> list.listIterator(1));
        assertThrows(IndexOutOfBoundsException.class, () -> list.subList(0, 1));
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(0));
        assertThrows(UnsupportedOperationException.class, list::clear);
        assertThrows(UnsupportedOperationException.class, () -> list.listIterator().remove());
    }
}
