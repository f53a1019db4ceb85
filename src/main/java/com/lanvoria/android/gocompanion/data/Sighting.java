package com.lanvoria.android.gocompanion.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.u;

// The accessors below implement the Realm proxy interface.
public class Sighting extends RealmObject implements u {
    /**
     * a(int) sets votes and a(long) sets timestamp, so a(7) writes votes while a(7L) writes
     * timestamp. b(int) sets upvotes and c(int) sets downvotes.
     */
    @PrimaryKey
    public String id;
    public Place place;
    public Category category;
    public String description;
    /**
     * Boxed, so verified may be null. e() returns it as is, and unboxing a null result throws.
     */
    public Boolean verified;
    public long timestamp;
    public int votes;
    public int upvotes;
    public int downvotes;

    public Sighting() {
    }

    @Override
    public String a() {
        return id;
    }

    @Override
    public void a(int votes) {
        this.votes = votes;
    }

    @Override
    public void a(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void a(Place place) {
        this.place = place;
    }

    @Override
    public void a(Category category) {
        this.category = category;
    }

    @Override
    public void a(Boolean verified) {
        this.verified = verified;
    }

    @Override
    public void a(String name) {
        this.id = name;
    }

    @Override
    public Place b() {
        return place;
    }

    @Override
    public void b(int upvotes) {
        this.upvotes = upvotes;
    }

    @Override
    public void b(String description) {
        this.description = description;
    }

    @Override
    public Category c() {
        return category;
    }

    @Override
    public void c(int downvotes) {
        this.downvotes = downvotes;
    }

    @Override
    public String d() {
        return description;
    }

    @Override
    public Boolean e() {
        return verified;
    }

    @Override
    public long f() {
        return timestamp;
    }

    @Override
    public int g() {
        return votes;
    }

    @Override
    public int h() {
        return upvotes;
    }

    @Override
    public int i() {
        return downvotes;
    }

    public Place getPlace() {
        return b();
    }

    public Category getCategory() {
        return c();
    }

    public long getTimestamp() {
        return f();
    }

    public int getVotes() {
        return g();
    }

    public int getUpvotes() {
        return h();
    }

    public int getDownvotes() {
        return i();
    }

    public void setName(String name) {
        a(name);
    }

    public void setPlace(Place place) {
        a(place);
    }

    public void setCategory(Category category) {
        a(category);
    }

    public void setDescription(String description) {
        b(description);
    }

    public void setTimestamp(long timestamp) {
        a(timestamp);
    }

    public void setVotes(int votes) {
        a(votes);
    }

    public void setUpvotes(int upvotes) {
        b(upvotes);
    }

    public void setDownvotes(int downvotes) {
        c(downvotes);
    }

    public void setVerified(Boolean verified) {
        a(verified);
    }
}
