// Stand-in for Google Play services' com.google.android.gms.fitness.data.Value: one field's value
// in a DataPoint. Reading it in the wrong format throws IllegalStateException, as in the real API.
package com.google.android.gms.fitness.data;

public final class Value {

    private final int format;
    private boolean set;
    private int intValue;
    private float floatValue;

    Value(int format) {
        this.format = format;
    }

    public int getFormat() {
        return format;
    }

    public int asInt() {
        if (format != Field.FORMAT_INT32) {
            throw new IllegalStateException("Value is not in int format");
        }
        return intValue;
    }

    public float asFloat() {
        if (format != Field.FORMAT_FLOAT) {
            throw new IllegalStateException("Value is not in float format");
        }
        return floatValue;
    }

    public void setInt(int value) {
        if (format != Field.FORMAT_INT32) {
            throw new IllegalStateException("Value is not in int format");
        }
        intValue = value;
        set = true;
    }

    public void setFloat(float value) {
        if (format != Field.FORMAT_FLOAT) {
            throw new IllegalStateException("Value is not in float format");
        }
        floatValue = value;
        set = true;
    }

    @Override
    public String toString() {
        if (!set) {
            return "unset";
        }
        return format == Field.FORMAT_INT32 ? String.valueOf(intValue) : String.valueOf(floatValue);
    }
}
