/*
 * Realm model for a sighting report keyed by id. It links one Place and one Category and carries a
 * description, a verified flag that may be null, a timestamp and three vote counts. Public getters
 * and setters wrap the realmGet$/realmSet$ accessors, and setName writes the id. Description and
 * verified have setters but no public getters, so code that needs them reads them through
 * realmGet$description and realmGet$verified.
 */
package com.lanvoria.android.gocompanion.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.SightingRealmProxyInterface;

// The accessors below implement the Realm proxy interface.
public class Sighting extends RealmObject implements SightingRealmProxyInterface {
    /**
     * As the primary key, no two sightings in one Realm can share an id.
     */
    @PrimaryKey
    public String id;
    /**
     * A Realm link to a stored Place, shared with any other object that links the same place.
     */
    public Place place;
    /**
     * A Realm link to a stored Category.
     */
    public Category category;
    public String description;
    /**
     * Boxed, so verified may be null. realmGet$verified() returns it as is, and unboxing a null result throws.
     */
    public Boolean verified;
    public long timestamp;
    /**
     * Stored separately from upvotes and downvotes; nothing here derives it from them or keeps the
     * three consistent.
     */
    public int votes;
    public int upvotes;
    public int downvotes;

    /**
     * Realm needs this no-argument constructor to create instances.
     */
    public Sighting() {
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$votes(int votes) {
        this.votes = votes;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void realmSet$place(Place place) {
        this.place = place;
    }

    @Override
    public void realmSet$category(Category category) {
        this.category = category;
    }

    /**
     * Accepts null, which is stored as is.
     */
    @Override
    public void realmSet$verified(Boolean verified) {
        this.verified = verified;
    }

    @Override
    public void realmSet$id(String name) {
        this.id = name;
    }

    @Override
    public Place realmGet$place() {
        return place;
    }

    @Override
    public void realmSet$upvotes(int upvotes) {
        this.upvotes = upvotes;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public Category realmGet$category() {
        return category;
    }

    @Override
    public void realmSet$downvotes(int downvotes) {
        this.downvotes = downvotes;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public Boolean realmGet$verified() {
        return verified;
    }

    @Override
    public long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public int realmGet$votes() {
        return votes;
    }

    @Override
    public int realmGet$upvotes() {
        return upvotes;
    }

    @Override
    public int realmGet$downvotes() {
        return downvotes;
    }

    public Place getPlace() {
        return realmGet$place();
    }

    public Category getCategory() {
        return realmGet$category();
    }

    public long getTimestamp() {
        return realmGet$timestamp();
    }

    public int getVotes() {
        return realmGet$votes();
    }

    public int getUpvotes() {
        return realmGet$upvotes();
    }

    public int getDownvotes() {
        return realmGet$downvotes();
    }

    /**
     * Writes the id, the primary key, rather than any name field.
     */
    public void setName(String name) {
        realmSet$id(name);
    }

    public void setPlace(Place place) {
        realmSet$place(place);
    }

    public void setCategory(Category category) {
        realmSet$category(category);
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    public void setVotes(int votes) {
        realmSet$votes(votes);
    }

    public void setUpvotes(int upvotes) {
        realmSet$upvotes(upvotes);
    }

    public void setDownvotes(int downvotes) {
        realmSet$downvotes(downvotes);
    }

    /**
     * A null argument is kept as null and is not turned into false.
     */
    public void setVerified(Boolean verified) {
        realmSet$verified(verified);
    }
}
