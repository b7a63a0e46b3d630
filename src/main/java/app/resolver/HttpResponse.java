package app.resolver;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.media3.Header;
import app.media4.AdResponse;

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

    /**
     * As the chain that an Interceptor2 is handed: the request that it carries (read as payload
     * and as call), the interceptors and the index of the one that proceed hands it to.
     */
    public Object payload;
    public Object call;
    public List<Interceptor2> interceptors;
    public int index;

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

    /** The answer of the chain's next interceptor, handed the rest of the chain with the same request. */
    public AdResponse proceed() {
        HttpResponse next = new HttpResponse((Object) null);
        next.payload = payload;
        next.call = call;
        next.interceptors = interceptors;
        next.index = index + 1;
        return interceptors.get(index).intercept(next);
    }
}
