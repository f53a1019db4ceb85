/*
 * Timer that ChatLayer.showStatus starts for the lifetime of the status line. It ignores ticks;
 * when time runs out, it hides the status and reloads the session.
 */
package com.lanvoria.android.gocompanion.view;

import android.os.CountDownTimer;
import android.view.View;

class SessionCountDownTimer extends CountDownTimer {

    final ChatLayer layer;

    SessionCountDownTimer(ChatLayer layer, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.layer = layer;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // textStatus is null once the layer's views are unbound, and this check covers that case.
        if (layer.textStatus != null && layer.textStatus.getVisibility() != View.GONE) {
            layer.textStatus.setVisibility(View.GONE);
        }
        layer.loadSession();
    }
}
