package services;

import java.time.LocalDateTime;
import java.util.Locale;

import cache.DiskCache;
import item.ItemContext;
import migration.DatabaseMigrations;

/**
 * A site service that the app reads from: the id that lookups match (MatchPredicate mode 0) and its
 * info, which holds the name that the lists show.
 */
public abstract class ClientConfig {
    public final int id;
    public final Info info;

    protected ClientConfig(final int id, final String name) {
        this.id = id;
        this.info = new Info(name);
    }

    /** The content language that the service's texts are read in: the device's. */
    public final DiskCache context() {
        return DiskCache.of(Locale.getDefault().toLanguageTag());
    }

    /**
     * The time-ago reading of a content language, read against now (as PreferenceStore.createRecord
     * makes it); null when no patterns ship for it.
     */
    public static ItemContext parse(DiskCache language) {
        Object record = DatabaseMigrations.find(language.getName(), language.getKey());
        return record == null ? null : new ItemContext(record, LocalDateTime.now());
    }

    /**
     * What a service tells about itself: its name.
     */
    public static final class Info {
        public final String name;

        public Info(final String name) {
            this.name = name;
        }
    }
}
