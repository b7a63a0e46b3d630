package app.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import android.util.LruCache;

import app.queue.PlayerState2;
import strings.StringDecoder;

// Shared instance and pool, plus a deep copy of the player state through Java serialization.
public final class SerializationUtils {

    public static final SerializationUtils instance;
    public static final LruCache pool;

    static {
        StringDecoder.init(-2235282847370356L);
        instance = new SerializationUtils();
        pool = new LruCache(5);
    }

    // Deep-copies the state by writing it to a byte array and reading it back.
    public static Serializable deepCopy(PlayerState2 toCopy) throws IOException, ClassNotFoundException {
        // Stream contents, and so the copy, depend on PlayerState2 and everything it references
        // being Serializable.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The output stream is closed before reading, so the byte array holds the complete object.
        try (ObjectOutputStream oos = new ObjectOutputStream(baos)) {
            oos.writeObject(toCopy);
            oos.flush();
        }
        ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(baos.toByteArray()));
        Class key = PlayerState2.class;
        Object obj = ois.readObject();
        // cast throws ClassCastException if the stream yields an object of any other type.
        Object res = key.cast(obj);
        return (Serializable) res;
    }
}
