package com.lanvoria.android.gocompanion.model;

/**
 * Event posted when ChatHeadService goes down and the running session is being stopped.
 */
public class Anchor {
}
