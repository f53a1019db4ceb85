// Stand-in for Google Play services' com.google.android.gms.fitness.data.DataSource (and its
// Builder): where data points come from. The stand-in's history keeps points by data type only,
// so the app and the raw/derived type are not kept.
package com.google.android.gms.fitness.data;

public final class DataSource {

    public static final int TYPE_RAW = 0;

    private final DataType dataType;

    private DataSource(DataType dataType) {
        this.dataType = dataType;
    }

    public DataType getDataType() {
        return dataType;
    }

    public static final class Builder {

        private DataType dataType;

        public Builder setAppPackageName(String packageName) {
            return this;
        }

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setType(int type) {
            return this;
        }

        public DataSource build() {
            return new DataSource(dataType);
        }
    }
}
