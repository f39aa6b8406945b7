/*
 * Holds a title-and-text note persisted in Realm under an int primary key, which each constructor
 * draws at random; plain getters and setters sit around it.
 */
package com.norvevio.industrie.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Random;

public class Note extends RealmObject {

    private String title;
    private String content;
    @PrimaryKey
    private int id;
    public Note() {
        // A fresh Random picks the key, and a negative draw is multiplied by -1; nothing checks
        // whether a note with that id is already stored.
        Random r = new Random();
        id = r.nextInt();
        id = id>0?id:id * -1;
    }

    public Note(String title, String content) {
        Random r = new Random();
        id = r.nextInt();
        id = id>0?id:id * -1;
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    /**
     * Replaces the random key; Realm needs primary keys to be unique among stored notes.
     */
    public void setId(int id) {
        this.id = id;
    }
}
