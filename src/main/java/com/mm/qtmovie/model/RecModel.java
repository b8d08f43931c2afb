/*
 * One class serves both kinds of grid row; which fields matter depends on header.
 */
package com.mm.qtmovie.model;

import com.dallevan.lib.data.model.VideoModel;

/**
 * A row of the home grid: a type header (title, typeId) or a video.
 */
public class RecModel {
    public boolean header;
    public String title;
    public int typeId;
    public VideoModel videoModel;

    public RecModel() {
    }

    /**
     * Callers pass all four values; fields that the row kind ignores can be null or 0.
     */
    public RecModel(boolean header, String title, int typeId, VideoModel videoModel) {
        this.header = header;
        this.title = title;
        this.typeId = typeId;
        this.videoModel = videoModel;
    }
}
