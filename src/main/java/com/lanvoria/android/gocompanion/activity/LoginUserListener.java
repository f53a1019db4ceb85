package com.lanvoria.android.gocompanion.activity;

import android.text.TextUtils;

import com.lanvoria.android.gocompanion.data.AppPreferences;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

/**
 * Reads the signed-in user's stored person id. It reuses the id when present and otherwise creates
 * and writes a new one.
 */
class LoginUserListener implements ValueEventListener {

    final LoginActivity activity;

    LoginUserListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // A missing or empty string counts as no id. A non-string value would fail the cast.
        if (dataSnapshot != null && dataSnapshot.exists()
                && !TextUtils.isEmpty((String) dataSnapshot.getValue())) {
            String pid = (String) dataSnapshot.getValue();
            // Saved locally before the personal details appear, so it is already available once the
            // user continues.
            AppPreferences.getInstance().setPid(pid);
            activity.showPersonalDetails();
        } else {
            // No stored id yet: generate a new key and write it to the user's node
            String pid = activity.pidRef.child(activity.user.getUid()).push().getKey();
            // Written under the key "pId". LoginProfileCreateListener acts on the same pid once
            // the write completes.
            HashMap<String, Object> map = new HashMap<>();
            map.put("pId", pid);
            activity.pidRef.child(activity.user.getUid())
                    .setValue(map, new LoginProfileCreateListener(this, pid));
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // A cancelled read signs the user out instead of continuing without an id.
        activity.signOut();
    }
}
