package com.lanvoria.android.gocompanion.callback;

/**
 * Told when a piece of work, or a screen, is done.
 */
public interface Callback {
    void onDone();
}
