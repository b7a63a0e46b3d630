package app.exceptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Several failures thrown as one; each is kept in order and added as a suppressed exception.
 */
public final class CompositeException extends RuntimeException {

    private static final long serialVersionUID = 3026362227162912146L;

    private final List<Throwable> exceptions;

    public CompositeException(Iterable<? extends Throwable> errors) {
        super(count(errors) + " exceptions occurred. ");
        List<Throwable> list = new ArrayList<>();
        for (Throwable throwable : errors) {
            list.add(throwable);
            this.addSuppressed(throwable);
        }
        this.exceptions = Collections.unmodifiableList(list);
    }

    private static int count(Iterable<? extends Throwable> errors) {
        int n = 0;
        for (Throwable ignored : errors) {
            n++;
        }
        return n;
    }

    public List<Throwable> getExceptions() {
        return this.exceptions;
    }

}
