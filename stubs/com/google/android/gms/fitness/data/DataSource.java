// Stand-in for Google Play services' com.google.android.gms.fitness.data.DataSource (and its
// Builder): where data points come from (an app, a data type, raw or derived).
package com.google.android.gms.fitness.data;

public final class DataSource {

    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    private final String appPackageName;
    private final DataType dataType;
    private final int type;

    private DataSource(String appPackageName, DataType dataType, int type) {
        this.appPackageName = appPackageName;
        this.dataType = dataType;
        this.type = type;
    }

    public DataType getDataType() {
        return dataType;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "DataSource{" + (type == TYPE_RAW ? "raw" : "derived") + ":" + dataType.getName() + ":"
                + appPackageName + "}";
    }

    public static final class Builder {

        private String appPackageName;
        private DataType dataType;
        private int type = -1;

        public Builder setAppPackageName(String packageName) {
            appPackageName = packageName;
            return this;
        }

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /** As in the real API, a data type and a type must have been set. */
        public DataSource build() {
            if (dataType == null) {
                throw new IllegalStateException("Must set data type");
            }
            if (type < 0) {
                throw new IllegalStateException("Must set data source type");
            }
            return new DataSource(appPackageName, dataType, type);
        }
    }
}
