package com.lanvoria.android.gocompanion.service;

import android.util.Log;

import com.lanvoria.android.gocompanion.data.Session;

import io.realm.Realm;

/**
 * Run in a transaction by FitService.insertSessionData. Stamps the current time as the end on both
 * fitSession and the record. A total still equal to -999 (or -999.0F) is skipped, so the record
 * keeps its existing value.
 */
class SessionInsertTransaction implements Realm.Transaction {
    final FitService fitService;
    final  Session sessionRecord;

    SessionInsertTransaction(FitService fitService, Session session) {
        this.fitService=fitService;
        this.sessionRecord=session;
    }

    @Override
    public void execute(Realm backgroundRealm) {
        Log.d(FitService.TAG, "insertSessionData " + fitService.fitSession.getSessionId());
        fitService.fitSession.setEndTime(System.currentTimeMillis());
        sessionRecord.setEndTime(fitService.fitSession.getEndTime());

        if (fitService.fitSession.getCalorie() != -999.0F) {
            sessionRecord.setCalorie(fitService.fitSession.getCalorie());
        }
        if (fitService.fitSession.getStepCount() != -999) {
            sessionRecord.setStepCount(fitService.fitSession.getStepCount());
        }
        if (fitService.fitSession.getDistance() != -999.0F) {
            sessionRecord.setDistance(fitService.fitSession.getDistance());
        }

        Log.d(FitService.TAG, "insert fitDetails ");
    }
}
