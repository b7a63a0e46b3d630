/*
 * A media section that, on start, resets its items to shared defaults and attaches a
 * MultiTaskHandler observer to an optional response callback.
 */
package app.media2;

import com.common.helper.ext.CustomizedFragment;

import app.zennobex.MultiTaskHandler;
import observers.Observer;
import app.resolver.HttpResponse;

public final class FragmentLoader extends MediaSection
{
	public final HttpResponse callback;
	public final CustomizedFragment fragment;
	public String title;
	public boolean enabled = true;
	public final Observer observer;

	public FragmentLoader(final CustomizedFragment fragment, final HttpResponse callback, final String title, final long mediaId, final Observer observer) {
		super(mediaId);
		this.fragment = fragment;
		this.callback = callback;
		this.title = title;
		this.observer = observer;
	}

	@Override
	public final void onStart() {
		// Reset on every start, before any observing, and whether or not a callback is present.
		this.items = FragmentUtils.defaultItems;

		final HttpResponse callback = this.callback;

		if(callback != null)
			callback.observe(this, new MultiTaskHandler(25, this));
	}
}
