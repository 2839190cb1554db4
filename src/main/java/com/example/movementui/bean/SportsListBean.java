/*
 * Holds one sport list entry (id, type code, name, image resource index and an int time) as a
 * Parcelable, and reports its type through ItemTypeEntity, so one value serves as both the stored
 * type and the item type. The parcel round trip writes and reads five values in a fixed order, and
 * CREATOR rebuilds instances from that stream.
 */
package com.example.movementui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornenix.future.ItemTypeEntity;

public class SportsListBean implements Parcelable, ItemTypeEntity {
    public int id;
    public int type;
    public String name;
    public int imgResIndex;
    public int time;

    public SportsListBean() {

    }

    public int getTime() {
        return time;
    }

    /**
     * Returns the raw type field, so changing type also changes the item type this entry reports.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "SportsListBean{" +
                "id=" + id +
                ", sportsType=" + type +
                ", sportName='" + name + '\'' +
                ", sportImgResIndex=" + imgResIndex +
                ", sportTime=" + time +
                '}';
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeInt(this.imgResIndex);
        dest.writeInt(this.time);
    }

    /**
     * Reads id, type, name, imgResIndex and time in the order writeToParcel emitted them; both
     * methods must change together.
     */
    public SportsListBean(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.name = in.readString();
        this.imgResIndex = in.readInt();
        this.time = in.readInt();
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setImgResIndex(int imgResIndex) {
        this.imgResIndex = imgResIndex;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgResIndex() {
        return imgResIndex;
    }

    public static final Creator<SportsListBean> CREATOR = new Creator<SportsListBean>() {
        @Override
        public SportsListBean createFromParcel(Parcel source) {
            return new SportsListBean(source);
        }

        @Override
        public SportsListBean[] newArray(int size) {
            return new SportsListBean[size];
        }
    };
}
