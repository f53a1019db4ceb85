package com.lanvoria.android.gocompanion.model;

/**
 * Event posted when FitService is destroyed.
 */
public class Placeholder {
}
