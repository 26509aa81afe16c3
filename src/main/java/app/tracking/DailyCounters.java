/*
 * Immutable count paired with two timestamps; the no-argument constructor starts with a null
 * startDate, the current system time in the default zone, and a count of 0.
 */
package app.tracking;

import org.threeten.bp.ZonedDateTime;

public final class DailyCounters
{
    public final ZonedDateTime startDate;
    public final ZonedDateTime dateCounter;
    public final int count;

    public DailyCounters (ZonedDateTime startDate, ZonedDateTime dateCounter, int count)
    {
        this.startDate = startDate;
        this.dateCounter = dateCounter;
        this.count = count;
    }

    public DailyCounters()
    {
        this((ZonedDateTime) null, ZonedDateTime.now(), 0);
    }
}
