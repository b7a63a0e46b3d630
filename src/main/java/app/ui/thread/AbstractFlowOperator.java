package app.ui.thread;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Delay;

/**
 * Declares no members of its own. It only joins CoroutineDispatcher with Delay.
 */
public abstract class AbstractFlowOperator extends CoroutineDispatcher implements Delay {}
