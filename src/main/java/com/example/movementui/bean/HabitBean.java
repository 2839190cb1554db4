/*
 * Holds one habit entry (id, type code, name, resource index and completion flag) and carries it
 * across Android components as a Parcelable. The write and read paths pair up field by field, and
 * CREATOR hands the Parcel constructor to the platform when it rebuilds an instance.
 */
package com.example.movementui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HabitBean implements Parcelable {
    public int id;
    public int type;
    public String name;
    public int resIndex;
    public boolean completion;

    public HabitBean() {

    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "HabitBean{" +
                "id=" + id +
                ", habitType=" + type +
                ", habitName='" + name + '\'' +
                ", habitResIndex=" + resIndex +
                ", isCompletion=" + completion +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeInt(this.resIndex);
        // completion is sent as one byte, 1 for true or 0 for false.
        dest.writeByte(this.completion ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel: int, int, string, int, byte. A new field has to go at the same
     * position in both methods, or later reads pick up the wrong bytes.
     */
    public HabitBean(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.name = in.readString();
        this.resIndex = in.readInt();
        this.completion = in.readByte() != 0;
    }

    public boolean isCompletion() {
        return completion;
    }

    public int getResIndex() {
        return resIndex;
    }

    public void setResIndex(int resIndex) {
        this.resIndex = resIndex;
    }

    public void setCompletion(boolean completion) {
        this.completion = completion;
    }

    public static final Creator<HabitBean> CREATOR = new Creator<HabitBean>() {
        @Override
        public HabitBean createFromParcel(Parcel source) {
            return new HabitBean(source);
        }

        @Override
        public HabitBean[] newArray(int size) {
            return new HabitBean[size];
        }
    };
}
