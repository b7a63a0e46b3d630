/*
 * Value holder with two roles chosen by kind. It can be a trace entry whose toString joins id,
 * tag, timestamp and message with decoded separators, or a BufferFactory that builds a TimedBuffer
 * from the same fields. tag holds a String or a TimeUnit, and thread a String or a LocaleHolder,
 * depending on the role.
 */
package app.browser;

import java.util.concurrent.TimeUnit;

import buffer.Buffer;
import buffer.BufferFactory;
import buffer.TimedBuffer;

import locale.LocaleHolder;

import strings.StringDecoder;

public final class TraceRecord implements BufferFactory
{
	// 0: trace entry filled in by TraceRecorder, 1: factory for TimedBuffer
	public final int kind;

	public int id;

	/**
	 * For kind 0 this holds the joined message from TraceRecorder.trace; for kind 1 it holds a
	 * LocaleHolder.
	 */
	public Object thread;

	public long timestampMillis;

	public Object tag;

	public TraceRecord()
	{
		kind=0;
	}

	public TraceRecord(final int id,long timestampMillis,final TimeUnit tag,LocaleHolder thread)
	{
		kind=1;
		this.id=id;
		this.timestampMillis=timestampMillis;
		this.tag=tag;
		this.thread=thread;
	}

	@Override
	public final Buffer call()
	{
		// Expects the field types set by the four-argument constructor.
		return new TimedBuffer(id,timestampMillis,(TimeUnit)tag,(LocaleHolder)thread);
	}

	@Override
	public final String toString()
	{
		switch(kind)
		{
			case 0:
			{
				String[] table=StringDecoder.TABLE;
				return StringDecoder.decode(-2250087599639668L,table)+id+StringDecoder.decode(-2250203563756660L,table)+(String)tag
						+StringDecoder.decode(-2250237923495028L,table)+timestampMillis+StringDecoder.decode(-2250293758069876L,table)+(String)thread
						+StringDecoder.decode(-2250341002710132L,table);
			}
			default:
				return super.toString();
		}
	}
}
