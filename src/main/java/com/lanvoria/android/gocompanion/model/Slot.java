package com.lanvoria.android.gocompanion.model;

/**
 * Event posted once the location permissions are granted.
 */
public class Slot {
}
