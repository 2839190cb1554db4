/*
 * Groups a medal count with a list of MedalBean items and parcels both, using MedalBean's own
 * Parcelable code for each list element. medalNumber is stored on its own and is not taken from
 * the list size.
 */
package com.example.exerciseui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SportMedalBean implements Parcelable {

    public int medalNumber;
    public List<MedalBean> medalBeanList;

    public SportMedalBean() {
    }

    public int getMedalNumber() {
        return medalNumber;
    }

    public void setMedalNumber(int medalNumber) {
        this.medalNumber = medalNumber;
    }

    public List<MedalBean> getMedalBeanList() {
        return medalBeanList;
    }

    public void setMedalBeanList(List<MedalBean> medalBeanList) {
        this.medalBeanList = medalBeanList;
    }

    @Override
    public String toString() {
        return "SportMedalBean{" +
                "medalNumber=" + medalNumber +
                ", medalBeanList=" + medalBeanList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.medalNumber);
        // writeTypedList writes the size and then each MedalBean through its writeToParcel. A null
        // list is written as -1.
        dest.writeTypedList(this.medalBeanList);
    }

    public SportMedalBean(Parcel in) {
        this.medalNumber = in.readInt();
        // createTypedArrayList uses MedalBean.CREATOR to rebuild each element into a new
        // ArrayList, and returns null when -1 was written.
        this.medalBeanList = in.createTypedArrayList(MedalBean.CREATOR);
    }

    public static final Parcelable.Creator<SportMedalBean> CREATOR = new Parcelable.Creator<SportMedalBean>() {
        @Override
        public SportMedalBean createFromParcel(Parcel source) {
            return new SportMedalBean(source);
        }

        @Override
        public SportMedalBean[] newArray(int size) {
            return new SportMedalBean[size];
        }
    };
}
