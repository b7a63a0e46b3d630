/*
 * Continuation for ShareDialogController.loadThumbnail: runInBackground stores the result, marks
 * itself as resumed and calls loadThumbnail again with itself.
 */
package app.browser;

import app.jsbridge.SwitchAction;

public final class SuspendContinuation extends AsyncBackgroundTask
{
	public Object result;
	/**
	 * Top bit is the resume flag; the other bits hold the state.
	 */
	public int label;
	public final ShareDialogController owner;

	public SuspendContinuation(final ShareDialogController owner)
	{
		this.owner = owner;
	}

	@Override
	public final Object runInBackground(Object result)
	{
		this.result = result;
		// flag read back by ShareDialogController.loadThumbnail
		this.label |= -2147483648;
		owner.loadThumbnail(null,this);
		return SwitchAction.ASYNC;
	}
}
