package load;

/**
 * Why an image load's work is run again: to go on from its source data on the source executor.
 */
public enum Action {
    SWITCH_TO_SOURCE_SERVICE
}
