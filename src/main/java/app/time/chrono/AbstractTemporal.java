package app.time.chrono;

import temporal.DateTimeField;
import temporal.DateTimeQuery;
import temporal.FieldAccessor;
import temporal.FieldRange;
import temporal.StandardField;
import temporal.StandardQueries;
import temporal.UnsupportedFieldException;

import text.StringConcat;

/**
 * Defaults for field accessors; subclasses supply isSupported and getLong.
 */
public abstract class AbstractTemporal implements FieldAccessor {
    @Override
    public FieldRange range(DateTimeField field) {
        // Non-standard fields compute their own range against this object.
        if (!(field instanceof StandardField)) {
            return field.rangeRefinedBy(this);
        }
        if (isSupported(field)) {
            return field.range();
        }
        throw new UnsupportedFieldException(StringConcat.concat("Unsupported field: ", field));
    }

    @Override
    public <R> R query(DateTimeQuery<R> query) {
        // Zone id, chronology and precision default to null; other queries run against this
        // object.
        if (query == StandardQueries.ZONE_ID || query == StandardQueries.CHRONOLOGY || query == StandardQueries.PRECISION) {
            return null;
        }
        return query.queryFrom(this);
    }

    @Override
    public int get(DateTimeField field) {
        // Throws when the long value falls outside the field's valid int range.
        return range(field).checkValidIntValue(getLong(field), field);
    }
}
