package app.time.chrono;

import org.threeten.bp.temporal.Temporal;
import org.threeten.bp.temporal.TemporalUnit;

public abstract class AbstractChronoPeriod extends AbstractTemporal implements Temporal {
    @Override
    public Temporal minus(long amount, TemporalUnit unit) {
        // Long.MIN_VALUE cannot be negated, so it is subtracted in two steps.
        if (amount == Long.MIN_VALUE) {
            // -Long.MIN_VALUE is 2^63, added as Long.MAX_VALUE (2^63 − 1) plus 1.
            return plus(Long.MAX_VALUE, unit).plus(1L, unit);
        }
        return plus(-amount, unit);
    }
}
