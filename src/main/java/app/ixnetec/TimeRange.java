/*
 * Enumerates the two selectable time ranges, LAST_HOUR and TODAY.
 */
package app.ixnetec;

public enum TimeRange {
	LAST_HOUR,
	TODAY,
}
