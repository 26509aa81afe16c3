package app.time.chrono;

import calendar.CalendarEra;
import calendar.NumberedEra;

import temporal.AdjustableTemporal;
import temporal.DateTimeField;
import temporal.DateTimeQuery;
import temporal.StandardField;
import temporal.StandardQueries;
import temporal.StandardUnit;
import temporal.UnsupportedFieldException;

import text.StringConcat;

/**
 * Among standard fields only ERA is supported, and it is read from the NumberedEra value, so
 * subclasses must be NumberedEra.
 */
public abstract class AbstractChronoAccessor extends AbstractTemporal implements CalendarEra {
    @Override
    public final boolean isSupported(DateTimeField field) {
        if (field instanceof StandardField) {
            return field == StandardField.ERA;
        }
        // Non-standard fields decide for themselves; null is unsupported.
        return field != null && field.isSupportedBy(this);
    }

    @Override
    public final int get(DateTimeField field) {
        if (field == StandardField.ERA) {
            return ((NumberedEra) this).value;
        }
        // Other fields must yield a value within the field's int range.
        return range(field).checkValidIntValue(getLong(field), field);
    }

    @Override
    public final AdjustableTemporal adjustInto(AdjustableTemporal temporal) {
        return temporal.with(((NumberedEra) this).value, StandardField.ERA);
    }

    @Override
    public final long getLong(DateTimeField field) {
        if (field == StandardField.ERA) {
            return ((NumberedEra) this).value;
        }
        if (field instanceof StandardField) {
            throw new UnsupportedFieldException(StringConcat.concat("Unsupported field: ", field));
        }
        return field.getFrom(this);
    }

    @Override
    public final <R> R query(DateTimeQuery<R> query) {
        if (query == StandardQueries.PRECISION) {
            return (R) StandardUnit.ERAS;
        }
        // An era carries no chronology, zone, offset, date or time, so these queries answer null.
        if (query == StandardQueries.CHRONOLOGY || query == StandardQueries.ZONE || query == StandardQueries.ZONE_ID
                || query == StandardQueries.OFFSET || query == StandardQueries.LOCAL_DATE || query == StandardQueries.LOCAL_TIME) {
            return null;
        }
        return query.queryFrom(this);
    }
}
