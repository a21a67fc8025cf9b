/*
 * Room row for one anchor, keyed by uid text. Room uses the no-argument constructor; the others
 * are marked ignored and are only for building rows in code.
 */
package com.calribex.guya.chat.room.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * Room entity caching an anchor's name, portrait and age by uid (as text).
 */
@Entity
public class AnchorEntity {
    @PrimaryKey
    @NonNull
    private String id;
    private String name;
    private String portrait;
    /**
     * age is 0 when unknown, including rows built with the three-argument constructor.
     */
    private int age;

    public AnchorEntity() {
    }

    @Ignore
    public AnchorEntity(String name, @NonNull String id, String portrait) {
        this.name = name;
        this.id = id;
        this.portrait = portrait;
    }

    /**
     * Chains to the three-argument constructor, then sets age.
     */
    @Ignore
    public AnchorEntity(String name, @NonNull String id, String portrait, int age) {
        this(name, id, portrait);
        this.age = age;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
