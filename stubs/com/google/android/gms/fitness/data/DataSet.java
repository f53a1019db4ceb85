// Stand-in for Google Play services' com.google.android.gms.fitness.data.DataSet: the data points
// of one data source.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataSet {

    private final DataType dataType;
    private final List<DataPoint> dataPoints = new ArrayList<>();

    private DataSet(DataType dataType) {
        this.dataType = dataType;
    }

    public static DataSet create(DataSource dataSource) {
        return new DataSet(dataSource.getDataType());
    }

    /** A new point of this data set's type; add(point) puts it in the set. */
    public DataPoint createDataPoint() {
        return new DataPoint(dataType);
    }

    public void add(DataPoint dataPoint) {
        dataPoints.add(dataPoint);
    }

    public DataType getDataType() {
        return dataType;
    }

    public List<DataPoint> getDataPoints() {
        return Collections.unmodifiableList(dataPoints);
    }
}
