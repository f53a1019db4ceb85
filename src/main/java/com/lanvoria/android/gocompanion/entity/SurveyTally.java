package com.lanvoria.android.gocompanion.entity;

/**
 * The shared survey tally in the database: how many players checked each answer.
 */
public class SurveyTally {
    public long a1;
    public long a2;
    public long a3;
    public long a4;

    public SurveyTally() {
    }
}
