/*
 * Per-thread trace log. Each thread lazily gets its own recorder from a ThreadLocal, trace appends
 * a numbered, timestamped entry built from its arguments, and dump writes that thread's entries to
 * Logcat. Recorders and entries are not shared between threads.
 */
package app.browser;

import android.util.Log;

import java.util.ArrayList;

import strings.StringDecoder;

public final class TraceRecorder
{
	public static final ThreadLocal INSTANCE = new ThreadLocal();

	/**
	 * Next entry id for this thread's recorder.
	 */
	public int count = 0;

	public final ArrayList<TraceRecord> entries = new ArrayList<>();

	public int lastIndex = -1;

	public static TraceRecorder getInstance()
	{
		ThreadLocal threadLocal=INSTANCE;
		Object obj=threadLocal.get();
		if(obj!=null)
		{
			return (TraceRecorder)obj;
		}
		obj=(TraceRecorder)new TraceRecorder();
		threadLocal.set(obj);
		return (TraceRecorder)obj;
	}

	/**
	 * With no arguments nothing is recorded. Otherwise each argument is followed by the same
	 * decoded separator: for a and b the message is a, separator, b, separator, stored with a
	 * decoded tag.
	 */
	public static void trace(String... args)
	{
		String[] table=StringDecoder.TABLE;
		// Creates the thread's recorder even when args is empty.
		getInstance();
		int length=args.length;
		if(length>0)
		{
			StringBuilder sb=new StringBuilder();
			int i=0;
			do
			{
				int j;
				if(i<length)
				{
					j=i+1;
					sb.append(args[i]);
					sb.append(StringDecoder.decode(-2250615880617076L,table));
					i=j;
				}
				else
				{
					String tag=StringDecoder.decode(-2250624470551668L,table);
					String message=sb.toString();
					TraceRecorder recorder=getInstance();
					ArrayList<TraceRecord> entries=recorder.entries;
					// Ids start at 0 and rise by one per entry within each thread.
					int id=recorder.count++;
					long timestampMillis=System.currentTimeMillis();
					TraceRecord traceItem=new TraceRecord();
					traceItem.id=id;
					traceItem.tag=tag;
					traceItem.timestampMillis=timestampMillis;
					traceItem.thread=message;
					entries.add(traceItem);
					return;
				}
			}
			while(true);
		}
	}

	/**
	 * Writes the thread's trace entries, oldest first, and then the message to the log.
	 */
	public static void dump(String message)
	{
		for(TraceRecord entry:getInstance().entries)
		{
			Log.d("TraceRecorder",String.valueOf(entry));
		}
		Log.d("TraceRecorder",message);
	}
}
