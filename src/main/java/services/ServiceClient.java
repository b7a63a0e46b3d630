package services;

/**
 * The client of a service that the component graph provides once it is set.
 */
public interface ServiceClient {
}
