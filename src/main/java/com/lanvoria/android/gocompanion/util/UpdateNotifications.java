/*
 * Packs an app-update notification into a Bundle under the same TYPE, DATA, TITLE and MESSAGE keys
 * a pushed market message uses, with localised title and message texts.
 */
package com.lanvoria.android.gocompanion.util;

import android.content.Context;
import android.os.Bundle;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.data.AppPreferences;

/**
 * Builds the extras of an update notification, as a MARKET push message brings them.
 */
public final class UpdateNotifications {
    private UpdateNotifications() {
    }

    public static Bundle createUpdateBundle(Context context) {
        Bundle extras = new Bundle();
        extras.putString("TYPE", "MARKET");
        // DATA carries the version that preferences hold as pending.
        extras.putString("DATA", AppPreferences.getInstance().getPendingMarketVersion());
        extras.putString("TITLE", context.getString(R.string.update_title));
        extras.putString("MESSAGE", context.getString(R.string.update_message));
        return extras;
    }
}
