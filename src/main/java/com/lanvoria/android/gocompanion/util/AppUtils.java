package com.lanvoria.android.gocompanion.util;

public final class AppUtils {
    private AppUtils() {
    }
}
