/*
 * Chart aggregation intervals, each storing its length in minutes: 1, 5, 15 or 30.
 */
package app.ixnetec;

public enum ChartInterval {
	ONE_MINUTE(1),
	FIVE_MINUTES(5),
	FIFTEEN_MINUTES(15),
	THIRTY_MINUTES(30),
	;
	public final long minutes;

	ChartInterval(long minutes)
	{
		this.minutes = minutes;
	}
}
