package com.lanvoria.android.gocompanion.entity;

/**
 * One player's survey answers: each field is true when that answer is checked.
 */
public class SurveyAnswers {
    public boolean a1;
    public boolean a2;
    public boolean a3;
    public boolean a4;
}
