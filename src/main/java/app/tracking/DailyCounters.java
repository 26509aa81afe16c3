package app.tracking;

import i8.t_2;

public final class DailyCounters
{
    public final t_2 startDate;
    public final t_2 dateCounter;
    public final int count;

    public DailyCounters (t_2 startDate, t_2 dateCounter, int count)
    {
        this.startDate = startDate;
        this.dateCounter = dateCounter;
        this.count = count;
    }

    /**
     * The default has no start date (null), takes the counter from t_2.K(), and starts at zero.
     */
    public DailyCounters()
    {
        this((t_2) null, t_2.K(), 0);
    }
}
