package com.lanvoria.android.gocompanion.model;

/**
 * Event asking FitService to read the running session's totals again.
 */
public class Token {
}
