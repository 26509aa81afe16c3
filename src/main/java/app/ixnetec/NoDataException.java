/*
 * Checked exception with a message that ChartDataLoadTask catches to clear the chart.
 */
package app.ixnetec;

public final class NoDataException extends Exception {
	public NoDataException(String message)
	{
		super(message);
	}
}
