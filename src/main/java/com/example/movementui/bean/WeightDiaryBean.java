/*
 * Holds one weight diary entry (id, type code, a long recordTime and a float weight) as a
 * Parcelable. The write path and the Parcel constructor move the four fields in one order, and
 * CREATOR rebuilds entries from a parcel.
 */
package com.example.movementui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WeightDiaryBean implements Parcelable {
    public int id;
    public int type;
    public long recordTime;
    public float weight;

    /**
     * Fields stay at 0 until set.
     */
    public WeightDiaryBean() {

    }

    public float getWeight() {
        return weight;
    }

    @Override
    public String toString() {
        return "WeightDiaryBean{" +
                "id=" + id +
                ", mWeightDiaryType=" + type +
                ", recordWeightTime=" + recordTime +
                ", weight=" + weight +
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
        // recordTime and weight use the long and float writers, so the reader must call readLong
        // and readFloat at the same positions.
        dest.writeLong(this.recordTime);
        dest.writeFloat(this.weight);
    }

    /**
     * Reads int, int, long, float to match writeToParcel.
     */
    public WeightDiaryBean(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.recordTime = in.readLong();
        this.weight = in.readFloat();
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public static final Creator<WeightDiaryBean> CREATOR = new Creator<WeightDiaryBean>() {
        @Override
        public WeightDiaryBean createFromParcel(Parcel source) {
            return new WeightDiaryBean(source);
        }

        @Override
        public WeightDiaryBean[] newArray(int size) {
            return new WeightDiaryBean[size];
        }
    };
}
