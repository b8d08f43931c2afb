/*
 * One playable episode that can travel in a Parcel or be built from a download task. The Parcel
 * carries url, title, number and the two check flags in a fixed order, which the Parcel
 * constructor reads back; the download task stays in memory only.
 */
package com.dallevan.lib.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import unnamed.VideoTaskItem;

/**
 * One episode: its address, title and 1-based number. videoTaskItem is the episode's download
 * task on this device; it is not parcelled.
 */
public class UrlModel implements Parcelable {
    public String url;
    public String title;
    public int number;
    /**
     * check marks the episode that PlayActivity is playing.
     */
    public boolean check = false;
    public boolean showCheck = false;
    /**
     * Being transient also keeps Gson from writing this field.
     */
    public transient VideoTaskItem videoTaskItem;

    public UrlModel() {
    }

    /**
     * A row for a download task. The task's title holds the episode's VideoModel as JSON, whose
     * vod_title and look_num are the episode's title and number.
     */
    public UrlModel(VideoTaskItem item) {
        this.videoTaskItem = item;
        this.url = item.getUrl();
        this.title = item.getTitle();
        try {
            // For a null task title Gson returns null and the raw title is kept; a plain-text
            // title throws a JsonParseException and also keeps it.
            VideoModel video = new Gson().fromJson(item.getTitle(), VideoModel.class);
            if (video != null) {
                this.title = video.vod_title;
                this.number = video.look_num;
            }
        } catch (JsonParseException e) {
            // not JSON: the task title is the episode title
        }
    }

    protected UrlModel(Parcel in) {
        // The reads must follow writeToParcel's order exactly; moving a field in one method
        // corrupts the other.
        url = in.readString();
        title = in.readString();
        number = in.readInt();
        check = in.readByte() != 0;
        showCheck = in.readByte() != 0;
    }

    public static final Creator<UrlModel> CREATOR = new Creator<UrlModel>() {
        @Override
        public UrlModel createFromParcel(Parcel in) {
            return new UrlModel(in);
        }

        @Override
        public UrlModel[] newArray(int size) {
            return new UrlModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeInt(number);
        dest.writeByte((byte) (check ? 1 : 0));
        dest.writeByte((byte) (showCheck ? 1 : 0));
    }
}
