package com.lanvoria.android.gocompanion.model;

/**
 * Event telling FitService that height or weight changed in the settings.
 */
public class Spacer {
}
