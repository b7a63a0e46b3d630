package app.resolver;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.media3.Header;

/**
 * An HTTP response as the app's clients hand it back (status code, headers, body); it is also a
 * value that can be observed, whose observers are told each time it is set.
 */
public class HttpResponse extends MutableLiveData<Object> {

    public final int statusCode;
    public final int code;
    /** The response headers, one name/value pair each, in the order they arrived. */
    public final ArrayList headers = new ArrayList();
    public Object body;

    /** The value last set, and how many times it was set. */
    public Object value;
    public int version;

    public HttpResponse(int statusCode) {
        this.statusCode = statusCode;
        this.code = statusCode;
    }

    public HttpResponse(Object value) {
        super(value);
        this.statusCode = 0;
        this.code = 0;
        this.value = value;
    }

    /** The first value of the named header, the name matched without regard to case; null when absent. */
    public String header(String name) {
        for (Object item : headers) {
            if (item instanceof Header && ((Header) item).name.equalsIgnoreCase(name)) {
                return ((Header) item).value;
            }
        }
        return null;
    }

    public String getHeader(String name) {
        return header(name);
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
        this.version++;
        super.setValue(value);
    }

    public void set(Object value) {
        setValue(value);
    }

    /** Tells the observers again after the held value was changed in place. */
    public void notifyChanged() {
        setValue(value);
    }

    public void reset() {
        setValue(null);
    }
}
