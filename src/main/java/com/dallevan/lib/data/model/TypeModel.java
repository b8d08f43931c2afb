/*
 * A category given by list_id and list_name; video_list stays null until set.
 */
package com.dallevan.lib.data.model;

import java.util.List;

/**
 * A video type with its id, name and videos.
 */
public class TypeModel {
    public int list_id;
    public String list_name;
    public List<VideoModel> video_list;

    public TypeModel() {
    }
}
