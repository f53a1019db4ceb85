// Stand-in for Google Play services' com.google.android.gms.fitness.FitnessStatusCodes.
package com.google.android.gms.fitness;

public final class FitnessStatusCodes {

    public static final int SUCCESS = 0;
    public static final int SUCCESS_ALREADY_SUBSCRIBED = -5001;

    private FitnessStatusCodes() {
    }
}
