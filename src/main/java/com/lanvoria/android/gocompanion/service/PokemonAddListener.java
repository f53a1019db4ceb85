/*
 * Turns the result of a Firebase write into a TextHolder message posted on the default EventBus
 * for the user.
 */
package com.lanvoria.android.gocompanion.service;

import android.util.Log;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.data.ResultCallback;
import com.lanvoria.android.gocompanion.model.TextHolder;

class PokemonAddListener implements ResultCallback {

    final FitService service;

    PokemonAddListener(FitService service) {
        this.service = service;
    }
    @Override
    public void onResult(String value, com.google.firebase.database.DatabaseError databaseError) {
        // A null error means success. On failure the database message is only logged, and
        // subscribers get the generic network_error string instead.
        if (databaseError == null){
            Log.d("FitService", "Pokemon added");
            TextHolder message = new TextHolder("Pokemon added sucessfully!");
            org.greenrobot.eventbus.EventBus.getDefault().post(message);
        } else {
            Log.d("FitService", "Pokemon add error "+databaseError.getMessage());
            org.greenrobot.eventbus.EventBus.getDefault().post(new TextHolder(service.getString(R.string.network_error)));
        }
    }
}
