package com.lanvoria.android.gocompanion.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;

/**
 * Hides the chat head when a call rings, and calls chatLayer.hide() if chatLayer.isAttached()
 * is true. It is shown again when the phone goes idle. Other states change nothing.
 */
class PhoneStateReceiver extends BroadcastReceiver {
    final ChatHeadService service;

    PhoneStateReceiver(ChatHeadService chatHeadService) {
        service = chatHeadService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
            if (service.chatLayer != null && service.chatLayer.isAttached()) {
                service.chatLayer.hide();
            }
            if (service.chatHeadController != null && service.chatHeadController.getVisibility() != View.GONE) {
                service.chatHeadController.setVisibility(View.GONE);
            }

        }
        if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
            if (service.chatHeadController != null) {
                service.chatHeadController.setVisibility(View.VISIBLE);
            }
        }
    }
}
