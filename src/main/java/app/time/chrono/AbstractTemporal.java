/*
 * Shared TemporalAccessor defaults built on the subclass's isSupported and getLong: range looks up
 * a field's bounds, get checks getLong's value against them, and query returns null for zone ID,
 * chronology and precision.
 */
package app.time.chrono;

import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalQuery;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.ValueRange;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

public abstract class AbstractTemporal implements TemporalAccessor {
    @Override
    public ValueRange range(TemporalField field) {
        if (!(field instanceof ChronoField)) {
            // Non-ChronoField fields compute their own range; ChronoFields use their fixed range
            // when supported and throw otherwise.
            return field.rangeRefinedBy(this);
        }
        if (isSupported(field)) {
            return field.range();
        }
        throw new UnsupportedTemporalTypeException("Unsupported field: " + field);
    }

    @Override
    public <R> R query(TemporalQuery<R> query) {
        if (query == TemporalQueries.zoneId() || query == TemporalQueries.chronology() || query == TemporalQueries.precision()) {
            return null;
        }
        return query.queryFrom(this);
    }

    @Override
    public int get(TemporalField field) {
        // checkValidIntValue throws if the value falls outside the range or cannot be an int.
        return range(field).checkValidIntValue(getLong(field), field);
    }
}
