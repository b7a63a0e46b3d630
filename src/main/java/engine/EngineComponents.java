package engine;

import sources.SourceProvider;
import support.MultiHolder;

/**
 * The engine's parts once built: four sources, two modules and the holder of its handlers.
 */
public final class EngineComponents {
    public final SourceProvider first;
    public final SourceProvider second;
    public final SourceProvider third;
    public final SourceProvider fourth;
    public final EngineModule module;
    public final EngineModule secondModule;
    public final MultiHolder holder;

    public EngineComponents(SourceProvider first, SourceProvider second, SourceProvider third,
            SourceProvider fourth, EngineModule module, EngineModule secondModule, MultiHolder holder) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.module = module;
        this.secondModule = secondModule;
        this.holder = holder;
    }
}
