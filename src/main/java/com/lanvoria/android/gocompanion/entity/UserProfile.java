package com.lanvoria.android.gocompanion.entity;

/**
 * A player's profile in the database (user/<pId>), as the login screen saves it.
 */
public class UserProfile {
    public String name;
    public String photo;
    public String email;

    public UserProfile() {
    }
}
