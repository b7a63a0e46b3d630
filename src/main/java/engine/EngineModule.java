package engine;

/**
 * One module that the engine's components are built with.
 */
public interface EngineModule {
}
