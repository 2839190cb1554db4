/*
 * Holds six per-sport day counters (running, cycling, brisk walking, jump rope, badminton and
 * table tennis) in one Parcelable object that has no id field. Each counter has its own getter and
 * setter. writeToParcel and the Parcel constructor move all six ints in the same fixed order, so
 * the object can be passed between Android components and rebuilt through CREATOR.
 */
package com.example.movementui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 运动记录天数
 */
public class SportsRecordDataBean implements Parcelable {
    public int runningDay;
    public int cyclingDay;
    public int briskWalkingDay;
    public int jumpRopeDay;
    public int badmintonDay;
    public int tableTennisDay;

    /**
     * All six counters start at 0 until set.
     */
    public SportsRecordDataBean() {

    }

    public int getCyclingDay() {
        return cyclingDay;
    }

    public int getJumpRopeDay() {
        return jumpRopeDay;
    }

    public int getRunningDay() {
        return runningDay;
    }

    public int getBriskWalkingDay() {
        return briskWalkingDay;
    }

    @Override
    public String toString() {
        return "SportsRecordDataBean{" +
                "runningDay=" + runningDay +
                ", cyclingDay=" + cyclingDay +
                ", briskWalkingDay=" + briskWalkingDay +
                ", jumpRopeDay=" + jumpRopeDay +
                ", badmintonDay=" + badmintonDay +
                ", tableTennisDay=" + tableTennisDay +
                '}';
    }

    public int getBadmintonDay() {
        return badmintonDay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the six counters as plain ints with no names or tags, so position alone says which
     * counter a value belongs to.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.runningDay);
        dest.writeInt(this.cyclingDay);
        dest.writeInt(this.briskWalkingDay);
        dest.writeInt(this.jumpRopeDay);
        dest.writeInt(this.badmintonDay);
        dest.writeInt(this.tableTennisDay);
    }

    public int getTableTennisDay() {
        return tableTennisDay;
    }

    /**
     * Reads the six ints in the write order; reading cyclingDay before runningDay, for example,
     * would swap the two values after a round trip.
     */
    public SportsRecordDataBean(Parcel in) {
        this.runningDay = in.readInt();
        this.cyclingDay = in.readInt();
        this.briskWalkingDay = in.readInt();
        this.jumpRopeDay = in.readInt();
        this.badmintonDay = in.readInt();
        this.tableTennisDay = in.readInt();
    }

    public void setCyclingDay(int cyclingDay) {
        this.cyclingDay = cyclingDay;
    }

    public void setJumpRopeDay(int jumpRopeDay) {
        this.jumpRopeDay = jumpRopeDay;
    }

    public void setRunningDay(int runningDay) {
        this.runningDay = runningDay;
    }

    public void setBriskWalkingDay(int briskWalkingDay) {
        this.briskWalkingDay = briskWalkingDay;
    }

    public void setBadmintonDay(int badmintonDay) {
        this.badmintonDay = badmintonDay;
    }

    public void setTableTennisDay(int tableTennisDay) {
        this.tableTennisDay = tableTennisDay;
    }

    /**
     * The platform uses this to rebuild instances; newArray only allocates an empty array of the
     * requested size.
     */
    public static final Creator<SportsRecordDataBean> CREATOR = new Creator<SportsRecordDataBean>() {
        @Override
        public SportsRecordDataBean createFromParcel(Parcel source) {
            return new SportsRecordDataBean(source);
        }

        @Override
        public SportsRecordDataBean[] newArray(int size) {
            return new SportsRecordDataBean[size];
        }
    };
}
