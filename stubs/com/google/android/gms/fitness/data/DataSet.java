// Stand-in for Google Play services' com.google.android.gms.fitness.data.DataSet: the data points
// of one data source.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataSet {

    private final DataSource dataSource;
    private final List<DataPoint> dataPoints = new ArrayList<>();

    private DataSet(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static DataSet create(DataSource dataSource) {
        return new DataSet(dataSource);
    }

    /** A new point of this data set's source; add(point) puts it in the set. */
    public DataPoint createDataPoint() {
        return new DataPoint(dataSource);
    }

    /** As in the real API, the point must come from this data set's source. */
    public void add(DataPoint dataPoint) {
        if (dataPoint.getDataSource() != dataSource) {
            throw new IllegalArgumentException("Data point of another data source");
        }
        dataPoints.add(dataPoint);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public List<DataPoint> getDataPoints() {
        return Collections.unmodifiableList(dataPoints);
    }

    @Override
    public String toString() {
        return "DataSet{" + dataSource + " " + dataPoints + "}";
    }
}
