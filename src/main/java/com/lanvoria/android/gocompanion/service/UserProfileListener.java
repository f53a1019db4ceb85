/*
 * Turns a fetched user profile snapshot into a Category and hands it to the search service, along
 * with the spot key it was requested for.
 */
package com.lanvoria.android.gocompanion.service;

import android.text.TextUtils;

import com.lanvoria.android.gocompanion.data.Category;
import com.lanvoria.android.gocompanion.entity.UserProfile;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class UserProfileListener implements ValueEventListener {

    final SearchService service;
    final String key;

    UserProfileListener(SearchService service, String key) {
        this.service = service;
        this.key = key;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        UserProfile userProfile = dataSnapshot.getValue(UserProfile.class);
        // Profiles without a name are dropped, and storeSpot is not called. Photo and email are
        // optional and copied only when non-empty.
        if (userProfile != null && !TextUtils.isEmpty(userProfile.name)){
            Category category = new Category();
            // The Category id is the snapshot's own key, not the spot key held in this listener.
            category.setId(dataSnapshot.getKey());
            category.setName(userProfile.name);
            if (!TextUtils.isEmpty(userProfile.photo)){
                category.setPhoto(userProfile.photo);
            }
            if (!TextUtils.isEmpty(userProfile.email)){
                category.setEmail(userProfile.email);
            }
            service.storeSpot(key, category);
        }
    }

    /**
     * Failed reads are ignored, so the spot is not stored.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}
