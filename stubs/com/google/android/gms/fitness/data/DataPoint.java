// Stand-in for Google Play services' com.google.android.gms.fitness.data.DataPoint: the values of
// one data type's fields over a time interval.
package com.google.android.gms.fitness.data;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataPoint {

    private final DataType dataType;
    private final Value[] values;
    private long startNanos;
    private long endNanos;

    DataPoint(DataType dataType) {
        this.dataType = dataType;
        List<Field> fields = dataType.getFields();
        values = new Value[fields.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = new Value(fields.get(i).getFormat());
        }
    }

    public DataType getDataType() {
        return dataType;
    }

    public DataPoint setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
        startNanos = timeUnit.toNanos(startTime);
        endNanos = timeUnit.toNanos(endTime);
        return this;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(endNanos, TimeUnit.NANOSECONDS);
    }

    /** Sets the fields' values in the order of the data type's fields. */
    public DataPoint setIntValues(int... values) {
        for (int i = 0; i < values.length; i++) {
            this.values[i].setInt(values[i]);
        }
        return this;
    }

    /** Sets the fields' values in the order of the data type's fields. */
    public DataPoint setFloatValues(float... values) {
        for (int i = 0; i < values.length; i++) {
            this.values[i].setFloat(values[i]);
        }
        return this;
    }

    /** The value of field, which must be one of the data type's fields. */
    public Value getValue(Field field) {
        int index = dataType.getFields().indexOf(field);
        if (index < 0) {
            throw new IllegalArgumentException(field + " not a field of " + dataType);
        }
        return values[index];
    }
}
