/*
 * Holds a height and a weight as doubles and moves them between Android components as a
 * Parcelable. writeToParcel writes height then weight, and the Parcel constructor reads them back
 * in that same order, so both sides must change together.
 */
package com.example.exerciseui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BmiResultBean implements Parcelable {

    public double height;
    public double weight;

    public BmiResultBean() {
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "BmiResultBean{" +
                "height=" + height +
                ", weight=" + weight +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.height);
        dest.writeDouble(this.weight);
    }

    /**
     * Rebuilds an instance from a Parcel positioned at data written by writeToParcel. Swapping the
     * two reads would quietly exchange height and weight, since both are doubles and nothing
     * checks them.
     */
    public BmiResultBean(Parcel in) {
        this.height = in.readDouble();
        this.weight = in.readDouble();
    }

    public static final Creator<BmiResultBean> CREATOR = new Creator<BmiResultBean>() {
        @Override
        public BmiResultBean createFromParcel(Parcel source) {
            return new BmiResultBean(source);
        }

        @Override
        public BmiResultBean[] newArray(int size) {
            return new BmiResultBean[size];
        }
    };
}
