/*
 * A plain mutable row that DBModelDao stores, one per favourite or watched video, told apart by
 * type. Every field has a getter and a setter, which the DAO uses to bind and read columns in a
 * fixed order.
 */
package com.dallevan.lib.data.model;

/**
 * A stored video: a favourite (type 0) or a watched video with its progress (type 1).
 */
public class DBModel {
    /**
     * Null until the row is inserted; DBModelDao then writes the generated row id back, and a null
     * id makes the insert pick a new one.
     */
    private Long id;
    /**
     * Primitive fields like this one map to NOT NULL columns, so they store 0 when never set.
     */
    private int vod_id;
    /**
     * String fields may be null and are then stored as SQL NULL.
     */
    private String vod_name;
    private String vod_title;
    private String vod_actor;
    private String vod_director;
    private String vod_pic;
    private String vod_content;
    private int look_num;
    private long look_time;
    private long full_time;
    private long update_time;
    /**
     * Stored as a plain NOT NULL integer; nothing in the DAO limits it to 0 or 1.
     */
    private int type;

    public DBModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getVod_id() {
        return vod_id;
    }

    public void setVod_id(int vod_id) {
        this.vod_id = vod_id;
    }

    public String getVod_name() {
        return vod_name;
    }

    public void setVod_name(String vod_name) {
        this.vod_name = vod_name;
    }

    public String getVod_title() {
        return vod_title;
    }

    public void setVod_title(String vod_title) {
        this.vod_title = vod_title;
    }

    public String getVod_actor() {
        return vod_actor;
    }

    public void setVod_actor(String vod_actor) {
        this.vod_actor = vod_actor;
    }

    public String getVod_director() {
        return vod_director;
    }

    public void setVod_director(String vod_director) {
        this.vod_director = vod_director;
    }

    public String getVod_pic() {
        return vod_pic;
    }

    public void setVod_pic(String vod_pic) {
        this.vod_pic = vod_pic;
    }

    public String getVod_content() {
        return vod_content;
    }

    public void setVod_content(String vod_content) {
        this.vod_content = vod_content;
    }

    public int getLook_num() {
        return look_num;
    }

    public void setLook_num(int look_num) {
        this.look_num = look_num;
    }

    public long getLook_time() {
        return look_time;
    }

    public void setLook_time(long look_time) {
        this.look_time = look_time;
    }

    public long getFull_time() {
        return full_time;
    }

    public void setFull_time(long full_time) {
        this.full_time = full_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
