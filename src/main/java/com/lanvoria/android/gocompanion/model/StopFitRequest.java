package com.lanvoria.android.gocompanion.model;

/**
 * Event asking FitService to end the running session: read the final totals, unsubscribe, stop.
 */
public class StopFitRequest {
}
