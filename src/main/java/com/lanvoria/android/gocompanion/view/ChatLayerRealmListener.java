/*
 * Realm change listener that ChatLayer registers on its loaded Session; each change to that object
 * redraws the stats through updateStats.
 */
package com.lanvoria.android.gocompanion.view;

import io.realm.RealmChangeListener;

import com.lanvoria.android.gocompanion.data.Session;

class ChatLayerRealmListener implements RealmChangeListener<Session> {

    final ChatLayer layer;

    ChatLayerRealmListener(ChatLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onChange(Session session) {
        this.layer.updateStats();
    }
}
