package com.lanvoria.android.gocompanion.service;

import android.view.View;

/**
 * Clicks are ignored when chatLayer is null or chatLayer.isAttached() returns true.
 */
class ChatHeadClickListener implements View.OnClickListener {
    final ChatHeadService service;

    ChatHeadClickListener(ChatHeadService chatHeadService) {
        service = chatHeadService;
    }

    @Override
    public void onClick(View v) {
        if (service.chatLayer != null && !service.chatLayer.isAttached()) {
            service.showAdView();
        }
    }
}
