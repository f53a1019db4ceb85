package com.lanvoria.android.gocompanion.model;

/**
 * Event telling the map that the search radius setting changed.
 */
public class Holder {
}
