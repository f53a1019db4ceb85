package com.lanvoria.android.gocompanion.entity;

/**
 * A reported spot in the database (pokeSpot/<key>): the place's id, the reporter's person id, the
 * report time, the vote counts, a message and the email flag.
 */
public class ChatMessage {
    public String itemId;
    public String pId;
    public Long time;
    public Long up;
    public Long down;
    public String message;
    public Boolean email;

    public ChatMessage() {
    }
}
