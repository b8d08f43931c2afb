/*
 * Holds one page of videos; data stays null until assigned.
 */
package com.dallevan.lib.data.model;

import java.util.List;

/**
 * One page of a video list.
 */
public class PageModel {
    public List<VideoModel> data;

    public PageModel() {
    }
}
