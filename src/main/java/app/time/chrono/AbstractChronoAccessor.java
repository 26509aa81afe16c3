/*
 * Base for era values read as temporal objects: ERA is the only ChronoField it supports, and its
 * value is the Era's getValue. Other ChronoFields fail with UnsupportedTemporalTypeException,
 * while non-ChronoField fields and unrecognised queries are handed to the field or query itself.
 */
package app.time.chrono;

import org.threeten.bp.chrono.Era;

import org.threeten.bp.temporal.Temporal;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalQuery;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

public abstract class AbstractChronoAccessor extends AbstractTemporal implements Era {
    @Override
    public final boolean isSupported(TemporalField field) {
        if (field instanceof ChronoField) {
            return field == ChronoField.ERA;
        }
        return field != null && field.isSupportedBy(this);
    }

    @Override
    public final int get(TemporalField field) {
        if (field == ChronoField.ERA) {
            return getValue();
        }
        // range is evaluated first, so an unsupported ChronoField throws from
        // AbstractTemporal.range before getLong is reached.
        return range(field).checkValidIntValue(getLong(field), field);
    }

    @Override
    public final Temporal adjustInto(Temporal temporal) {
        return temporal.with(ChronoField.ERA, getValue());
    }

    @Override
    public final long getLong(TemporalField field) {
        if (field == ChronoField.ERA) {
            return getValue();
        }
        if (field instanceof ChronoField) {
            throw new UnsupportedTemporalTypeException("Unsupported field: " + field);
        }
        return field.getFrom(this);
    }

    @Override
    public final <R> R query(TemporalQuery<R> query) {
        if (query == TemporalQueries.precision()) {
            // Overrides AbstractTemporal.query, which gives null for precision, to report ERAS;
            // the chronology, zone, offset, date and time queries below return null.
            return (R) ChronoUnit.ERAS;
        }
        if (query == TemporalQueries.chronology() || query == TemporalQueries.zone() || query == TemporalQueries.zoneId()
                || query == TemporalQueries.offset() || query == TemporalQueries.localDate() || query == TemporalQueries.localTime()) {
            return null;
        }
        return query.queryFrom(this);
    }
}
