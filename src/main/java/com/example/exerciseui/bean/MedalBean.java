/*
 * Describes one medal (an index, a name, an integer source type and whether it has been acquired)
 * and passes it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order: int, string, int, then one byte for the flag.
 */
package com.example.exerciseui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MedalBean implements Parcelable {

    public int idIndex;
    public String medalName;
    public int medalSrcType;

    public boolean acquire;

    public MedalBean() {
    }

    public int getMedalSrcType() {
        return medalSrcType;
    }

    public void setMedalSrcType(int medalSrcType) {
        this.medalSrcType = medalSrcType;
    }

    public boolean isAcquire() {
        return acquire;
    }

    public void setAcquire(boolean acquire) {
        this.acquire = acquire;
    }

    public String getMedalName() {
        return medalName;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    @Override
    public String toString() {
        return "MedalBean{" +
                "idIndex=" + idIndex +
                ", medalName='" + medalName + '\'' +
                ", medalSrcType=" + medalSrcType +
                ", isAcquire=" + acquire +
                '}';
    }

    public int getIdIndex() {
        return idIndex;
    }

    public void setIdIndex(int idIndex) {
        this.idIndex = idIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.idIndex);
        // writeString accepts null and readString then returns null, so a medal with no name
        // survives the round trip.
        dest.writeString(this.medalName);
        dest.writeInt(this.medalSrcType);
        // The flag goes out as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.acquire ? (byte) 1 : (byte) 0);
    }

    public MedalBean(Parcel in) {
        this.idIndex = in.readInt();
        this.medalName = in.readString();
        this.medalSrcType = in.readInt();
        // Any non-zero byte reads back as true, which matches the 1 written for an acquired medal.
        this.acquire = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MedalBean> CREATOR = new Parcelable.Creator<MedalBean>() {
        @Override
        public MedalBean createFromParcel(Parcel source) {
            return new MedalBean(source);
        }

        @Override
        public MedalBean[] newArray(int size) {
            return new MedalBean[size];
        }
    };
}
