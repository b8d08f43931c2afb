/*
 * Holds one video's details and viewing progress, and carries them between Android components as a
 * Parcelable. An instance can be built by copying another VideoModel, from a stored DBModel
 * record, or by reading a Parcel. writeToParcel and the Parcel constructor must write and read the
 * same fields in the same order, so a field added to one must go into the other at the same
 * position.
 */
package com.dallevan.lib.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VideoModel implements Parcelable {
    public Long id;
    public int vod_id;
    public String vod_name;
    public String vod_title;
    public String vod_actor;
    public String vod_director;
    public String vod_pic;
    public String vod_content;
    public int vod_hits;
    public String vod_gold;
    public List<UrlModel> vod_url;
    public int look_num;
    public long look_time = 0;//播放时间
    public long full_time = 0;//视频总时间
    public long update_time = 0;

    public boolean showCheck = false;
    public boolean check = false;

    /**
     * Copies vod_id and the text fields only; id stays null, vod_hits, vod_gold and vod_url keep
     * their defaults, the progress counters stay 0 and both check flags stay false.
     */
    public VideoModel(VideoModel model) {
        this.vod_id = model.vod_id;
        this.vod_name = model.vod_name;
        this.vod_title = model.vod_title;
        this.vod_actor = model.vod_actor;
        this.vod_director = model.vod_director;
        this.vod_pic = model.vod_pic;
        this.vod_content = model.vod_content;
    }

    /**
     * Carries the stored id, current episode and progress, but vod_hits, vod_gold and vod_url are not
     * copied and keep their defaults.
     */
    public VideoModel(DBModel model) {
        this.id = model.getId();
        this.vod_id = model.getVod_id();
        this.vod_name = model.getVod_name();
        this.vod_title = model.getVod_title();
        this.vod_actor = model.getVod_actor();
        this.vod_director = model.getVod_director();
        this.vod_pic = model.getVod_pic();
        this.vod_content = model.getVod_content();
        this.look_num = model.getLook_num();
        this.look_time = model.getLook_time();
        this.full_time = model.getFull_time();
        this.update_time = model.getUpdate_time();
    }

    public VideoModel(Parcel in) {
        // A leading byte marks whether id is present: 0 means null, and anything else means a long
        // follows, matching writeToParcel.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        vod_id = in.readInt();
        vod_name = in.readString();
        vod_title = in.readString();
        vod_actor = in.readString();
        vod_director = in.readString();
        vod_pic = in.readString();
        vod_content = in.readString();
        vod_hits = in.readInt();
        vod_gold = in.readString();
        // The list is rebuilt through UrlModel.CREATOR and pairs with writeTypedList in
        // writeToParcel.
        vod_url = in.createTypedArrayList(UrlModel.CREATOR);
        look_num = in.readInt();
        look_time = in.readLong();
        full_time = in.readLong();
        update_time = in.readLong();
        // Booleans travel as single bytes, and any nonzero byte reads as true.
        showCheck = in.readByte() != 0;
        check = in.readByte() != 0;
    }

    /**
     * Android uses this factory to rebuild VideoModel objects and arrays from a Parcel.
     */
    public static final Creator<VideoModel> CREATOR = new Creator<VideoModel>() {
        @Override
        public VideoModel createFromParcel(Parcel in) {
            return new VideoModel(in);
        }

        @Override
        public VideoModel[] newArray(int size) {
            return new VideoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence byte goes first so a null Long can round-trip; calling writeLong on a null
        // id alone would fail when it is unboxed.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeInt(vod_id);
        dest.writeString(vod_name);
        dest.writeString(vod_title);
        dest.writeString(vod_actor);
        dest.writeString(vod_director);
        dest.writeString(vod_pic);
        dest.writeString(vod_content);
        dest.writeInt(vod_hits);
        dest.writeString(vod_gold);
        dest.writeTypedList(vod_url);
        dest.writeInt(look_num);
        dest.writeLong(look_time);
        dest.writeLong(full_time);
        dest.writeLong(update_time);
        dest.writeByte((byte) (showCheck ? 1 : 0));
        dest.writeByte((byte) (check ? 1 : 0));
    }
}
