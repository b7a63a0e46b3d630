/*
 * Checked exception that carries a cause and the extractor type string passed with it.
 */
package app.browser;

import java.util.List;

public final class ExtractionException extends Exception
{
	private String mExtractorType;
	private List<TraceRecord> traceItems;

	public ExtractionException(Throwable cause,String mExtractorType)
	{
		super(cause);
		this.mExtractorType=mExtractorType;
	}
}
