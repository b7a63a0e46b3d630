package policy;

/**
 * The settings in force for the crash files that DiskCache keeps: how many events a session keeps
 * before the oldest are deleted.
 */
public interface EvictionPolicy {
    Settings current();

    /** The settings at one time. */
    final class Settings {
        public final Limits limits;

        public Settings(Limits limits) {
            this.limits = limits;
        }
    }

    /** The limits of the settings. */
    final class Limits {
        public final int maxEvents;

        public Limits(int maxEvents) {
            this.maxEvents = maxEvents;
        }
    }
}
