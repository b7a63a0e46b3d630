package app.ui.thread;

import app.coroutines.CoroutineDispatcher;
import app.coroutines.Runner;

/**
 * Declares no members of its own. It only joins CoroutineDispatcher with Runner.
 */
public abstract class AbstractFlowOperator extends CoroutineDispatcher implements Runner {}
