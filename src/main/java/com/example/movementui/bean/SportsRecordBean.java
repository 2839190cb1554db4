/*
 * Holds one sport record (id, type code, name, image resource index and a day count) as a
 * Parcelable that also answers ItemTypeEntity with its type. Setters fill the entry, writeToParcel
 * and the Parcel constructor copy the five fields in one fixed order, and CREATOR is the entry
 * point the platform uses to rebuild it.
 */
package com.example.movementui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornenix.future.ItemTypeEntity;

public class SportsRecordBean implements Parcelable, ItemTypeEntity {
    public int id;
    public int type;
    public String name;
    public int imgResIndex;
    public int day;

    public SportsRecordBean() {

    }

    public String getName() {
        return name;
    }

    /**
     * type is also what getItemType reports, so calling this changes the item type as well.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getImgResIndex() {
        return imgResIndex;
    }

    @Override
    public String toString() {
        return "SportsRecordBean{" +
                "id=" + id +
                ", mSportsType=" + type +
                ", sportsName='" + name + '\'' +
                ", sportsImgResIndex=" + imgResIndex +
                ", sportsDay=" + day +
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
        dest.writeInt(this.day);
    }

    /**
     * Must read in writeToParcel's order (int, int, string, int, int), or each later field takes a
     * neighbour's value.
     */
    public SportsRecordBean(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.name = in.readString();
        this.imgResIndex = in.readInt();
        this.day = in.readInt();
    }

    public void setImgResIndex(int imgResIndex) {
        this.imgResIndex = imgResIndex;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDay() {
        return day;
    }

    public static final Creator<SportsRecordBean> CREATOR = new Creator<SportsRecordBean>() {
        @Override
        public SportsRecordBean createFromParcel(Parcel source) {
            return new SportsRecordBean(source);
        }

        @Override
        public SportsRecordBean[] newArray(int size) {
            return new SportsRecordBean[size];
        }
    };
}
