package com.lanvoria.android.gocompanion.entity;

/**
 * A push notification's action: type is MARKET, NEW_APP or URL, and data is what it acts on.
 */
public class AppNotification {
    public String type;
    public String data;

    public AppNotification(String type, String data) {
        this.type = type;
        this.data = data;
    }
}
