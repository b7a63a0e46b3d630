package app.core;

import androidx.room.RoomDatabase;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Type;

/**
 * AppDatabase's DAO of the streams table, over its database; and Gson's last object constructor,
 * which allocates an instance of a type that has no usable constructor, without running one.
 */
public final class StreamDao implements ObjectConstructor {
    public final RoomDatabase database;
    public final Type type;
    public final Class rawType;

    public StreamDao(RoomDatabase database) {
        this.database = database;
        this.type = null;
        this.rawType = null;
    }

    public StreamDao(Type type, Class rawType) {
        this.database = null;
        this.type = type;
        this.rawType = rawType;
    }

    @Override
    public final Object construct() {
        try {
            return UnsafeAllocator.INSTANCE.newInstance(this.rawType);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create an instance of " + this.type
                    + "; register an InstanceCreator or a TypeAdapter for this type", e);
        }
    }
}
