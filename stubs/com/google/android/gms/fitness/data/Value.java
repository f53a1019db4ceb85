// Stand-in for Google Play services' com.google.android.gms.fitness.data.Value: one field's value
// in a DataPoint. Using it in the wrong format throws IllegalStateException, as in the real API.
package com.google.android.gms.fitness.data;

public final class Value {

    private final int format;
    private int intValue;
    private float floatValue;

    Value(int format) {
        this.format = format;
    }

    public int asInt() {
        checkFormat(Field.FORMAT_INT32);
        return intValue;
    }

    public float asFloat() {
        checkFormat(Field.FORMAT_FLOAT);
        return floatValue;
    }

    public void setInt(int value) {
        checkFormat(Field.FORMAT_INT32);
        intValue = value;
    }

    public void setFloat(float value) {
        checkFormat(Field.FORMAT_FLOAT);
        floatValue = value;
    }

    private void checkFormat(int wanted) {
        if (format != wanted) {
            throw new IllegalStateException("Value is not in " + (wanted == Field.FORMAT_INT32 ? "int" : "float") + " format");
        }
    }

    @Override
    public String toString() {
        return format == Field.FORMAT_INT32 ? String.valueOf(intValue) : String.valueOf(floatValue);
    }
}
