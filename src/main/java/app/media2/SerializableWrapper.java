/*
 * HttpResponse subclass that only passes a Serializable value to its base constructor.
 */
package app.media2;

import app.resolver.HttpResponse;

import java.io.Serializable;

public final class SerializableWrapper extends HttpResponse
{
	public SerializableWrapper(final Serializable value) {
		super(value);
	}
}
