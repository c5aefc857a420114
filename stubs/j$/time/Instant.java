// Small stand-in for the desugaring runtime's j$.time.Instant: wraps a java.time.Instant and
// hands each call on to it. It is a java.time.temporal.TemporalAccessor, so a
// java.time.format.DateTimeFormatter (with a zone) can format it with formatTo.
package j$.time;

import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalField;
import java.time.temporal.TemporalQuery;
import java.time.temporal.ValueRange;

public final class Instant implements TemporalAccessor {
    private final java.time.Instant instant;

    private Instant(java.time.Instant instant) {
        this.instant = instant;
    }

    public static Instant ofEpochMilli(long epochMilli) {
        return new Instant(java.time.Instant.ofEpochMilli(epochMilli));
    }

    @Override
    public boolean isSupported(TemporalField field) {
        return instant.isSupported(field);
    }

    @Override
    public ValueRange range(TemporalField field) {
        return instant.range(field);
    }

    @Override
    public int get(TemporalField field) {
        return instant.get(field);
    }

    @Override
    public long getLong(TemporalField field) {
        return instant.getLong(field);
    }

    @Override
    public <R> R query(TemporalQuery<R> query) {
        return instant.query(query);
    }
}
