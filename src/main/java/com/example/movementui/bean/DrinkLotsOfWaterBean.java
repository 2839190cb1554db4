/*
 * Holds one drink entry (an id, a type code, a name, a tip text, a time string and a done flag)
 * and lets it travel between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and CREATOR is what the platform calls to
 * rebuild instances.
 */
package com.example.movementui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DrinkLotsOfWaterBean implements Parcelable {
    public int id;
    public int drinkType;
    public String drinkName;
    public String tip;
    public String time;
    public boolean accomplish;

    /**
     * Leaves every field at its default (0, null, false) so callers fill it through the public
     * fields or the setters.
     */
    public DrinkLotsOfWaterBean() {

    }

    public String getTip() {
        return tip;
    }

    public boolean isAccomplish() {
        return accomplish;
    }

    public String getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "DrinkLotsOfWaterBean{" +
                "id=" + id +
                ", mDrinkLotsOfWaterType=" + drinkType +
                ", drinkLotsOfWaterName='" + drinkName + '\'' +
                ", drinkLotsOfWaterTip='" + tip + '\'' +
                ", drinkLotsOfWaterTime='" + time + '\'' +
                ", accomplish=" + accomplish +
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
        dest.writeInt(this.drinkType);
        dest.writeString(this.drinkName);
        dest.writeString(this.tip);
        dest.writeString(this.time);
        // accomplish travels as a single byte: 1 for true, 0 for false.
        dest.writeByte(this.accomplish ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them; swapping any two reads
     * would shift every later value. Any non-zero byte restores accomplish as true.
     */
    public DrinkLotsOfWaterBean(Parcel in) {
        this.id = in.readInt();
        this.drinkType = in.readInt();
        this.drinkName = in.readString();
        this.tip = in.readString();
        this.time = in.readString();
        this.accomplish = in.readByte() != 0;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static final Creator<DrinkLotsOfWaterBean> CREATOR = new Creator<DrinkLotsOfWaterBean>() {
        @Override
        public DrinkLotsOfWaterBean createFromParcel(Parcel source) {
            return new DrinkLotsOfWaterBean(source);
        }

        @Override
        public DrinkLotsOfWaterBean[] newArray(int size) {
            return new DrinkLotsOfWaterBean[size];
        }
    };

    public String getDrinkName() {
        return drinkName;
    }

    public void setDrinkName(String drinkName) {
        this.drinkName = drinkName;
    }

    public void setAccomplish(boolean accomplish) {
        this.accomplish = accomplish;
    }
}
