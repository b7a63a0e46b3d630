package app.service;

/**
 * The kind of service that a BaseExtractor stands for.
 */
public enum ServiceType {
    RESOLVER, PAGE, service, EXTRACTOR, VIDEO, STREAM
}
