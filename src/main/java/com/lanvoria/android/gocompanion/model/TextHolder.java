package com.lanvoria.android.gocompanion.model;

/**
 * Event carrying a status text for the overlay.
 */
public class TextHolder {
    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
