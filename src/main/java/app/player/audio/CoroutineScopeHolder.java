/*
 * Gives its owner a coroutine scope whose context joins a fresh parent job with the main
 * dispatcher. The scope is built once in the constructor and returned unchanged by
 * getCoroutineContext.
 */
package app.player.audio;

import kotlin.coroutines.CoroutineContext;

import coroutine.ParentJob;
import coroutine.TouchJob;

public final class CoroutineScopeHolder implements coroutine.CoroutineScope {
    public final scopes.ScopeImpl scope;
    /**
     * Not assigned in the constructor, so it stays null until set from outside.
     */
    public TouchJob job;
    public final Header owner;

    public CoroutineScopeHolder(Header owner) {
        this.owner = owner;
        ParentJob job = coroutine.CoroutineBuilders.createJob();
        schedulers.WorkerDispatcher defaultDispatcher = coroutine.DispatcherHolder.defaultDispatcher;
        scopes.ScopeImpl created = coroutine.ScopeFactory.create(
                CoroutineContext.Element.DefaultImpls.plus(job, scopes.MainDispatcherHolder.dispatcher));
        this.scope = created;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return scope.context;
    }
}
