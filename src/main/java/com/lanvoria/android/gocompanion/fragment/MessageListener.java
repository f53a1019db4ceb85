/*
 * Callback contract for receiving one AppNotification at a time.
 */
package com.lanvoria.android.gocompanion.fragment;

import com.lanvoria.android.gocompanion.entity.AppNotification;

public interface MessageListener {
    void onMessage(AppNotification notification);
}
