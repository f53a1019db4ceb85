package com.lanvoria.android.gocompanion.model;

/**
 * Event asking FitService to report a place at the current position; value is the Place id.
 */
public class Label {
    public final String value;

    public Label(String value) {
        this.value = value;
    }
}
