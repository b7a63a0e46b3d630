/*
 * Holds the processor count the runtime reported when this class loaded.
 */
package concurrent;

public abstract class ProcessorInfo {
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
}
